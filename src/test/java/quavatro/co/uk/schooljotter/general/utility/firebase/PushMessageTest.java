/*
 * Tests the push message flow on Robolectric. push starts the app's service with a MESSAGING_EVENT
 * intent whose "json" extra carries category, title, description and id, then waits for a new
 * notification. The tests read the notification texts and the news badge in the drawer. They
 * deliver saved content intents to the running activity through controller.newIntent, and check
 * that Gson reads the message id in either form.
 */
package quavatro.co.uk.schooljotter.general.utility.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.alerts.ui.AlertsFragment;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import quavatro.co.uk.schooljotter.news.ui.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push message to notification and badge, and the notification's tap. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The Robolectric shadow records every notification the app posts, which push counts and reads
     * by id.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) Application.getInstance().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Delivers a push message as Firebase does and waits for its notification. */
    private static Notification push(String category, String title, int id) {
        Application app = Application.getInstance();
        // Counts notifications first, so the wait below ends only when this message has added one.
        int before = notifications().size();
        // The JSON is built by concatenation, so category and title must not contain quotes.
        // setPackage limits the intent to this app's service.
        app.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName())
                .putExtra("json", "{\"category\":\"" + category + "\",\"title\":\"" + title
                        + "\",\"description\":\"Read all about it\",\"id\":" + id + "}"));
        AppHost.settleUntil(() -> notifications().size() > before);
        // Reads the notification posted under the message id.
        return notifications().getNotification(id);
    }

    private static String newsBadge(MainActivity activity) {
        // The badge is the action view of the nav_news drawer item; when it shows no text, the
        // count is taken as "0".
        List<String> texts = AppHost.visibleTexts(AppHost.drawer(activity).getMenu().findItem(R.id.nav_news).getActionView());
        return texts.isEmpty() ? "0" : texts.get(0);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper);
    }

    @Test
    public void aPushMessageShowsANotificationAndRaisesTheBadge() {
        MainActivity activity = AppHost.launch().get();
        // Reads the badge before the push, so the check below expects exactly one more.
        int badge = Integer.parseInt(newsBadge(activity));
        Notification notification = push("news", "Sports day", 41);
        assertEquals(activity.getString(R.string.notification_title_news, "Sports day"),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read all about it", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Settles once more so the badge can update after the notification is posted.
        AppHost.settle();
        assertEquals(String.valueOf(badge + 1), newsBadge(activity));
    }

    @Test
    public void tappingTheNotificationOpensItsSectionOrReloadsIt() {
        ActivityController<MainActivity> controller = AppHost.launch();
        Notification older = push("news", "Sports day", 41);
        // Pushes an alert as well and keeps its saved content intent for the last step.
        Intent alert = shadowOf(push("alert", "Snow day", 43).contentIntent).getSavedIntent();
        // Delivers the older news notification's intent to the running activity, which must switch
        // to the news screen.
        controller.newIntent(shadowOf(older.contentIntent).getSavedIntent());
        AppHost.settleUntil(() -> shown(controller.get()) instanceof NewsFragment);
        assertTrue(shown(controller.get()) instanceof NewsFragment);

        // Keeps this request map so that assertNotSame can show a later news request was recorded.
        Map<String, String> lastNewsRequest = AppHost.server().lastRequest("news");
        // A news intent arriving while news is already shown makes the section load again rather
        // than change screens.
        controller.newIntent(shadowOf(push("news", "Concert", 42).contentIntent).getSavedIntent());
        AppHost.settle();
        assertNotSame(lastNewsRequest, AppHost.server().lastRequest("news"));

        // An intent that names the section alone opens it as well.
        controller.newIntent(new Intent(alert.getAction()).setComponent(alert.getComponent())
                .putExtra("notificationNavigation", alert.getStringExtra("notificationNavigation")));
        // An intent with only the action, component and "notificationNavigation" extra from the
        // alert is enough to open alerts.
        AppHost.settleUntil(() -> shown(controller.get()) instanceof AlertsFragment);
        assertTrue(shown(controller.get()) instanceof AlertsFragment);
    }

    @Test
    public void theMessageIdMayBeANumberOrANumericString() {
        // Uses the app's own Gson, so whatever adapters it registers take part.
        com.google.gson.Gson gson = Application.getInstance().getComponent().getGson();
        String message = "{\"category\":\"alert\",\"title\":\"t\",\"description\":\"d\",\"id\":";
        assertEquals(7, gson.fromJson(message + "7}", NotificationSettings.class).getNotificationId());
        // The id as the JSON string "7" gives the same 7 as the number.
        assertEquals(7, gson.fromJson(message + "\"7\"}", NotificationSettings.class).getNotificationId());
    }
}
