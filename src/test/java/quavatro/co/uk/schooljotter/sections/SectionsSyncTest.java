/*
 * Checks that the drawer and dashboard follow the sections the server returns: item order, unread
 * badges, common request fields, and merging a changed list on a later sync. It also covers
 * falling back to the cached and then the default sections when the server is unreachable, and
 * capping badges at 99+. Helpers read the shared server data, count a section's items, read
 * dashboard and badge texts, and cycle the activity through its lifecycle to sync again. Tests
 * that edit the sections copy them first and put the copy back in finally.
 */
package quavatro.co.uk.schooljotter.sections;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The drawer and the dashboard from the server's sections (POST sections), and the rules under it. */
@RunWith(RobolectricTestRunner.class)
public class SectionsSyncTest {

    private static JsonObject data() {
        return AppHost.server().data();
    }

    /**
     * The badge text expected for a section is the number of its items in the server data, as a
     * string.
     */
    private static String count(String section) {
        return String.valueOf(data().getAsJsonArray(section).size());
    }

    private static List<String> dashboard(Activity activity) {
        return AppHost.visibleTexts(activity.findViewById(R.id.fragment_wrapper));
    }

    /**
     * Returns the first visible text of the menu item's action view, or an empty string when the
     * badge shows nothing.
     */
    private static String drawerBadge(Activity activity, int id) {
        View badge = AppHost.drawer(activity).getMenu().findItem(id).getActionView();
        List<String> texts = AppHost.visibleTexts(badge);
        return texts.isEmpty() ? "" : texts.get(0);
    }

    /** Runs the sections sync again as a new start of the screen does. */
    private static void resync(ActivityController<MainActivity> controller) {
        // A full pause-to-resume cycle runs onRestart and onStart again, which starts the sync,
        // and settle lets its request finish.
        controller.pause().stop().restart().start().resume();
        AppHost.settle();
    }

    @Test
    public void drawerAndDashboardShowTheServersSectionsWithBadges() {
        MainActivity activity = AppHost.launch().get();
        // Waits until the dashboard has texts, which means the sections have arrived.
        AppHost.settleUntil(() -> !dashboard(activity).isEmpty());
        assertEquals(Arrays.asList("Home", "News", "Calendar", "Newsletters", "Galleries", "Alerts", "Links", "Maps",
                "Contacts", "Lunch menu", "Term dates", "Settings", "About"), AppHost.drawerItems(activity));
        // The dashboard's first six texts pair each count with its section: news, calendar and
        // alerts, in that order.
        assertEquals(Arrays.asList(count("news"), "News", count("calendars"), "Calendar", count("alerts"), "Alerts"),
                dashboard(activity).subList(0, 6));
        assertEquals(count("news"), drawerBadge(activity, R.id.nav_news));
        // The sections request sends the app's current sections as JSON in sections_data.
        assertTrue(AppHost.server().lastRequest("sections").get("sections_data").contains("\"section_id_name\":\"news\""));
    }

    @Test
    public void everyRequestCarriesPlatformDeviceAndSchool() {
        AppHost.launch();
        // Both endpoints called at start carry the same three fields, and tenant_id must equal the
        // school's value in the server data.
        for (String endpoint : new String[]{"sections", "welcomemessages"}) {
            Map<String, String> fields = AppHost.server().lastRequest(endpoint);
            assertEquals("android", fields.get("platform"));
            assertEquals(Application.getInstance().getDeviceUuid(), fields.get("device_id"));
            assertEquals(String.valueOf(data().getAsJsonObject("school").get("tenant_id")), fields.get("tenant_id"));
        }
        assertEquals("1.12.0", AppHost.server().lastRequest("welcomemessages").get("version"));
    }

    @Test
    public void aLaterSyncMergesRemovedMovedSectionsAndNewBadges() {
        JsonObject saved = data().getAsJsonObject("sections").deepCopy();
        try {
            ActivityController<MainActivity> controller = AppHost.launch();
            JsonArray drawer = data().getAsJsonObject("sections").getAsJsonArray("drawer");
            // These edits happen after launch, so only the resync can bring them in.
            drawer.remove(6);                 // maps
            drawer.add(drawer.remove(0));     // news last
            // Holds the highest news id in the server data.
            int newest = 0;
            for (com.google.gson.JsonElement item : data().getAsJsonArray("news")) {
                newest = Math.max(newest, item.getAsJsonObject().get("id").getAsInt());
            }
            // All news but the newest one seen: its badge becomes 1.
            PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putInt("lastnewsId", newest - 1).commit();
            resync(controller);
            List<String> items = AppHost.drawerItems(controller.get());
            assertFalse(items.contains("Maps"));
            // The drawer follows the server's new order, with News moved after Term dates.
            assertTrue(items.indexOf("News") > items.indexOf("Term dates"));
            assertEquals("1", drawerBadge(controller.get(), R.id.nav_news));
        } finally {
            data().add("sections", saved);
        }
    }

    @Test
    public void withTheServerDownTheCachedThenTheDefaultSectionsAreShown() {
        JsonObject saved = data().getAsJsonObject("sections").deepCopy();
        try {
            data().getAsJsonObject("sections").getAsJsonArray("drawer").remove(6);   // maps
            ActivityController<MainActivity> controller = AppHost.launch();
            // With the server stopped, every later sync fails.
            AppHost.server().stop();
            // As a new process would: nothing loaded yet, only the cached copy of the last answer.
            NavigationSectionHolder holder = Application.getInstance().getComponent().getNavigationSectionHolder();
            holder.getPrimarySections().clear();
            holder.getSecondarySections().clear();
            Application.getInstance().setReady(false);
            resync(controller);
            // The cached answer is the one without maps, so News shows and Maps does not.
            assertTrue(AppHost.drawerItems(controller.get()).contains("News"));
            assertFalse(AppHost.drawerItems(controller.get()).contains("Maps"));

            // With the cached copy removed as well, the resync falls back to the default sections,
            // which include Maps in the drawer and Links on the dashboard.
            PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().remove("navigationSections").commit();
            Application.getInstance().setReady(false);
            resync(controller);
            assertTrue(AppHost.drawerItems(controller.get()).contains("Maps"));
            assertTrue(dashboard(controller.get()).contains("Links"));
        } finally {
            data().add("sections", saved);
            try {
                // start can throw IOException, so it is wrapped to keep the finally block valid in
                // a method without a throws clause.
                AppHost.server().start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void aBadgeAbove99ShowsAs99Plus() {
        MainActivity activity = AppHost.launch().get();
        // Adding 100 to the news badge pushes the count above 99, which shows as 99+ in both the
        // drawer and the dashboard.
        Application.getInstance().getComponent().getMessenger().addToBadge("news", 100);
        AppHost.settle();
        assertEquals("99+", drawerBadge(activity, R.id.nav_news));
        assertTrue(dashboard(activity).contains("99+"));
    }
}
