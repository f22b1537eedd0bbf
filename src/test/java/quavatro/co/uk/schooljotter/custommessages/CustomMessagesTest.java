/*
 * Robolectric tests of the dialog the app shows at launch from the "welcome_message" object in the
 * test server data. Each test launches the app, waits for a dialog, checks that its title and
 * content appear, then presses back. The halting test changes the shared server data and resets
 * "halt" to 0 in its finally block, so tests that run later see the dismissible form again.
 */
package quavatro.co.uk.schooljotter.custommessages;

import android.app.Dialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The welcome message / force-update dialog (POST welcomemessages). */
@RunWith(RobolectricTestRunner.class)
public class CustomMessagesTest {

    /**
     * Reads the live server JSON on every call, so a property added through it changes what the
     * next launch receives.
     */
    private static JsonObject message() {
        return AppHost.server().data().getAsJsonObject("welcome_message");
    }

    /** Starts the app and returns the dialog it shows, after checking its texts. */
    private static Dialog startAndCheckDialog() {
        AppHost.launch();
        // Waits until some dialog has been shown, because it appears only after launch work
        // settles.
        AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = AppHost.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains(message().get("title").getAsString()));
        assertTrue(texts.contains(message().get("content").getAsString()));
        return dialog;
    }

    @Test
    public void theUpdateMessageShowsAndCanBeDismissed() {
        Dialog dialog = startAndCheckDialog();
        // Without halt, back closes the dialog and the session ends up inactive.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(Application.getInstance().getSessionActive());
    }

    @Test
    public void aHaltingUpdateCannotBeDismissed() {
        // With halt set to 1, back must leave the dialog open and the session active.
        message().addProperty("halt", 1);
        try {
            Dialog dialog = startAndCheckDialog();
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            assertTrue(Application.getInstance().getSessionActive());
        } finally {
            // Runs even when an assertion fails, so a failing test cannot leave the halting
            // message in place.
            message().addProperty("halt", 0);
        }
    }
}
