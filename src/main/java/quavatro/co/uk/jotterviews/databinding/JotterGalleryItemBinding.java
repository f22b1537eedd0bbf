/*
 * Binds the gallery item layout. It locates the root frame by binding index and the rounded
 * thumbnail by its resource id, and exposes both as fields for the caller. There are no variables
 * or observed fields, so a rebind only clears the dirty flag.
 */
package quavatro.co.uk.jotterviews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.RoundableImageView;

/**
 * Binding of jotter_gallery_item: a frame holding the rounded thumbnail, found by id. No
 * variables; the image is loaded by the caller.
 */
public class JotterGalleryItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with this id at index 1, which the image cast below relies
        // on.
        sViewsWithIds.put(R.id.jotter_gallery_item_image, 1);
    }

    public final FrameLayout rootLayout;
    public final RoundableImageView image;

    private long mDirtyFlags = -1L;

    public JotterGalleryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so no field change can ask for a rebind.
        super(bindingComponent, root, 0);
        // The array has 2 entries: the root at index 0 and the image at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (RoundableImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 exists only so hasPendingBindings reports true until the next
            // pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied; zeroing the flag is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static JotterGalleryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws.
        if (!"layout/jotter_gallery_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JotterGalleryItemBinding(bindingComponent, view);
    }
}
