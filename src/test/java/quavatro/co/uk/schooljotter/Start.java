/*
 * Drives the app by hand through system properties, in a fixed order: launch, optional drawer
 * section, optional push message with optional taps, optional calendar sync, then a report of the
 * topmost screen and a PNG of it. Each step settles the app before the next one, so a push is
 * handled after any section switch and the sync runs after the push. The report covers the toolbar
 * title, the drawer for MainActivity, the visible texts and any showing dialog.
 */
package quavatro.co.uk.schooljotter;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric with the server stand-in, prints what the screen shows
 * and saves it as target/screen.png. -Dsection=NAME taps that drawer section first. -Dpush=JSON
 * delivers a push message as Firebase does (data "json", e.g. {"category":"news","title":"Sports
 * day","description":"Read all about it","id":41}) and prints its notification; -Dtap=true then taps it.
 * mvn test -Dtest=Start [-Dsection=news] [-Dpush=JSON [-Dtap=true]]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = AppHost.launch();
        Activity activity = controller.get();
        // An empty property counts as absent, so -Dsection= does nothing.
        String section = System.getProperty("section");
        if (section != null && !section.isEmpty()) {
            AppHost.openSection(activity, section);
        }
        String push = System.getProperty("push");
        if (push != null && !push.isEmpty()) {
            ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
            // The intent has no component, so AppHost.settle resolves it through the package
            // manager to the service whose filter takes this action. setPackage limits that lookup
            // to the app itself.
            activity.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName()).putExtra("json", push));
            // Settles for up to 15 seconds until a notification appears. If none comes, the loop
            // below prints nothing.
            AppHost.settleUntil(() -> notifications.size() > 0);
            for (Notification notification : notifications.getAllNotifications()) {
                System.out.println("== Notification: " + notification.extras.get(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.get(Notification.EXTRA_TEXT));
                // Boolean.getBoolean reads a system property and is true only for "true", ignoring
                // case.
                if (Boolean.getBoolean("tap")) {
                    // The notification's saved intent is handed to the running MainActivity
                    // through newIntent instead of starting a new activity. Each notification is
                    // tapped in turn.
                    controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
                    AppHost.settle();
                }
            }
        }
        if (Boolean.getBoolean("sync")) {
            syncCalendar(activity);
        }
        // Follows any activity the main one started, so the report describes the screen on top.
        Activity shown = AppHost.shownActivity(activity);
        Toolbar toolbar = AppHost.find(shown.getWindow().getDecorView(), Toolbar.class);
        // The top activity may have no Toolbar, in which case only its class name is printed.
        System.out.println("== Screen: " + shown.getClass().getSimpleName()
                + (toolbar != null ? " \"" + toolbar.getTitle() + "\"" : ""));
        if (shown instanceof MainActivity) {
            System.out.println("== Drawer: " + AppHost.drawerItems(shown));
        }
        System.out.println("== Texts: " + AppHost.visibleTexts(shown.getWindow().getDecorView()));
        // The latest dialog may already be dismissed, so only one still showing is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        }
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws.
        AppHost.savePng(shown, "target/screen.png");
        System.out.println("== Saved target/screen.png");
    }

    /**
     * -Dsync=true: as the user would in the settings, grants calendar access and switches the sync
     * on; then the sync the app scheduled runs as the sync manager runs it, and the device
     * calendar's events are printed.
     */
    private static void syncCalendar(Activity activity) throws Exception {
        // Permissions and the preference are both in place before the sync starts; commit writes
        // synchronously, unlike apply.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("calendarSynchronisation", true).commit();
        android.accounts.Account account = android.accounts.AccountManager.get(activity)
                .getAccountsByType(activity.getString(com.quavatro.schooljotter.ballynahinch8802.R.string.accountType))[0];
        // startSync sets the calling uid to the system uid, as the sync manager's calls carry, and
        // settles once.
        AppHost.startSync(AppHost.bindSyncAdapter(), account,
                activity.getString(com.quavatro.schooljotter.ballynahinch8802.R.string.authority));
        java.util.List<String> events = new java.util.ArrayList<>();
        // Calendar rows may be written after the first settle, so this polls up to 20 settle
        // rounds and stops at the first non-empty query.
        for (int round = 0; round < 20 && events.isEmpty(); round++) {
            AppHost.settle();
            try (android.database.Cursor cursor = activity.getContentResolver().query(android.provider.CalendarContract.Events.CONTENT_URI,
                    new String[]{"title", "dtstart"}, null, null, "dtstart")) {
                while (cursor.moveToNext()) {
                    // Column 0 is the title and column 1 is dtstart in epoch milliseconds, and
                    // rows come sorted by dtstart.
                    events.add(cursor.getString(0) + " @ " + new java.util.Date(cursor.getLong(1)));
                }
            }
        }
        System.out.println("== Device calendar (" + account.name + "): " + events);
    }
}
