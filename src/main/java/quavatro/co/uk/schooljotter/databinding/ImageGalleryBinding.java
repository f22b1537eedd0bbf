/*
 * Binds an image-gallery screen whose content is an included layout with its own binding. The only
 * thing this binding sets is the child's gallery, which receives this binding's view model.
 * invalidateAll and hasPendingBindings also reach into the child. Every executeBindings ends by
 * running the child's bindings, so the child's views catch up whenever this binding is rebound.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;
import quavatro.co.uk.jottermodel.BR;

public class ImageGalleryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    static {
        // The root, layout index 0, includes one layout whose binding lands at index 1 of the
        // bindings array.
        includes.setIncludes(0, new String[]{"content_image_gallery"}, new int[]{1}, new int[]{R.layout.content_image_gallery});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final ContentImageGalleryBinding contentImageGallery;
    public final Toolbar toolbar;
    // variables
    private quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel imageGalleryViewModel;
    private long dirtyFlags = -1;

    public ImageGalleryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, which onFieldChange treats as the child binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.contentImageGallery = (ContentImageGalleryBinding) bindings[1];
        setContainedBinding(this.contentImageGallery);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 a change reported by the child, 0x2 model set, 0x4 full rebind.
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches its views and not just the
        // gallery hand-off.
        this.contentImageGallery.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well.
        if (contentImageGallery.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public void setImageGalleryViewModel(quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel imageGalleryViewModel) {
        this.imageGalleryViewModel = imageGalleryViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setImageGalleryViewModel((quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentImageGallery((ContentImageGalleryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentImageGallery(ContentImageGalleryBinding ContentImageGallery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 is not in the 0x6 mask, so a child change only causes a pass whose
                    // one effect is executeBindingsOn.
                    dirtyFlags |= 0x1L;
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
        quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel imageGalleryViewModel = this.imageGalleryViewModel;

        // 0x6 means full rebind or model set. A null model is passed down to the child as is.
        if ((dirtyFlags & 0x6L) != 0) {

                contentImageGallery.setGallery(imageGalleryViewModel);
        }
        // The child runs on every pass, whatever bits were set here.
        executeBindingsOn(contentImageGallery);
    }
    public static ImageGalleryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_image_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageGalleryBinding(bindingComponent, view);
    }
}
