/*
 * Two-way binds a ToggleRoundedButton to a NotificationCategoryViewModel. The button's text comes
 * from getName and its checked state from isEnabled, and when the user toggles it, toggleListener
 * writes the new state back through setEnabled. The view model is a registered observable, and
 * onFieldChange turns its notifications into dirty bits that decide in executeBindings whether the
 * name, the checked state or both are refreshed. The check listener is attached only on a full
 * rebind.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.buttons.ToggleRoundedButton;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationCategoryViewModel;

public class SettingsCategoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ToggleRoundedButton toggle;
    private NotificationCategoryViewModel viewModel;
    /**
     * Bits: 0x1 view model or its field id 0, 0x2 field id 2, 0x4 full rebind.
     */
    private long dirtyFlags = -1;

    public SettingsCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.toggle = (ToggleRoundedButton) bindings[0];
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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

    public void setViewModel(NotificationCategoryViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public NotificationCategoryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((NotificationCategoryViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationCategoryViewModel viewModel, int fieldId) {
        // Field id 0 counts as a whole-model change (0x1), while field id 2 sets 0x2, which
        // refreshes only the checked state; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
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
        java.lang.String viewModelName = null;
        boolean viewModelEnabled = false;
        NotificationCategoryViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is a full rebind or a model change; a 0x2 change alone skips getName and leaves
            // the text as it is.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }

            // isEnabled is read for any dirty bit, including 0x2; with no model it stays false and
            // the toggle is unchecked.
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.isEnabled();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.toggle.setChecked(viewModelEnabled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind; it reads this.viewModel when fired,
            // so it follows later setViewModel calls.
            ToggleRoundedButton.bindCheckListener(this.toggle, toggleListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.toggle.setText(viewModelName);
        }
    }
    /**
     * Field initializers run before the constructor body, so this listener exists before
     * invalidateAll schedules the first pass.
     */
    private InverseBindingListener toggleListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Inverse of viewModel.enabled = toggle.isChecked()
            boolean toggleIsChecked = toggle.isChecked();
            // viewModel
            NotificationCategoryViewModel viewModel = SettingsCategoryBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model bound, the change is dropped and the toggle keeps its new state until
            // a later rebind sets it from the model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEnabled(toggleIsChecked);
            }
        }
    };

    public static SettingsCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws instead of building a binding.
        if (!"layout/row_settings_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingsCategoryBinding(bindingComponent, view);
    }
}
