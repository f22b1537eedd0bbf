package quavatro.co.uk.schooljotter.databinding;

import android.a.d_2;
import android.a.s;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import quavatro.co.uk.jotterviews.buttons.JotterButton;
import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;

/**
 * Binds a dashboard button to a NavigationItemViewModel. Its four observable fields use local
 * slots 0 to 3, and the item itself uses slot 4.
 */
public class ElementDashboardButtonBinding extends s {
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final JotterButton buttonAction;
    public final LinearLayout rootLayout;
    private NavigationItemViewModel item;
    private long mDirtyFlags = -1L;

    public ElementDashboardButtonBinding(d_2 bindingComponent, View view) {
        // 5 equals the slots 0 to 4 handled in a(int, Object, int).
        super(bindingComponent, view, 5);
        Object[] bindings = a(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonAction = (JotterButton) bindings[1];
        this.buttonAction.setTag(null);
        a(view);
        k();
    }

    public void k() {
        synchronized (this) {
            // Assigning 0x20 drops pending bits. This does no harm because every mask in c()
            // includes 0x20.
            this.mDirtyFlags = 32;
        }
        g();
    }

    @Override
    public boolean d() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public void setItem(NavigationItemViewModel Item) {
        // The item goes into slot 4 before it is stored. Bit 0x10 then makes all four field groups
        // in c() re-read from the new item.
        a(4, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.g();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the a(n, ...) calls in c(): 0 badge visibility, 1 title, 2
        // icon, 3 badge text.
        switch (localFieldId) {
            case 0:
                return onChangeItemBadgeVisibility((android.a.n) object, fieldId);
            case 1:
                return onChangeItemTitle((android.a.l) object, fieldId);
            case 2:
                return onChangeItemIcon((android.a.l) object, fieldId);
            case 3:
                return onChangeItemBadge((android.a.l) object, fieldId);
            case 4:
                return onChangeItem((NavigationItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler sets its own bit only for field id 0. Other ids return false and leave
     * the flags alone.
     */
    private boolean onChangeItemBadgeVisibility(android.a.n ItemBadgeVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemTitle(android.a.l<String> ItemTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemIcon(android.a.l<Drawable> ItemIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemBadge(android.a.l<String> ItemBadge, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItem(NavigationItemViewModel Item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    // Dirty bits: 0x01 badge visibility, 0x02 title, 0x04 icon, 0x08 badge text, 0x10 item, 0x20 full rebind
    @Override
    protected void c() {
        long dirtyFlags;
        int navigationItemViewModelBadgeVisibilityGet = 0;
        Drawable navigationItemViewModelIconGet = null;
        String navigationItemViewModelTitleGet = null;
        String navigationItemViewModelBadgeTextGet = null;
        android.a.n navigationItemViewModelBadgeVisibility = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationItemViewModel Item = this.item;
        // 0x3f is every bit, so this check only skips a pass with no flags set.
        if ((0x3fL & dirtyFlags) != 0) {
            // 0x31 is full rebind, item or badge visibility. For example, a title change alone
            // gives flags 0x02, which matches only 0x32, so only setText runs below.
            if ((0x31L & dirtyFlags) != 0) {
                // With a null item, the button gets a null title, icon and badge text and a badge
                // visibility of 0.
                if (Item != null) {
                    navigationItemViewModelBadgeVisibility = Item.badgeVisibility;
                }
                // Each group passes its observable to its slot on every run, or null when Item is
                // null.
                a(0, navigationItemViewModelBadgeVisibility);
                if (navigationItemViewModelBadgeVisibility != null) {
                    navigationItemViewModelBadgeVisibilityGet = navigationItemViewModelBadgeVisibility.a();
                }
            }
            if ((0x32L & dirtyFlags) != 0) {
                android.a.l<String> NavigationItemViewModelTitle;
                if (Item != null) {
                    NavigationItemViewModelTitle = Item.title;
                } else {
                    NavigationItemViewModelTitle = null;
                }
                a(1, NavigationItemViewModelTitle);
                if (NavigationItemViewModelTitle != null) {
                    navigationItemViewModelTitleGet = NavigationItemViewModelTitle.a();
                }
            }
            if ((0x34L & dirtyFlags) != 0) {
                android.a.l<Drawable> NavigationItemViewModelIcon;
                if (Item != null) {
                    NavigationItemViewModelIcon = Item.icon;
                } else {
                    NavigationItemViewModelIcon = null;
                }
                a(2, NavigationItemViewModelIcon);
                if (NavigationItemViewModelIcon != null) {
                    navigationItemViewModelIconGet = NavigationItemViewModelIcon.a();
                }
            }
            if ((0x38L & dirtyFlags) != 0) {
                android.a.l<String> NavigationItemViewModelBadgeText;
                if (Item != null) {
                    NavigationItemViewModelBadgeText = Item.badgeText;
                } else {
                    NavigationItemViewModelBadgeText = null;
                }
                a(3, NavigationItemViewModelBadgeText);
                if (NavigationItemViewModelBadgeText != null) {
                    navigationItemViewModelBadgeTextGet = NavigationItemViewModelBadgeText.a();
                }
            }
        }
        // Each setter uses the same mask as its read above. Locals left at their null or 0
        // defaults reach the button only when their group ran.
        if ((dirtyFlags & 0x32L) != 0) {
            this.buttonAction.setText(navigationItemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.buttonAction.setIcon(navigationItemViewModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.buttonAction.setBadgesText(navigationItemViewModelBadgeTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.buttonAction.setBadgeVisibility(navigationItemViewModelBadgeVisibilityGet);
        }
    }

    /**
     * Throws for any view whose tag is not this layout's, null included.
     */
    public static ElementDashboardButtonBinding bind(View view, d_2 bindingComponent) {
        if ("layout/element_dashboard_button_0".equals(view.getTag())) {
            return new ElementDashboardButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
