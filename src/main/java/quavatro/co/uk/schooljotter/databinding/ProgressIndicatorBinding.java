/*
 * Binds a ProgressBar's visibility to the loaderVisibility integer of a LoaderItemViewModel. Both
 * the view model and that ObservableInt are registered as observers, so a change to either sets a
 * dirty bit through onFieldChange and schedules executeBindings, which re-reads the integer and
 * applies it.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class ProgressIndicatorBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ProgressBar progressBar;
    private final LinearLayout container;
    private LoaderItemViewModel loaderItemViewModel;
    /**
     * Bits: 0x1 loaderVisibility, 0x2 view model, 0x4 full rebind; all bits are set until
     * invalidateAll writes 0x4.
     */
    private long dirtyFlags = -1;

    public ProgressIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        // Two observer slots: 0 for loaderVisibility, 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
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

    public void setLoaderItemViewModel(LoaderItemViewModel loaderItemViewModel) {
        // Slot 1 moves to the new model before the field is replaced, so the old model's changes
        // no longer mark this binding dirty.
        updateRegistration(1, loaderItemViewModel);
        this.loaderItemViewModel = loaderItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The model is accepted under the viewModel variable id, though its setter is named
            // for the loader item.
            case BR.viewModel:
                setLoaderItemViewModel((LoaderItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeLoaderItemViewModel((LoaderItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderVisibility(ObservableInt loaderVisibility, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids return false and schedule nothing.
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
    private boolean onChangeLoaderItemViewModel(LoaderItemViewModel loaderItemViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressBarLoaderVisibleViewVISIBLEViewGONE = 0;
        ObservableInt loaderVisibility = null;
        LoaderItemViewModel loaderItemViewModel = this.loaderItemViewModel;

        // Mask 0x7 covers every bit, so any pending change re-reads the field.
        if ((dirtyFlags & 0x7L) != 0) {

            if (loaderItemViewModel != null) {
                // read loaderItemViewModel.loaderVisibility
                loaderVisibility = loaderItemViewModel.loaderVisibility;
            }
            // Observes whichever ObservableInt the model holds now, and leaves slot 0 unobserved
            // when the model or field is null.
            updateRegistration(0, loaderVisibility);

            if (loaderVisibility != null) {
                // The int goes to setVisibility unchanged; with no model or field it stays 0,
                // which is View.VISIBLE, so the bar shows.
                progressBarLoaderVisibleViewVISIBLEViewGONE = loaderVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarLoaderVisibleViewVISIBLEViewGONE);
        }
    }

    public static ProgressIndicatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws instead of building a binding.
        if (!"layout/row_progress_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProgressIndicatorBinding(bindingComponent, view);
    }
}
