/*
 * Binds a map list row to a MapItemViewModel, showing the item's name field in the title text
 * view. Two things are observed: the item in slot 1, set by setMapItem, and its name
 * ObservableField in slot 0, which executeBindings registers afresh on every pass. A change in
 * either one sets its bit (0x1 for the name, 0x2 for the item) and requests a rebind. Every pass
 * re-reads mapItem.name and writes its current string into titleText.
 */
package quavatro.co.uk.schooljotter.databinding;

import com.quavatro.schooljotter.ballynahinch8802.R;
import quavatro.co.uk.jottermodel.BR;

public class MapListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.maps_list_item_ImageView, 2);
        // The image view and wrapper have no bound values and are found by id, in slots 2 and 3.
        sViewsWithIds.put(R.id.maps_list_item_wrapper, 3);
    }
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout wrapper;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel mMapItem;

    public MapListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed slots: 0 for the name field and 1 for the map item.
        super(bindingComponent, root, 2);
        // Four slots: the root at 0, the title at 1 and the two id-only views at 2 and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.wrapper = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it passes the 0x7 mask and rewrites the title.
                mDirtyFlags = 0x4L;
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

    public void setMapItem(quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel MapItem) {
        // The item takes slot 1, leaving slot 0 for the name field, which is registered in
        // executeBindings.
        updateRegistration(1, MapItem);
        this.mMapItem = MapItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setMapItem((quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds mapItem.name, so the object is cast to the field type.
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMapItem((quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            // A field id 0 change on the name field sets bit 0x1, which also passes the 0x7 mask,
            // so editing the name's value alone refreshes the title.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMapItem(quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel MapItem, int fieldId) {
        switch (fieldId) {
            // The same rule for the item: field id 0 sets bit 0x2, and other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps changes that arrive during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        android.databinding.ObservableField<java.lang.String> title = null;
        quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel mapItem = mMapItem;

        if ((dirtyFlags & 0x7L) != 0) {
            if (mapItem != null) {
                // read mapItem.name
                title = mapItem.name;
            }
            // Registered on every pass, so slot 0 always follows the current field. When mapItem
            // or its name is null, the previous registration is dropped.
            updateRegistration(0, title);


            if ((dirtyFlags & 0x7L) != 0) {
                // A null field or item leaves titleGet null, and the title text is cleared.
                if (title != null) {
                    // read mapItem.name.get()
                    titleGet = title.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }

    public static MapListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root that was not inflated from this layout.
        if (!"layout/map_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): mapItem
        flag 2 (0x4L): null
    flag mapping end*/
}
