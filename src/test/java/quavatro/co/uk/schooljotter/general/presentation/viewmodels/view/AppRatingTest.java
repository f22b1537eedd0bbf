/*
 * Tests the rating prompt, which appears when the stored launch count equals the configured
 * threshold. launchAs writes "launchCount" into PreferenceStore before launching, so the app reads
 * that value at start. showing then finds the prompt by its text among all dialogs shown so far.
 * answer presses a button, and each test follows the chain of dialogs to check the intent started
 * and the stored flags. addHandler registers an activity for the store or mail intent before the
 * answer that starts it.
 */
package quavatro.co.uk.schooljotter.general.presentation.viewmodels.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/** The app-rating prompt on the configured launch. */
@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {

    private static PreferenceStore preferences() {
        return Application.getInstance().getComponent().getPreferenceStore();
    }

    /** The shown dialog with the text, or null. */
    private static AlertDialog showing(String text) {
        // getShownDialogs also returns dialogs already closed, so only those still showing and
        // containing the text count; the first match is cast to AlertDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppHost.visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** Launches the app as its launch-th start and returns the prompt shown, or null. */
    private static AlertDialog launchAs(int launch) {
        // Must precede launch, because the count is read when the app starts.
        preferences().putInt("launchCount", launch);
        AppHost.launch();
        // Returns null when the launch shows no prompt, which is how the below-threshold case is
        // detected.
        return showing("Are you happy with the app?");
    }

    private static void answer(AlertDialog dialog, int button) {
        // A dialog with its own button_positive view uses a custom layout, so its ids are clicked.
        // Positive maps to button_positive, neutral to button_neutral and any other value to
        // button_negative. Otherwise the standard AlertDialog button for the constant is clicked.
        if (dialog.findViewById(R.id.button_positive) != null) {
            dialog.findViewById(button == DialogInterface.BUTTON_POSITIVE ? R.id.button_positive
                    : button == DialogInterface.BUTTON_NEUTRAL ? R.id.button_neutral : R.id.button_negative).performClick();
        } else {
            dialog.getButton(button).performClick();
        }
        AppHost.settle();
    }

    private static int threshold() {
        // The threshold comes from resources, so the tests follow whatever value the build
        // configures.
        return Application.getInstance().getResources().getInteger(R.integer.showAppRatingLaunchcount);
    }

    @Test
    public void happyUserIsSentToTheStoreOnce() {
        AlertDialog prompt = launchAs(threshold());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Application.getInstance().getPackageName()));
        AppHost.addHandler("org.example.store", store);
        answer(prompt, DialogInterface.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());
        // A positive answer to the first prompt closes it and opens a second dialog whose "Rate
        // now" button starts the store intent.
        answer(showing("Rate now"), DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(Application.getInstance()).getNextStartedActivity();
        assertEquals(store.getDataString(), started.getDataString());
        // After the store is opened, the stored showRateDialog flag reads true.
        assertTrue(preferences().getBoolean("showRateDialog"));
    }

    @Test
    public void unhappyUserIsAskedForFeedbackByMail() {
        AlertDialog prompt = launchAs(threshold());
        AppHost.addHandler("org.example.mail", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        // A negative answer leads to the feedback question, whose positive button starts an
        // ACTION_SENDTO mail intent.
        answer(prompt, DialogInterface.BUTTON_NEGATIVE);
        answer(showing("Would you like to tell us what could be better?"), DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(Application.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("App feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(preferences().getBoolean("showRateDialog"));
    }

    @Test
    public void remindMeLaterStartsTheCountAgainAndOtherLaunchesAskNothing() {
        // One launch short of the threshold shows no prompt.
        assertNull(launchAs(threshold() - 1));
        answer(launchAs(threshold()), DialogInterface.BUTTON_POSITIVE);
        answer(showing("Remind me later"), DialogInterface.BUTTON_NEUTRAL);
        // "Remind me later" stores 0; the default -1 would show if the key were missing.
        assertEquals(0, preferences().getInt("launchCount", -1));
        assertFalse(preferences().getBoolean("showRateDialog"));
    }
}
