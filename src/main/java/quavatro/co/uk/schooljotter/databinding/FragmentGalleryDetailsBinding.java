/*
 * Binds the gallery details screen, whose root is the AutoFitGridView and whose one variable is a
 * GalleryDetailsListViewModel. invalidateAll marks a full rebind, and a whole-object change from
 * the object observed in slot 0 marks bit 1. executeBindings takes and clears both bits, applying
 * the grid's background alpha only on a full rebind. hasPendingBindings stays true from any marked
 * bit until that pass.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jottermodel.BR;
import quavatro.co.uk.jotterviews.layouts.AutoFitGridView;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;
import quavatro.co.uk.schooljotter.general.utility.views.ViewUtils;

/**
 * Dirty bits: 1 means the view model sent a change notification, and 2 forces a full rebind.
 */
public class FragmentGalleryDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AutoFitGridView galleryGrid;
    private long dirtyFlags;
    private GalleryDetailsListViewModel viewModel;

    public FragmentGalleryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // There is 1 observed slot, which onFieldChange casts to the view model.
        super(bindingComponent, root, 1);
        // -1 sets every bit; invalidateAll replaces it with 2 at the end of the constructor.
        this.dirtyFlags = -1;
        // One entry only: the root, which is the grid itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.galleryGrid = (AutoFitGridView) bindings[0];
        // The root's tag only helped mapBindings locate it, so it is cleared.
        this.galleryGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards a pending bit 1, which costs nothing because bit 2 makes the
            // pass do everything bit 1 would.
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

    /**
     * This only stores the model. It sets no dirty bit, registers no listener and requests no
     * rebind.
     */
    public void setViewModel(GalleryDetailsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                // A value of another type throws ClassCastException at this cast.
                setViewModel((GalleryDetailsListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot; any other index returns false and requests no rebind.
                return onChangeViewModel((GalleryDetailsListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(GalleryDetailsListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a whole-object change; a change naming one property returns false and
            // leaves the flags as they were.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit sets the alpha. Bit 1 counts as pending work in
        // hasPendingBindings but changes no view.
        if ((2 & dirtyFlags) != 0) {
            // The resource id itself is passed, not a resolved value.
            ViewUtils.setBackgroundAlpha(this.galleryGrid, R.integer.GalleryBackgroundAlpha);
        }
    }

    public static FragmentGalleryDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws.
        if ("layout/fragment_gallery_details_0".equals(view.getTag())) {
            return new FragmentGalleryDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
