/*
 * Binds a badge TextView inside a FrameLayout to a NavigationItemViewModel, showing its badgeText
 * string and applying its badgeVisibility integer as the view's visibility. The view model and
 * both of its observable fields sit in three observer slots, so a change to any of them sets a
 * dirty bit through onFieldChange and requests a rebind. executeBindings then re-reads only the
 * parts whose bits are set and writes them to badgeText.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.viewmodels.NavigationItemViewModel;

public class DrawerBadgeViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout badgeContainer;
    private final TextView badgeText;
    private NavigationItemViewModel viewModel;
    /**
     * Bits: 0x1 badgeVisibility, 0x2 badgeText, 0x4 view model, 0x8 full rebind; all bits are set
     * until invalidateAll writes 0x8.
     */
    private long dirtyFlags = -1;

    public DrawerBadgeViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observer slots: 0 badgeVisibility, 1 the badgeText field, 2 the view model.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.badgeContainer = (FrameLayout) bindings[0];
        this.badgeContainer.setTag(null);
        this.badgeText = (TextView) bindings[1];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(NavigationItemViewModel viewModel) {
        // Moves slot 2's observer to the new model before storing it, so changes on the old model
        // stop reaching this binding.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((NavigationItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeBadgeText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((NavigationItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadgeVisibility(ObservableInt badgeVisibility, int fieldId) {
        // Only field id 0 marks the bit; any other id is ignored and returns false, as in the two
        // handlers below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBadgeText(ObservableField<java.lang.String> badgeLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(NavigationItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelBadgeVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewModelBadgeTextJavaLangString = null;
        NavigationItemViewModel viewModel = this.viewModel;
        ObservableInt badgeVisibility = null;
        ObservableField<java.lang.String> badgeLabel = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x8, 0x4 and 0x1, so visibility is re-read on a full rebind, a new
            // model or a badgeVisibility change, but not when only the text changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeVisibility
                        badgeVisibility = viewModel.badgeVisibility;
                    }
                    // Re-registers slot 0 on whichever ObservableInt the model holds now, so a
                    // replaced field object is observed in place of the old one; a null model
                    // leaves the slot unobserved.
                    updateRegistration(0, badgeVisibility);

                if (badgeVisibility != null) {
                    // Without a model or field the value stays 0, which is View.VISIBLE, so the
                    // badge shows.
                    viewModelBadgeVisibilityViewVISIBLEViewGONE = badgeVisibility.get();
                }
            }
            // 0xe is 0x8, 0x4 and 0x2: the text is re-read for a full rebind, a new model or a
            // text change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeText
                        badgeLabel = viewModel.badgeText;
                    }
                    updateRegistration(1, badgeLabel);

                if (badgeLabel != null) {
                    viewModelBadgeTextJavaLangString = badgeLabel.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.badgeText.setVisibility(viewModelBadgeVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or field the string is null and is still written.
            TextViewBindingAdapter.setText(this.badgeText, viewModelBadgeTextJavaLangString);
        }
    }

    public static DrawerBadgeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws instead of building a binding.
        if (!"layout/view_drawer_badge_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DrawerBadgeViewBinding(bindingComponent, view);
    }
}
