/*
 * Opens the alerts section and checks the first page request, the first row's texts, the last-seen
 * id and the drawer badge. A second test pads the server data to test paging and a refresh, and a
 * third removes the data to test the error text. Tests that change the server's JSON put it back
 * in finally, because AppHost keeps one server for every test in the run.
 */
package quavatro.co.uk.schooljotter.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.presentation.navigation.NavigationSection;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatHelper;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/** The alerts list from the drawer, its pages, its refresh and the alerts badge. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    private static LastIdStore lastIds() {
        return Application.getInstance().getComponent().getLastIdStore();
    }

    /**
     * Looks the badge up among the component's primary sections by id name and throws an
     * AssertionError if none is named alerts.
     */
    private static int alertsBadge() {
        for (NavigationSection section : Application.getInstance().getComponent().getNavigationSectionHolder().getPrimarySections()) {
            if ("alerts".equals(section.getIdName())) {
                return section.getBadge();
            }
        }
        throw new AssertionError("no alerts section");
    }

    private static RecyclerView list(Activity activity) {
        return AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void drawerOpensAlertsNewestFirstAndClearsTheBadge() {
        Activity activity = AppHost.launch().get();
        // Before the section opens, the badge shows the server's alerts as unseen.
        assertEquals(6, alertsBadge());
        AppHost.openSection(activity, "alerts");

        // The first page is requested with limit 20 at offset 0.
        assertEquals("20", AppHost.server().lastRequest("alerts").get("limit"));
        assertEquals("0", AppHost.server().lastRequest("alerts").get("offset"));
        List<String> texts = AppHost.visibleTexts(list(activity).getChildAt(0));
        assertTrue(texts.toString(), texts.contains("Snow is forecast. Check the app at 7am for any closure."));
        assertTrue(texts.toString(), texts.contains("Closures"));
        // The expected date goes through the same formatter the list uses, so the check does not
        // depend on the current time.
        assertTrue(texts.toString(), texts.contains(DateFormatHelper.formatRelativeDate(1797426600000L, "alerts", new DefaultDateFormatter())));
        // Opening the list stores the newest alert id as seen, and that clears the badge.
        assertEquals(66, lastIds().getLastId("alerts"));
        assertEquals(0, alertsBadge());
    }

    @Test
    public void scrollingLoadsTheNextPageAndRefreshRefetchesTheFirst() {
        // This mutates the server's shared data, and the finally block restores the copy.
        JsonArray alerts = AppHost.server().data().getAsJsonArray("alerts");
        JsonArray original = alerts.deepCopy();
        // Adds 24 alerts with ids 1 to 24, so the list holds more than one page.
        for (int id = 1; id <= 24; id++) {
            JsonObject alert = new JsonObject();
            alert.addProperty("id", id);
            alert.addProperty("description", "Older alert " + id);
            alert.addProperty("created_at", 1780000000L + id);
            alerts.add(alert);
        }
        try {
            Activity activity = AppHost.launch().get();
            AppHost.openSection(activity, "alerts");
            RecyclerView list = list(activity);
            // The adapter counts one row beyond the alerts, hence the minus 1: 20 alerts on the
            // first page.
            assertEquals(20, list.getAdapter().getItemCount() - 1);

            // Lowering the stored id makes it visible whether the page load changes it.
            lastIds().saveLastId("alerts", 5);
            // Scrolling far past the end makes the list load the next page, at offset 20.
            list.scrollBy(0, 10000);
            AppHost.settle();
            assertEquals("20", AppHost.server().lastRequest("alerts").get("offset"));
            // The second page adds 10 alerts, giving 30 rows.
            assertEquals(30, list.getAdapter().getItemCount() - 1);
            // Only a first-page load marks the newest alert as seen.
            assertEquals(5, lastIds().getLastId("alerts"));

            // Posting a NamedRequest for alerts refetches offset 0. That first-page load marks id
            // 66 as seen again, and the row count stays at 30.
            EventBus.getDefault().post(new NamedRequest("alerts"));
            AppHost.settle();
            assertEquals("0", AppHost.server().lastRequest("alerts").get("offset"));
            assertEquals(66, lastIds().getLastId("alerts"));
            assertEquals(30, list.getAdapter().getItemCount() - 1);
        } finally {
            // add replaces the alerts property with the saved copy.
            AppHost.server().data().add("alerts", original);
        }
    }

    @Test
    public void failedRequestShowsTheConnectionMessage() {
        JsonArray alerts = AppHost.server().data().getAsJsonArray("alerts");
        // Without the alerts data the test expects the request to fail.
        AppHost.server().data().remove("alerts");
        try {
            Activity activity = AppHost.launch().get();
            AppHost.openSection(activity, "alerts");
            assertTrue(AppHost.visibleTexts(activity.getWindow().getDecorView()).contains("Could not connect to the server."));
        } finally {
            // The removed array is put back, so later tests see the original data.
            AppHost.server().data().add("alerts", alerts);
        }
    }
}
