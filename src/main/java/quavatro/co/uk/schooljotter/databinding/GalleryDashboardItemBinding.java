/*
 * Binds a gallery dashboard cell, with an image view and a title, to an observable
 * GalleryDashboardItemViewModel. setGalleryItem registers the item in observed slot 0 and marks
 * bit 0x1. Property change events from the item come back through onFieldChange, which marks the
 * same bit. executeBindings takes and clears the bits under the lock, reads the thumbnail URL and
 * title, and hands them to ViewUtils.loadGalleryImage and the title text view. invalidateAll
 * forces the same pass through bit 0x2.
 */
package quavatro.co.uk.schooljotter.databinding;

public class GalleryDashboardItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no views located by id alone, so both tables are null.
        sViewsWithIds = null;
    }
    // views
    public final quavatro.co.uk.jotterviews.layouts.JotterGalleryItemView galleryItemView;
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel mGalleryItem;

    public GalleryDashboardItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument is the number of observed slots, matching the single registration at
        // slot 0.
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the gallery item view at 1 and the title at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.galleryItemView = (quavatro.co.uk.jotterviews.layouts.JotterGalleryItemView) bindings[1];
        this.galleryItemView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Resets every bit to just the full-refresh bit 0x2, which passes the 0x3 mask
                // below.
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

    public void setGalleryItem(quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel GalleryItem) {
        // Registering in slot 0 before storing the item replaces any earlier registration there,
        // so a previously set item no longer dirties this binding. Passing null leaves nothing
        // observed.
        updateRegistration(0, GalleryItem);
        this.mGalleryItem = GalleryItem;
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
                setGalleryItem((quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. Any other slot returns false, meaning no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGalleryItem((quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalleryItem(quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel GalleryItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item bit. Returning true asks the base class for a rebind,
            // while other ids are ignored.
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
            // The snapshot and clear happen together under the lock, so a change during the pass
            // sets a new bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryItemThumbnailImageUrl = null;
        java.lang.String galleryItemTitle = null;
        quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDashboardItemViewModel galleryItem = mGalleryItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL and title null, so the title is cleared and
                // loadGalleryImage receives a null URL.
                if (galleryItem != null) {
                    // read galleryItem.thumbnailImageUrl
                    galleryItemThumbnailImageUrl = galleryItem.getThumbnailImageUrl();
                    // read galleryItem.title
                    galleryItemTitle = galleryItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            quavatro.co.uk.schooljotter.general.utility.views.ViewUtils.loadGalleryImage(this.galleryItemView, galleryItemThumbnailImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, galleryItemTitle);
        }
    }

    public static GalleryDashboardItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag before the constructor casts its
        // children.
        if (!"layout/gallery_dashboard_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryDashboardItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): galleryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
