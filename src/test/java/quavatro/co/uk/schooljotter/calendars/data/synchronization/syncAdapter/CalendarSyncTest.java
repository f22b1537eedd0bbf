/*
 * Runs the calendar sync adapter the way the sync manager does and checks the device calendar
 * against the events on AppHost's server. sync() starts a sync and then repeatedly settles and
 * reads event titles from the calendar provider until a condition holds and a result is reported.
 * The test runs one sync with syncing switched off and one with it on, then edits the server's
 * events and syncs again. Last it stops the server to check the error result. The server data is
 * edited in place and restored in finally blocks so that its contents match what they were before
 * the test.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ISyncAdapter;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import io.realm.Realm;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.data.realm.model.EventRealmObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

    /**
     * The Robolectric application; its content resolver, preferences and permissions are the ones
     * the sync adapter sees.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts a sync as the sync manager does, then lets its work run until the device's event titles are as expected
     * and the sync is reported finished without an error.
     */
    private List<String> sync(ISyncAdapter adapter, Account account, Predicate<List<String>> done) throws Exception {
        // The reference stays null until the adapter reports its SyncResult.
        AtomicReference<SyncResult> result = AppHost.startSync(adapter, account, app.getString(R.string.authority));
        // Polls for up to 20 seconds, settling background work each round, because the sync
        // finishes asynchronously.
        long deadline = System.currentTimeMillis() + 20000;
        List<String> titles;
        do {
            AppHost.settle();
            titles = column(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE);
        } while (!(done.test(titles) && result.get() != null) && System.currentTimeMillis() < deadline);
        // If the deadline passes before a result arrives, result.get() is null and this line
        // throws, so a hang also fails the test.
        assertFalse(result.get().hasError());
        return titles;
    }

    private List<String> column(Uri uri, String name) {
        List<String> values = new ArrayList<>();
        // The projection has a single column, so index 0 reads it; try-with-resources closes the
        // cursor.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{name}, null, null, null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    @Test
    public void everySyncMakesTheDeviceCalendarMatchTheSchoolsEvents() throws Exception {
        AppHost.launch();
        // Launching the app must already have added the account, and its periodic sync must be
        // registered for the authority.
        Account account = AccountManager.get(app).getAccountsByType(app.getString(R.string.accountType))[0];
        assertEquals("SchoolJotterSyncAccount", account.name);
        assertFalse(ContentResolver.getPeriodicSyncs(account, app.getString(R.string.authority)).isEmpty());
        ISyncAdapter adapter = AppHost.bindSyncAdapter();

        // Switched off in the settings: a sync writes nothing.
        assertEquals(0, sync(adapter, account, List::isEmpty).size());
        // No calendar row either: a sync while switched off does not even create the school's
        // calendar.
        assertEquals(0, column(CalendarContract.Calendars.CONTENT_URI, CalendarContract.Calendars.NAME).size());

        // commit writes synchronously, so the adapter sees the setting on the next sync.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("calendarSynchronisation", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The window runs from a month back to six months ahead: every event but the one 40 days back.
        List<String> titles = sync(adapter, account, list -> list.size() == 11);
        assertEquals(11, titles.size());
        assertTrue(titles.contains("School concert") && !titles.contains("Class 3 assembly"));
        // The device calendar is named after the school-id integer resource.
        assertEquals(String.valueOf(app.getResources().getInteger(R.integer.school_id)),
                column(CalendarContract.Calendars.CONTENT_URI, CalendarContract.Calendars.NAME).get(0));
        // The local Realm store holds the same 11 events that were written to the device.
        assertEquals(11, Realm.getDefaultInstance().where(EventRealmObject.class).findAll().size());

        // The school renames one event and drops another; the same adapter syncs again.
        JsonArray events = AppHost.server().data().getAsJsonArray("calendars");
        // A deep copy, so the edits below cannot change the saved events.
        JsonArray saved = events.deepCopy();
        try {
            // Index 6 is removed after index 5 is renamed, and removal does not shift index 5, so
            // the two edits hit different events.
            events.get(5).getAsJsonObject().addProperty("title", "Choir practice moved");
            JsonElement dropped = events.remove(6);
            assertEquals("School concert", dropped.getAsJsonObject().get("title").getAsString());
            titles = sync(adapter, account, list -> list.size() == 10 && list.contains("Choir practice moved"));
            assertEquals(10, titles.size());
            assertTrue(titles.contains("Choir practice moved") && !titles.contains("Choir practice")
                    && !titles.contains("School concert"));
            // The second sync reuses the existing calendar rather than adding one.
            assertEquals(1, column(CalendarContract.Calendars.CONTENT_URI, CalendarContract.Calendars.NAME).size());
        } finally {
            // The array is emptied and refilled in place, so the server keeps holding the same
            // object and sees the restored events.
            while (events.size() > 0) {
                events.remove(0);
            }
            events.addAll(saved);
        }

        // With the school's server out of reach the sync ends with an error, for the sync manager to try again.
        AppHost.server().stop();
        try {
            AtomicReference<SyncResult> result = AppHost.startSync(adapter, account, app.getString(R.string.authority));
            AppHost.settleUntil(() -> result.get() != null);
            assertTrue(result.get().hasError());
            assertEquals(10, column(CalendarContract.Events.CONTENT_URI, CalendarContract.Events.TITLE).size());
        } finally {
            // Restarted in finally so that later tests reach the server even if an assertion here
            // fails.
            AppHost.server().start();
        }
    }
}
