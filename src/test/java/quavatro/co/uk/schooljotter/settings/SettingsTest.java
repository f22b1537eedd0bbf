/*
 * Drives the notification settings screen. Toggling news categories sends disable and enable
 * requests, and a toggle reverts with an error message when the server rejects it. The sound
 * toggle is stored in preferences, and calendar sync asks for calendar permissions before it
 * stores its flag and requests a sync. The main field keeps the launched activity so openSettings
 * can reuse it, going to news and back to rebuild the screen.
 */
package quavatro.co.uk.schooljotter.settings;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.Arrays;
import java.util.Map;

import quavatro.co.uk.jotterviews.buttons.ToggleRoundedButton;
import quavatro.co.uk.schooljotter.AppHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification settings, from the drawer against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set on the first openSettings call; JUnit makes a new instance for each test, so every test
     * starts with it null.
     */
    private Activity main;

    /**
     * Later calls switch to news first, so the settings list is built and loaded again from the
     * server.
     */
    private RecyclerView openSettings() {
        if (main == null) {
            main = AppHost.launch().get();
            AppHost.openSection(main, "settings");
        } else {
            AppHost.openSection(main, "news");
            AppHost.openSection(main, "settings");
        }
        // The list holds the section rows, and a section expands to show its categories when
        // tapped.
        return main.findViewById(R.id.recyclerview_pushsections);
    }

    /** Taps a category row of the expanded section and returns it. */
    private static ToggleRoundedButton tap(RecyclerView sections, int position) {
        // Children are read by position, so the section must already be expanded and its rows laid
        // out.
        ToggleRoundedButton category = (ToggleRoundedButton) sections.getChildAt(position);
        category.performClick();
        AppHost.settle();
        return category;
    }

    @Test
    public void categoryTogglesAreSavedReportedBackAndRevertedOnError() {
        RecyclerView sections = openSettings();
        assertEquals(Arrays.asList("News", "Newsletters", "Notices"), AppHost.visibleTexts(sections));
        // Tapping News expands it: the section row stays and its three categories follow it.
        sections.getChildAt(0).performClick();
        AppHost.settle();
        assertEquals(Arrays.asList("News", "School life", "Sport", "Music and drama"), AppHost.visibleTexts(sections));

        assertFalse(tap(sections, 2).isChecked()); // Sport off, at once
        Map<String, String> saved = AppHost.server().lastRequest("settings/disable_notifications_for_section_categories");
        assertEquals("news", saved.get("section_name"));
        // Sport is sent as category id 2, together with the section name.
        assertEquals("2", saved.get("categories_ids"));

        // Reopening fetches the settings again, so Sport still being off shows the server kept the
        // change.
        sections = openSettings();
        sections.getChildAt(0).performClick();
        AppHost.settle();
        assertFalse(((ToggleRoundedButton) sections.getChildAt(2)).isChecked()); // as the server reports it

        JsonArray news = AppHost.server().data().getAsJsonObject("categories").getAsJsonArray("news");
        JsonElement schoolLife = news.remove(0); // the server no longer knows the category: it answers an error
        try {
            // After the failed request, School life is back on and the saving error text appears
            // in the window.
            assertTrue(tap(sections, 1).isChecked());
            assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.settings_saving_error)));
        } finally {
            // Returns the category to the server data, now at the end of the array.
            news.add(schoolLife);
        }
        assertTrue(tap(sections, 2).isChecked()); // Sport on again
        assertEquals("2", AppHost.server().lastRequest("settings/enable_notifications_for_section_categories").get("categories_ids"));
    }

    @Test
    public void soundIsKeptAndCalendarSyncAsksForPermissionsThenSyncs() {
        // The switches are the children of the first ToggleRoundedButton's parent, with sound at
        // index 0 and calendar at 1.
        ViewGroup switches = (ViewGroup) AppHost.find(openSettings().getRootView(), ToggleRoundedButton.class).getParent();
        ToggleRoundedButton sound = (ToggleRoundedButton) switches.getChildAt(0);
        ToggleRoundedButton calendar = (ToggleRoundedButton) switches.getChildAt(1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);

        sound.performClick();
        AppHost.settle();
        // Sound defaults to true here, so reading false proves the tap stored it as off.
        assertFalse(preferences.getBoolean("notificationSound", true));

        calendar.performClick(); // not allowed yet: asks, and stays off
        AppHost.settle();
        assertArrayEquals(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertFalse(calendar.isChecked());

        // With both permissions granted, the second tap turns sync on, stores the flag and
        // requests one sync for the first account on the app's authority.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        calendar.performClick();
        AppHost.settle();
        assertTrue(preferences.getBoolean("calendarSynchronisation", false));
        Account account = AccountManager.get(main).getAccounts()[0];
        assertEquals(1, ShadowContentResolver.getStatus(account, main.getString(R.string.authority)).syncRequests);
    }
}
