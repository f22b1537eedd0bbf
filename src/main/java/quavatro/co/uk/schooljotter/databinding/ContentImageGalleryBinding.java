/*
 * Gives typed access to the gallery layout's ZoomViewPager and its root RelativeLayout; no view is
 * written from a model. setGallery and setVariable only store an ImageGalleryViewModel,
 * registering no observer and setting no dirty bit. invalidateAll() sets bit 2, and
 * executeBindings() just clears it.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.schooljotter.general.ui.viewpagers.ZoomViewPager;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;

/**
 * This layout has no bound expressions. executeBindings() only clears the flags and never touches a view.
 */
public class ContentImageGalleryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.viewpager_images to index 1, so mapBindings puts the pager in bindings[1] by its
     * id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ZoomViewPager viewpagerImages;
    private ImageGalleryViewModel gallery;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewpager_images, 1);
    }

    public ContentImageGalleryBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 here goes with onFieldChange(int, Object, int) returning false for every id.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The pager keeps its tag because it is found by id through sViewsWithIds, not by a
        // binding tag as the root is.
        this.viewpagerImages = (ZoomViewPager) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets in invalidateAll().
            this.mDirtyFlags = 2;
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

    public void setGallery(ImageGalleryViewModel Gallery) {
        // No rebind is requested and no flag is set, so storing a model here changes no view.
        this.gallery = Gallery;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setGallery((ImageGalleryViewModel) variable);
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
        // Zeroing the flags is the pass's only effect; it makes hasPendingBindings() return false
        // afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ContentImageGalleryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the "layout/content_image_gallery_0" tag throws RuntimeException.
        if ("layout/content_image_gallery_0".equals(view.getTag())) {
            return new ContentImageGalleryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
