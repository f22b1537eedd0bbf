/*
 * Binds a map screen to a map view model. Five text views each show one location part along with
 * its visibility. A navigate button is enabled from the model's observable map-ready flag, and a
 * click on it calls back into the model. Setters and the observable callback set dirtyFlags bits
 * and request a rebind, and executeBindings takes and clears those bits under the lock, applying
 * only the groups whose bits are set. The click listener is created once in the constructor and
 * attached on a full rebind; it reads the current model at click time, so a model set later needs
 * no new listener.
 */
package quavatro.co.uk.schooljotter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.quavatro.schooljotter.ballynahinch8802.R;
import quavatro.co.uk.jottermodel.BR;

public class MapBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Indices 7 to 11 are views found by id. Indices 0 to 6 are found by binding tag and have
        // those tags cleared in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.maps_fragment_layout, 7);
        viewsWithIds.put(R.id.toolbar, 8);
        viewsWithIds.put(R.id.map_fragment_mapView, 9);
        viewsWithIds.put(R.id.map_fragment_navigateButton_wrapper, 10);
        viewsWithIds.put(R.id.location_textViews_wrapper, 11);
    }
    // views
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel viewModel;
    public final android.widget.LinearLayout locationTextViewsWrapper;
    public final android.widget.TextView latitudeTextView;
    public final com.google.android.gms.maps.MapView mapView;
    public final android.widget.TextView navigateButton;
    public final android.widget.LinearLayout navigateButtonWrapper;
    public final android.widget.TextView distanceTextView;
    public final android.widget.TextView addressTextView;
    public final android.widget.TextView nameTextView;
    public final android.widget.TextView phoneTextView;
    public final android.widget.RelativeLayout mapFragmentLayout;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1. It is created after the views
     * are mapped and attached only in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback1;
    public final android.support.v7.widget.Toolbar toolbar;
    private long dirtyFlags = -1;

    public MapBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, holding the model's map-ready flag.
        super(bindingComponent, root, 1);
        // Twelve entries, indices 0 to 11. The map view and the two wrappers are found by id and
        // are only exposed, never bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.locationTextViewsWrapper = (android.widget.LinearLayout) bindings[11];
        this.latitudeTextView = (android.widget.TextView) bindings[4];
        this.latitudeTextView.setTag(null);
        this.mapView = (com.google.android.gms.maps.MapView) bindings[9];
        this.navigateButton = (android.widget.TextView) bindings[6];
        this.navigateButton.setTag(null);
        this.navigateButtonWrapper = (android.widget.LinearLayout) bindings[10];
        this.distanceTextView = (android.widget.TextView) bindings[2];
        this.distanceTextView.setTag(null);
        this.addressTextView = (android.widget.TextView) bindings[1];
        this.addressTextView.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[5];
        this.nameTextView.setTag(null);
        this.phoneTextView = (android.widget.TextView) bindings[3];
        this.phoneTextView.setTag(null);
        this.mapFragmentLayout = (android.widget.RelativeLayout) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[8];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 map-ready changed, 0x2 model set, 0x4 full rebind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void setViewModel(quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting a model does not set 0x4, so the click listener is not reattached. It does
            // not need to be, since it reads this.viewModel on each click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.viewModel:
                setViewModel((quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCanNavigate((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCanNavigate(android.databinding.ObservableBoolean CanNavigate, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole flag, marks bit 0x1. Other ids return false
            // and request nothing.
            case 0: {
                synchronized(this) {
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
        int viewModelGetItemVisibilityMapViewModelLatitudeInt2 = 0;
        java.lang.String viewModelGetLocationPartMapViewModelName0 = null;
        java.lang.String viewModelGetLocationPartMapViewModelDistance0 = null;
        int viewModelGetItemVisibilityMapViewModelName4 = 0;
        int viewModelGetItemVisibilityMapViewModelPhone2 = 0;
        android.databinding.ObservableBoolean viewModelCanNavigate = null;
        int viewModelGetItemVisibilityMapViewModelAddress0 = 0;
        java.lang.String viewModelGetLocationPartMapViewModelPhone0 = null;
        java.lang.String viewModelGetLocationPartMapViewModelLatitude0 = null;
        int viewModelGetItemVisibilityMapViewModelDistance1 = 0;
        java.lang.String viewModelGetLocationPartMapViewModelAddress0 = null;
        quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel viewModel = this.viewModel;
        boolean viewModelCanNavigate0 = false;

        // 0x7 covers every bit, so any pending change enters here. The text and visibility reads
        // are further limited to 0x6.
        if ((dirtyFlags & 0x7L) != 0) {


            // Location parts and visibilities come from plain calls and are not observed, so they
            // refresh only on model set or full rebind. A map-ready change gives 0x1 & 0x6 = 0 and
            // skips them.
            if ((dirtyFlags & 0x6L) != 0) {


                    // Each view reads the same index for its text and its visibility. For example,
                    // the latitude view uses index 3 for both and the address view uses index 0
                    // for both.
                    if (viewModel != null) {
                        // read viewModel.getItemVisibility(3)
                        viewModelGetItemVisibilityMapViewModelLatitudeInt2 = viewModel.getItemVisibility(3);
                        // read viewModel.getLocationPart(4)
                        viewModelGetLocationPartMapViewModelName0 = viewModel.getLocationPart(4);
                        // read viewModel.getLocationPart(1)
                        viewModelGetLocationPartMapViewModelDistance0 = viewModel.getLocationPart(1);
                        // read viewModel.getItemVisibility(4)
                        viewModelGetItemVisibilityMapViewModelName4 = viewModel.getItemVisibility(4);
                        // read viewModel.getItemVisibility(2)
                        viewModelGetItemVisibilityMapViewModelPhone2 = viewModel.getItemVisibility(2);
                        // read viewModel.getItemVisibility(0)
                        viewModelGetItemVisibilityMapViewModelAddress0 = viewModel.getItemVisibility(0);
                        // read viewModel.getLocationPart(2)
                        viewModelGetLocationPartMapViewModelPhone0 = viewModel.getLocationPart(2);
                        // read viewModel.getLocationPart(3)
                        viewModelGetLocationPartMapViewModelLatitude0 = viewModel.getLocationPart(3);
                        // read viewModel.getItemVisibility(1)
                        viewModelGetItemVisibilityMapViewModelDistance1 = viewModel.getItemVisibility(1);
                        // read viewModel.getLocationPart(0)
                        viewModelGetLocationPartMapViewModelAddress0 = viewModel.getLocationPart(0);
                    }
            }
            // The flag is read on every pass that reaches here, so even a bare model change
            // re-registers slot 0 against the new model's observable.
            if (viewModel != null) {
                // read viewModel.mapReady
                viewModelCanNavigate = viewModel.getMapReady();
            }
            // This is called with null too, which detaches the previous model's flag.
            updateRegistration(0, viewModelCanNavigate);


            // With no model or no flag the value stays false, so the navigate button is disabled.
            if (viewModelCanNavigate != null) {
                // read viewModel.mapReady.get()
                viewModelCanNavigate0 = viewModelCanNavigate.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // With no model every text is null and every visibility is 0, which is
                // View.VISIBLE, so all five views stay shown.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.latitudeTextView, viewModelGetLocationPartMapViewModelLatitude0);
                this.latitudeTextView.setVisibility(viewModelGetItemVisibilityMapViewModelLatitudeInt2);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceTextView, viewModelGetLocationPartMapViewModelDistance0);
                this.distanceTextView.setVisibility(viewModelGetItemVisibilityMapViewModelDistance1);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, viewModelGetLocationPartMapViewModelAddress0);
                this.addressTextView.setVisibility(viewModelGetItemVisibilityMapViewModelAddress0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelGetLocationPartMapViewModelName0);
                this.nameTextView.setVisibility(viewModelGetItemVisibilityMapViewModelName4);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, viewModelGetLocationPartMapViewModelPhone0);
                this.phoneTextView.setVisibility(viewModelGetItemVisibilityMapViewModelPhone2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.navigateButton.setEnabled(viewModelCanNavigate0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // Attached only on a full rebind, which happens after construction and after each
                // invalidateAll.
                this.navigateButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModelOnNavigateClick()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        quavatro.co.uk.schooljotter.maps.viewmodels.MapViewModel viewModel = this.viewModel;


        // sourceId is not checked because only the one listener, id 1, leads here. With no model
        // set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNavigateClick();
        }
    }
    public static MapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Anything else, including a null tag,
        // throws with the tag in the message.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapBinding(bindingComponent, view);
    }
}
