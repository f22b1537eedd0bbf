/*
 * Drives the solid-state look of the main screen's background image from an ObservableBoolean held
 * by MainContentViewModel. setViewModel stores the model and sets bit 2. executeBindings() then
 * fetches getBackgroundStateSolid(), registers that observable in slot 0 and applies its value to
 * backgroundImage. A later change to the boolean reaches onChangeBackground and sets bit 1, so the
 * next pass reads it again. Bit 4 comes from invalidateAll(), and all three bits share the mask 7.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.CustomStateSelectorImageView;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.MainContentViewModel;

public class ContentMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MainContentViewModel viewModel;
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;
    public final CustomStateSelectorImageView backgroundImage;
    public final FrameLayout fragmentWrapper;

    static {
        // Only fragment_wrapper is mapped by id, to index 2; backgroundImage at index 1 is found
        // by its binding tag, which the constructor then clears.
        sViewsWithIds.put(R.id.fragment_wrapper, 2);
    }

    public ContentMainBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.backgroundImage = (CustomStateSelectorImageView) bindings[1];
        this.backgroundImage.setTag(null);
        // fragmentWrapper keeps its tag because it is looked up by id.
        this.fragmentWrapper = (FrameLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bit, which is harmless because both masks in
            // executeBindings() are 7.
            this.mDirtyFlags = 4;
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

    /**
     * The background observable is handed to slot 0 in executeBindings(), after the model is read, not here.
     */
    public void setViewModel(MainContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((MainContentViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackground((android.databinding.ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 from the boolean sets bit 1; other ids return false and cause no rebind.
     */
    private boolean onChangeBackground(android.databinding.ObservableBoolean Background, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean backgroundGet = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean Background = null;
        MainContentViewModel viewModel = this.viewModel;
        // Background is re-read from the current model on every pass and handed to slot 0, which
        // onFieldChange(int, Object, int) routes to onChangeBackground.
        if ((7 & dirtyFlags) != 0) {
            // With a null model, Background stays null, updateRegistration(0, null) drops any
            // listener on a previous model's boolean, and the image is given false.
            if (viewModel != null) {
                Background = viewModel.getBackgroundStateSolid();
            }
            updateRegistration(0, Background);
            if (Background != null) {
                backgroundGet = Background.get();
            }
        }
        // Example: setViewModel leaves the flags at 2, 2 & 7 is nonzero, so applyStateSolid runs
        // with the new model's value.
        if ((dirtyFlags & 7) != 0) {
            CustomStateSelectorImageView.applyStateSolid(this.backgroundImage, backgroundGet);
        }
    }

    public static ContentMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/content_main_0".equals(view.getTag())) {
            return new ContentMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
