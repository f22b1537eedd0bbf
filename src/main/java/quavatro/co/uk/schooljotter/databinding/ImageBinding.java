/*
 * Binds the fragment_image layout to an ImageFragmentViewModel by loading the model's image URL
 * into the zoomable image view. Nothing observable is watched: bit 1 marks a new view model, bit 2
 * a full invalidate, and executeBindings loads the image when either bit is set. Changes inside
 * the model show up only after another setViewModel or invalidateAll.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.ZoomImageView;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.ImageFragmentViewModel;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;

public class ImageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are found by id and nothing is included, so both slots come from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final FrameLayout rootLayout;
    private ImageFragmentViewModel viewModel;
    public final ZoomImageView zoomImage;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.zoomImage = (ZoomImageView) bindings[1];
        this.zoomImage.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so a full invalidate reloads the image even when no model is
            // set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(ImageFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((ImageFragmentViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String viewModelImageUrl;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageFragmentViewModel viewModel = this.viewModel;
        // When a bit is set but the model is null, the URL is null and loadImage is still called.
        // For example, flags 2 with no model give loadImage(zoomImage, null, null).
        if ((3 & dirtyFlags) == 0 || viewModel == null) {
            viewModelImageUrl = null;
        } else {
            viewModelImageUrl = viewModel.getImageUrl();
        }
        if ((3 & dirtyFlags) != 0) {
            // No callback is passed, so the outcome of the load is not reported back to this
            // binding.
            ViewUtils.loadImage(this.zoomImage, viewModelImageUrl, (ViewUtils.ImageLoadCallback) null);
        }
    }

    public static ImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged for fragment_image causes a RuntimeException instead of a binding.
        if ("layout/fragment_image_0".equals(view.getTag())) {
            return new ImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
