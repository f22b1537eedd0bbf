/*
 * Backs the map detail screen for one map entry. restoreState reads the entry from the launch
 * Bundle, sets the ready flag and splits the comma-separated location into lines, which the layout
 * shows by index. When the GoogleMap arrives, onMapReady clears it, animates the camera to the
 * entry's coordinates and adds a titled marker once the animation finishes. The navigate button
 * posts a two-button dialog on the EventBus; its positive button, through DialogClickHandler,
 * calls openMapsApp, which posts a view intent holding a google.navigation URI for the maps app.
 */
package quavatro.co.uk.schooljotter.maps.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.general.presentation.event.DialogEvent;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationEvent;
import quavatro.co.uk.schooljotter.general.presentation.intent.ActionIntentRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialog.TwoButtonDialog;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.CommonViewModelImpl;
import quavatro.co.uk.schooljotter.general.ui.dialogs.DialogClickListener;

public class MapViewModelImpl extends CommonViewModelImpl implements MapViewModel {

    /**
     * Filled by splitLocation and read by index through getLocationPart and getItemVisibility.
     */
    private ObservableArrayList<String> locationParts;
    private MapsData mapsData;
    private ObservableBoolean mapReady;
    private LatLng location;
    private GoogleMap map;

    public MapViewModelImpl(Context context) {
        super(context);
        initCollections();
    }

    private void initCollections() {
        locationParts = new ObservableArrayList<>();
        mapReady = new ObservableBoolean(false);
    }

    @Override
    public int getItemVisibility(int itemNumber) {
        // An index past the end, or an empty part, gives GONE. For example, the location "1 High
        // St,,Town" splits into three parts: index 1 is empty and hidden, and index 3 is out of
        // range and also hidden.
        return locationParts.size() > itemNumber ? (TextUtils.isEmpty(locationParts.get(itemNumber)) ? View.GONE : View.VISIBLE) : View.GONE;
    }

    @Override
    public String getLocationPart(int itemNumber) {
        // Returns null past the last part, which matches the GONE visibility for that index.
        return locationParts.size() > itemNumber ? locationParts.get(itemNumber) : null;
    }

    private void splitLocation() {
        if (mapsData != null) {
            String location = mapsData.getLocation();
            if (location != null && !location.isEmpty()) {
                // split drops trailing empty strings, so "A,B," gives two parts. Parts keep any
                // leading spaces, so "A, B" gives "A" and " B".
                String[] locationArray = location.split(",");
                locationParts.addAll(Arrays.asList(locationArray));
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // With no entry yet, the map is only stored, and restoreState does not draw it afterwards.
        // A marker appears only if the entry was restored before this call.
        if (mapsData != null) {
            showLocationOnMap();
        }
    }

    private void showLocationOnMap() {
        // location is assigned only here; navigation reads it, or mapsData when this has not yet
        // run.
        location = new LatLng(mapsData.getLattitide(), mapsData.getLongtitude());
        String pointerLabel = mapsData.getPointerLabel();
        String name = mapsData.getName();

        // Clearing first removes any earlier marker, so a repeated call leaves only one.
        map.clear();
        CameraPosition cameraPosition = new CameraPosition.Builder().target(location).zoom(16.0F).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), createMarkerCallback(name, pointerLabel));
    }

    /**
     * Name and label are captured as finals, but location is read from the field, which
     * showLocationOnMap has just set.
     */
    private GoogleMap.CancelableCallback createMarkerCallback(final String name, final String pointerLabel) {
        return new GoogleMap.CancelableCallback() {

            @Override
            public void onFinish() {
                // showInfoWindow opens the title and snippet bubble right away, without a tap.
                map.addMarker(new MarkerOptions().position(location)
                        .title(name).draggable(true).snippet(pointerLabel)).showInfoWindow();
            }

            // Left empty, so the marker is only added when onFinish() is invoked.
            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public void onNavigateClick() {
        postNavigationDialog();
    }

    private void postNavigationDialog() {
        DialogEvent dialog = createNavigationDialog();
        EventBus.getDefault().post(dialog);
    }

    private DialogEvent createNavigationDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog();
        dialog.setTitle(context.get().getString(R.string.navigate_to_question));
        // mapsData must already be restored, or this line throws; the dialog message is the
        // entry's name.
        dialog.setMessage(mapsData.getName());
        dialog.setPositiveText(context.get().getString(R.string.ok));
        dialog.setNegativeText(context.get().getString(R.string.cancel));
        dialog.setListener(createDialogListener());
        return dialog;
    }

    private DialogClickListener createDialogListener() {
        return DialogClickHandler.create(this);
    }


    /**
     * Package-private so DialogClickHandler, in the same package, can call it.
     */
    final void openMapsApp() {
        NavigationEvent mapsIntent = createMapsIntent();
        EventBus.getDefault().post(mapsIntent);
    }

    private NavigationEvent createMapsIntent() {
        // If location is still null, mapsData must be non-null here, or building the fallback
        // LatLng throws.
        Uri destination = buildNavigationUri(location != null ? location : new LatLng(mapsData.getLattitide(), mapsData.getLongtitude()));
        ActionIntentRequest intent = new ActionIntentRequest();
        intent.setData(destination);
        intent.setAction(Intent.ACTION_VIEW);
        // Setting the package sends the view intent only to the Google Maps app, so other apps are
        // not offered it.
        intent.setPackage("com.google.android.apps.maps");
        return intent;
    }

    private Uri buildNavigationUri(LatLng location) throws IllegalArgumentException {
        String navigationUri = "google.navigation:";
        String navigationQuery = "q=";
        // For latitude 54.4 and longitude -5.87, the result is "google.navigation:q=54.4,-5.87".
        String result = navigationUri + navigationQuery;
        String lat = String.valueOf(location.latitude);
        String lng = String.valueOf(location.longitude);
        String coordinates = lat + "," + lng;
        result += coordinates;
        return Uri.parse(result);
    }



    @Override
    public void restoreState(Bundle arguments) {
        if (arguments != null) {
            // This key must match the one MapListViewModelImpl uses to open the screen. mapReady
            // is set here, not when the GoogleMap arrives.
            mapsData = (MapsData) arguments.getSerializable("quavatro.co.uk.schooljotter.Data.Constants.MapsListData");
            mapReady.set(true);
        }
        // Runs even when arguments is null; in that case it only splits an entry that was restored
        // earlier.
        splitLocation();
    }

    @Override
    public ObservableBoolean getMapReady() {
        return mapReady;
    }
}
