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
        String section = System.getProperty("section");
        if (section != null && !section.isEmpty()) {
            AppHost.openListedSection(activity, section);
        }
        String push = System.getProperty("push");
        if (push != null && !push.isEmpty()) {
            ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
            activity.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.getPackageName()).putExtra("json", push));
            AppHost.settleUntil(() -> notifications.size() > 0);
            for (Notification notification : notifications.getAllNotifications()) {
                System.out.println("== Notification: " + notification.extras.get(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.get(Notification.EXTRA_TEXT));
                if (Boolean.getBoolean("tap")) {
                    controller.newIntent(shadowOf(notification.contentIntent).getSavedIntent());
                    AppHost.settle();
                }
            }
        }
        Activity shown = AppHost.shownActivity(activity);
        Toolbar toolbar = AppHost.find(shown.getWindow().getDecorView(), Toolbar.class);
        System.out.println("== Screen: " + shown.getClass().getSimpleName()
                + (toolbar != null ? " \"" + toolbar.getTitle() + "\"" : ""));
        if (shown instanceof MainActivity) {
            System.out.println("== Drawer: " + AppHost.drawerItems(shown));
        }
        System.out.println("== Texts: " + AppHost.visibleTexts(shown.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog: " + AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        }
        AppHost.savePng(shown, "target/screen.png");
        System.out.println("== Saved target/screen.png");
    }
}
