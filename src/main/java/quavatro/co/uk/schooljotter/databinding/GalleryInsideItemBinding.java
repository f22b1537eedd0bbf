/*
 * Binds a single gallery image cell to an observable GalleryDetailsItemViewModel, showing its
 * image URL in a RoundableImageView. setGalleryInsideItem registers the item in observed slot 0
 * and sets bit 0x1. Later property changes from the item set the same bit through onFieldChange
 * and onChangeGalleryInsideItem. executeBindings takes and clears the bits under the lock and,
 * when bit 0x1 or the full-refresh bit 0x2 is set, loads the image through ViewUtils.loadImage
 * with no callback.
 */
package quavatro.co.uk.schooljotter.databinding;

public class GalleryInsideItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views found by id only, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    public final quavatro.co.uk.jotterviews.RoundableImageView imageView;
    public final android.widget.LinearLayout rootLayout;
    // variables
    private quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel mGalleryInsideItem;

    public GalleryInsideItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, used by the registration in setGalleryInsideItem.
        super(bindingComponent, root, 1);
        // Two slots: the root at 0 and the image view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (quavatro.co.uk.jotterviews.RoundableImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending item bit but still forces a full pass, because
                // 0x2 is inside the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setGalleryInsideItem(quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel GalleryInsideItem) {
        // Slot 0 is re-registered on every call, so only the most recently set item can trigger
        // rebinds.
        updateRegistration(0, GalleryInsideItem);
        this.mGalleryInsideItem = GalleryInsideItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case quavatro.co.uk.jottermodel.BR.viewModel:
                setGalleryInsideItem((quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryInsideItem((quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryInsideItem(quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel GalleryInsideItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the item bit; every other id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Read and reset under the same lock, so a concurrent change is picked up by a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryInsideItemImageUrl = null;
        quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsItemViewModel galleryInsideItem = mGalleryInsideItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the URL stays null and loadImage is called with null.
                if (galleryInsideItem != null) {
                    // read galleryInsideItem.imageUrl
                    galleryInsideItemImageUrl = galleryInsideItem.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadImage(this.imageView, galleryInsideItemImageUrl, (quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.ImageLoadCallback) null);
        }
    }

    public static GalleryInsideItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout throws before any child cast can fail.
        if (!"layout/gallery_inside_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryInsideItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryInsideItem
        flag 1 (0x2L): null
    flag mapping end*/
}
