/*
 * Binds a NavigationItemViewModel to one JotterButton: the title text, icon, badge text and badge
 * visibility each come from an observable field of the item. setItem registers the item in slot 4
 * and marks bit 0x10. executeBindings() then reads each field, registers it in slots 0 to 3 and
 * pushes its current value to the button. After that, a change to one field sets only that field's
 * bit, so only that field is re-read and only its setter on the button runs. mDirtyFlags holds all
 * six bits and is guarded by synchronized(this).
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.buttons.JotterButton;
import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;

public class ElementDashboardButtonBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final JotterButton actionButton;
    public final LinearLayout rootLayout;
    private NavigationItemViewModel item;
    private long mDirtyFlags = -1L;

    public ElementDashboardButtonBinding(DataBindingComponent bindingComponent, View view) {
        // 5 equals the slots 0 to 4 handled in onFieldChange(int, Object, int).
        super(bindingComponent, view, 5);
        // Two views: the root at index 0 and the button at index 1, both found by binding tag and
        // then cleared.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (JotterButton) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 drops pending bits. This does no harm because every mask in executeBindings()
            // includes 0x20.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public void setItem(NavigationItemViewModel Item) {
        // The item goes into slot 4 before it is stored. Bit 0x10 then makes all four field groups
        // in executeBindings() re-read from the new item.
        updateRegistration(4, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setItem((NavigationItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration(n, ...) calls in executeBindings(): 0 badge visibility, 1 title, 2
        // icon, 3 badge text.
        switch (localFieldId) {
            case 0:
                return onChangeItemBadgeVisibility((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeItemTitle((android.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeItemIcon((android.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeItemBadge((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeItem((NavigationItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each field handler maps field id 0 to one bit: 0x01 here, then 0x02, 0x04 and 0x08 in the
     * next three; other ids return false and cause no rebind.
     */
    private boolean onChangeItemBadgeVisibility(android.databinding.ObservableInt ItemBadgeVisibility, int fieldId) {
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

    private boolean onChangeItemTitle(android.databinding.ObservableField<String> ItemTitle, int fieldId) {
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

    private boolean onChangeItemIcon(android.databinding.ObservableField<Drawable> ItemIcon, int fieldId) {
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

    private boolean onChangeItemBadge(android.databinding.ObservableField<String> ItemBadge, int fieldId) {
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

    /**
     * A notification from the item itself sets 0x10, which re-reads and re-registers all four
     * fields, since the item may now hold different observable objects.
     */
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
    protected void executeBindings() {
        long dirtyFlags;
        int navigationItemViewModelBadgeVisibilityGet = 0;
        Drawable navigationItemViewModelIconGet = null;
        String navigationItemViewModelTitleGet = null;
        String navigationItemViewModelBadgeTextGet = null;
        android.databinding.ObservableInt navigationItemViewModelBadgeVisibility = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationItemViewModel Item = this.item;
        // 0x3f is all six bits. Each inner mask is that field's own bit plus 0x10 and 0x20; for
        // example, 0x31 is badge visibility, item and full rebind.
        if ((0x3fL & dirtyFlags) != 0) {
            // Example: if only the title changed, the flags are 0x02. 0x02 & 0x31 is 0, so this
            // group is skipped, while 0x02 & 0x32 is nonzero, so only the title is read and only
            // setText runs below.
            if ((0x31L & dirtyFlags) != 0) {
                // With a null item each observable stays null, updateRegistration drops the old
                // listener in its slot, and the button gets defaults: visibility 0 and null title,
                // icon and badge text.
                if (Item != null) {
                    navigationItemViewModelBadgeVisibility = Item.badgeVisibility;
                }
                // Registering again on every read keeps slot 0 on the current item's field, so
                // after a swap the old item's field no longer triggers rebinds.
                updateRegistration(0, navigationItemViewModelBadgeVisibility);
                if (navigationItemViewModelBadgeVisibility != null) {
                    navigationItemViewModelBadgeVisibilityGet = navigationItemViewModelBadgeVisibility.get();
                }
            }
            if ((0x32L & dirtyFlags) != 0) {
                android.databinding.ObservableField<String> NavigationItemViewModelTitle;
                if (Item != null) {
                    NavigationItemViewModelTitle = Item.title;
                } else {
                    NavigationItemViewModelTitle = null;
                }
                updateRegistration(1, NavigationItemViewModelTitle);
                if (NavigationItemViewModelTitle != null) {
                    navigationItemViewModelTitleGet = NavigationItemViewModelTitle.get();
                }
            }
            if ((0x34L & dirtyFlags) != 0) {
                android.databinding.ObservableField<Drawable> NavigationItemViewModelIcon;
                if (Item != null) {
                    NavigationItemViewModelIcon = Item.icon;
                } else {
                    NavigationItemViewModelIcon = null;
                }
                updateRegistration(2, NavigationItemViewModelIcon);
                if (NavigationItemViewModelIcon != null) {
                    navigationItemViewModelIconGet = NavigationItemViewModelIcon.get();
                }
            }
            if ((0x38L & dirtyFlags) != 0) {
                android.databinding.ObservableField<String> NavigationItemViewModelBadgeText;
                if (Item != null) {
                    NavigationItemViewModelBadgeText = Item.badgeText;
                } else {
                    NavigationItemViewModelBadgeText = null;
                }
                updateRegistration(3, NavigationItemViewModelBadgeText);
                if (NavigationItemViewModelBadgeText != null) {
                    navigationItemViewModelBadgeTextGet = NavigationItemViewModelBadgeText.get();
                }
            }
        }
        // The writes use the same masks as the reads, so a setter runs only when its value was
        // just read; otherwise the local would still hold its default and would overwrite the
        // button.
        if ((dirtyFlags & 0x32L) != 0) {
            this.actionButton.setText(navigationItemViewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.actionButton.setIcon(navigationItemViewModelIconGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.actionButton.setBadgesText(navigationItemViewModelBadgeTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.actionButton.setBadgeVisibility(navigationItemViewModelBadgeVisibilityGet);
        }
    }

    public static ElementDashboardButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/element_dashboard_button_0" is accepted; any other tag throws
        // RuntimeException.
        if ("layout/element_dashboard_button_0".equals(view.getTag())) {
            return new ElementDashboardButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
