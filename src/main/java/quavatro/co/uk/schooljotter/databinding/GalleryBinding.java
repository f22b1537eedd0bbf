/*
 * Binds the fragment_gallery layout, plus an included loading_view, to a GalleriesListViewModel.
 * It drives the empty view's visibility and message and applies an alpha to the background view.
 * Dirty bits track four sources: bit 1 for the included LoadingViewBinding, bit 2 for the
 * visibility ObservableInt, bit 4 for the view model, and bit 8 for a full invalidate. The model
 * itself is registered as an observable, so its own change reports also cause a rebind. Every
 * executeBindings pass ends by running the included binding, and pending work in either binding
 * counts as pending.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.AutoFitGridView;
import quavatro.co.uk.jotterviews.layouts.JotterEmptyView;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;

public class GalleryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View backgroundView;
    public final JotterEmptyView emptyView;
    public final AutoFitGridView galleryGrid;
    public final LoadingViewBinding loadingView;
    private long dirtyFlags;
    public final CoordinatorLayout rootLayout;
    private GalleriesListViewModel viewModel;
    public final RelativeLayout wrapperLayout;

    static {
        // Six binding slots. Slot 1, the wrapper, holds the include named loading_view, which
        // lands at slot 4 with layout R.layout.loading_view.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"loading_view"}, new int[]{4}, new int[]{R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        // The gallery grid is found by id and placed at slot 5.
        sViewsWithIds.put(R.id.gallery_fragment_dashboard, 5);
    }

    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the included loading binding, 1 for the visibility
        // ObservableInt, and 2 for the view model.
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backgroundView = (View) bindings[2];
        this.backgroundView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (JotterEmptyView) bindings[3];
        this.emptyView.setTag(null);
        this.galleryGrid = (AutoFitGridView) bindings[5];
        this.wrapperLayout = (RelativeLayout) bindings[1];
        this.wrapperLayout.setTag(null);
        this.loadingView = (LoadingViewBinding) bindings[4];
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask that executeBindings tests (8, 12 and 14), and it is the only
            // bit that reapplies the background alpha.
            this.dirtyFlags = 8;
        }
        // The include is invalidated too, so its views are rebound in the same pass through
        // executeBindingsOn.
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // This binding's own bits are checked first, under the lock; the include decides the
            // answer only when they are all clear.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.loadingView.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public void setViewModel(GalleriesListViewModel viewModel) {
        // Registering the model in slot 2 routes its own change reports to onChangeViewModel,
        // which marks bit 4 like this setter does.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((GalleriesListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 1:
                return onChangeEmptyViewVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModel((GalleriesListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 is outside masks 8, 12 and 14, so it only schedules a pass whose work
                    // is the executeBindingsOn call for the include.
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeEmptyViewVisibility(ObservableInt emptyViewVisibility, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(GalleriesListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        ObservableInt emptyViewVisibility;
        int emptyViewVisibilityJavaLangObjectNull;
        CharSequence viewModelEmptyViewMessage = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleriesListViewModel viewModel = this.viewModel;
        // Example: flags 2, from the visibility observable, pass mask 14 but not 12 or 8, so only
        // visibility updates. Flags 4 pass 14 and 12. Flags 8 pass all three.
        if ((14 & dirtyFlags) != 0) {
            if ((12 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelEmptyViewMessage = viewModel.getEmptyViewMessage();
                }
            }
            if (viewModel != null) {
                emptyViewVisibility = viewModel.getEmptyViewVisibility();
            } else {
                emptyViewVisibility = null;
            }
            // Points slot 1 at the current model's ObservableInt; a null clears it, so a dropped
            // model's observable no longer marks bit 2.
            updateRegistration(1, emptyViewVisibility);
            if (emptyViewVisibility != null) {
                emptyViewVisibilityJavaLangObjectNull = emptyViewVisibility.get();
            } else {
                // No model or no observable leaves the empty view at 0, which is View.VISIBLE.
                emptyViewVisibilityJavaLangObjectNull = 0;
            }
        } else {
            emptyViewVisibilityJavaLangObjectNull = 0;
        }
        if ((8 & dirtyFlags) != 0) {
            // Runs only on a full invalidate, since the alpha comes from a fixed integer resource
            // and not from the model.
            ViewUtils.setBackgroundAlpha(this.backgroundView, R.integer.GalleryBackgroundAlpha);
        }
        if ((14 & dirtyFlags) != 0) {
            this.emptyView.setVisibility(emptyViewVisibilityJavaLangObjectNull);
        }
        if ((12 & dirtyFlags) != 0) {
            this.emptyView.setText(viewModelEmptyViewMessage);
        }
        // Called on every pass, even when none of this binding's own bits were set.
        executeBindingsOn(this.loadingView);
    }

    public static GalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name fragment_gallery by throwing, instead of
        // returning a binding.
        if ("layout/fragment_gallery_0".equals(view.getTag())) {
            return new GalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
