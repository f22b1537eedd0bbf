/*
 * Covers the maps section: the list's first request and row names, and the map screen a row opens
 * with its address, camera and single marker. It also checks the navigation confirm dialog with
 * and without an app to handle it, and a reload of the list when a notification for maps arrives.
 * Helpers find a list row and drive the Navigate confirm flow. The notification test edits a name
 * in the shared server data and restores it in finally.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;

/** The maps list from the drawer and the map screen of a row. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /**
     * Returns the child at the given index of the first RecyclerView found, so positions count
     * laid-out children, not adapter positions.
     */
    private static View row(Activity activity, int position) {
        return AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(position);
    }

    /** Taps Navigate and confirms. */
    private static AlertDialog navigate(Activity screen) {
        // The tap goes to the first TextView inside the Navigate wrapper, not to the wrapper
        // itself.
        AppHost.find(screen.findViewById(R.id.map_fragment_navigateButton_wrapper), TextView.class).performClick();
        AppHost.settle();
        // Settling first lets the confirm dialog appear, so it is the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms, and the dialog is returned so the caller can read its
        // texts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();
        return dialog;
    }

    @Test
    public void mapRowOpensTheMapWithMarkerAddressAndNavigation() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "maps");
        assertEquals("10", AppHost.server().lastRequest("maps").get("limit"));
        assertEquals("0", AppHost.server().lastRequest("maps").get("offset"));
        assertEquals(Arrays.asList("Maps", "Main school", "Playing fields", "Nursery"),
                AppHost.visibleTexts(activity.getWindow().getDecorView()));

        row(activity, 0).performClick();
        Activity screen = AppHost.shownActivity(activity);
        assertEquals(MapActivity.class, screen.getClass());
        View root = screen.getWindow().getDecorView();
        assertEquals(Arrays.asList("Map", "Elmbrook Primary School", "12 Orchard Lane", "Elmbrook", "EB1 2AB", "Navigate"),
                AppHost.visibleTexts(root));

        // A one-element array lets the lambda hand the map out, and settle runs the asynchronous
        // callback before the map is read.
        final GoogleMap[] map = new GoogleMap[1];
        AppHost.find(root, MapView.class).getMapAsync(googleMap -> map[0] = googleMap);
        AppHost.settle();
        // The camera centres on the marker at zoom 16, and the marker carries the row's name as
        // title and the address's first line as snippet.
        assertEquals(16f, map[0].getCameraPosition().zoom, 0f);
        assertEquals(53.1012, map[0].getCameraPosition().target.latitude, 0);
        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Main school", marker.getTitle());
        assertEquals("Elmbrook Primary School", marker.getSnippet());
        assertEquals(-1.5521, marker.getPosition().longitude, 0);

        // With no maps app nothing starts, and a later tap is still handled.
        navigate(screen);
        // No activity is started because nothing resolves the navigation intent yet.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The URI holds the marker's latitude and longitude. Registering a handler for the maps
        // app package lets the second confirm launch it with that exact data and package.
        Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=53.1012,-1.5521"));
        AppHost.addHandler("com.google.android.apps.maps", navigation);
        AlertDialog dialog = navigate(screen);
        // The dialog names the map being navigated to, here the first row's.
        assertTrue(AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains("Main school"));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(navigation.getDataString(), started.getDataString());
        assertEquals("com.google.android.apps.maps", started.getPackage());
    }

    @Test
    public void pushForTheShownMapsReloadsTheList() {
        // The controller is kept so newIntent can deliver the notification intent to the running
        // activity.
        ActivityController<MainActivity> controller = AppHost.launch();
        AppHost.openSection(controller.get(), "maps");
        JsonObject first = AppHost.server().data().getAsJsonArray("maps").get(0).getAsJsonObject();
        // The name changes in the server data after the list has loaded, so seeing it on the row
        // proves the list was fetched again.
        first.addProperty("name", "Main school, new entrance");
        try {
            // A notification for the section already on screen reaches the activity as a new
            // intent with these two extras.
            controller.newIntent(new Intent().putExtra("notificationNavigation", "maps").putExtra("notificationNavigationID", 7));
            AppHost.settle();
            assertEquals("Main school, new entrance", AppHost.visibleTexts(row(controller.get(), 0)).get(0));
        } finally {
            // Puts the original name back because the server data is shared with the other tests.
            first.addProperty("name", "Main school");
        }
    }
}
