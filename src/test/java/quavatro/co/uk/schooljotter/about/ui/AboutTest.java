/*
 * Opens the about section from the drawer and checks its texts, logo, link buttons, share button
 * and the long-press info dialog. The tap helper finds a button by its label, clicks the icon next
 * to it, reads the intent it started and resumes the activity, so several buttons can be tapped in
 * a row on the same controller.
 */
package quavatro.co.uk.schooljotter.about.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;

/** The about screen, its buttons and its hidden app-info dialog. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /** The text view showing the text. */
    private static View withText(View root, String text) {
        // Depth first, with children searched before the root, so the first match in child order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // contentEquals compares characters only, so styled text still matches a plain string.
        return root instanceof TextView && text.contentEquals(((TextView) root).getText()) ? root : null;
    }

    /**
     * Taps the button's icon (the part that takes clicks) and returns the intent it started; the
     * app then comes back to the front.
     */
    private static Intent tap(ActivityController<MainActivity> controller, String button) {
        // The icon is found under the label's parent. If no view has the label, this throws a
        // NullPointerException.
        View label = withText(controller.get().getWindow().getDecorView(), button);
        AppHost.find((View) label.getParent(), ImageView.class).performClick();
        AppHost.settle();
        // getNextStartedActivity removes the intent it returns, so each tap reads only its own
        // intent.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // Pausing and resuming mimics coming back from the opened page before the next tap.
        controller.pause().resume();
        return started;
    }

    @Test
    public void aboutShowsTheAppAndItsButtonsOpenPagesAndShare() {
        ActivityController<MainActivity> controller = AppHost.launch();
        AppHost.openSection(controller.get(), "about");
        View root = controller.get().getWindow().getDecorView();
        List<String> texts = AppHost.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains(
                "School keeps you up to date with the school's news, events, alerts and more, all in one place."));
        assertTrue(texts.toString(), texts.contains("Version 1.12.0"));
        assertNotNull(((ImageView) root.findViewById(R.id.imageview_about_logo)).getDrawable());

        // Each pair holds a button label and the url extra its browser intent must carry.
        String[][] pages = {{"Website", "https://www.example.com/"}, {"Follow us", "https://www.example.com/facebook"},
                {"Updates", "https://www.example.com/twitter"}};
        for (String[] page : pages) {
            Intent started = tap(controller, page[0]);
            assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(page[1], started.getStringExtra("url"));
        }

        // The share button starts an intent only when an activity takes ACTION_SEND with
        // text/plain, so such a handler is installed first.
        AppHost.addHandler("org.example.share", new Intent(Intent.ACTION_SEND).setType("text/plain"));
        Intent share = tap(controller, "Share");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text ends with a store link built from the app's package name.
        assertEquals("Keep up to date with our school on your phone: http://play.google.com/store/apps/details?id="
                + controller.get().getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void longPressOnTheTextShowsTheAppInfo() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "about");
        View content = activity.findViewById(R.id.scrollview_content);
        // Only a down event is sent, with no up. Idling the main looper for 2 seconds passes the
        // long-press timeout, which brings up the dialog.
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The cast assumes the latest dialog is the support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = AppHost.visibleTexts(dialog.getWindow().getDecorView());
        assertEquals("App info", texts.get(0));
        // Only the start is matched, so lines after the bundle id are not checked. The API URL
        // must equal the server's base URL.
        assertTrue(texts.toString(), texts.get(1).startsWith("App version: 1.12.0\nCode version: 103\nSchool id: 8802\nAPI URL: "
                + AppHost.server().baseUrl() + "\nBundle id: " + activity.getPackageName() + "\n"));
    }
}
