/*
 * Tests EventSyncer.syncEvents against a recording device DAO and a server source. Every call the
 * syncer makes is logged in order in calls, and the device's current events come from onDevice.
 * The first step checks the paths for an empty fetch and for an empty device. The second step
 * checks, key by key, which device events are updated, deleted or inserted.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;

import static org.junit.Assert.assertEquals;

public class EventSyncerTest {

    /**
     * The log lines are compared as exact ordered lists, so call order matters.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Replaced between steps; getEventsSince returns whatever it holds at the time.
     */
    private List<CalendarEvent> onDevice = new ArrayList<>();

    /** The device calendar and the server as the syncer sees them, writing down what it asks of them. */
    private final EventDao device = new EventDao() {
        @Override public int insertEvent(long calendarId, CalendarEvent event) { calls.add("insert " + event.getTitle()); return 0; }
        // Calendar id 7, the same id the test passes to syncEvents.
        @Override public int getOrCreateCalendarId() { return 7; }
        // Logs only the count and returns the events unchanged, so the list passed to the next
        // call is the fetched list itself.
        @Override public List<CalendarEvent> mergeEvents(int calendarId, List<CalendarEvent> events, SyncWindow window) { calls.add("merge " + events.size()); return events; }
        @Override public List<CalendarEvent> getEventsSince(long calendarId, SyncWindow window) { return onDevice; }
        @Override public void deleteEventsInWindow(int calendarId, SyncWindow window) { calls.add("clear " + calendarId); }
        @Override public void deleteEvent(long rowId) { calls.add("delete " + rowId); }
        @Override public void updateEvent(long calendarId, CalendarEvent event) { calls.add("update " + event.getTitle()); }
    };
    private final EventSyncSource server = new EventSyncSource() {
        // Emits nothing; the test hands events to syncEvents directly.
        @Override public Observable<List<CalendarEvent>> fetchEvents(SyncWindow window) { return Observable.empty(); }
        @Override public void storeEvents(List<CalendarEvent> events, SyncWindow window) { calls.add("store " + events.size()); }
    };
    private final EventSyncer syncer = new EventSyncer(device, server, null, null);

    private static CalendarEvent event(int key, String title, long start) {
        CalendarEvent event = new CalendarEvent();
        // The version acts as the key matched against the device's events.
        event.setVersion(key);
        event.setTitle(title);
        event.setStartTime(start);
        // Each event lasts one millisecond, so start and end change together when the start
        // changes.
        event.setEndTime(start + 1);
        event.setLocation("");
        event.setDescription("");
        return event;
    }

    @Test
    public void deviceEventsAreInsertedUpdatedAndDeletedByKey() {
        // Nothing fetched: the school's events in the window are removed from the device.
        syncer.syncEvents(Collections.<CalendarEvent>emptyList(), 7, new SyncWindow());
        // Nothing on the device yet: every fetched event is inserted and the result stored.
        syncer.syncEvents(new ArrayList<>(Arrays.asList(event(0, "Fair", 1), event(0, "Concert", 2))), 7, new SyncWindow());
        // Traced: the empty fetch clears calendar 7. With nothing on the device, the two events go
        // through a single merge and are then stored, so no separate insert calls appear.
        assertEquals(Arrays.asList("clear 7", "merge 2", "store 2"), calls);

        // Otherwise matched keys update what changed, device-only keys are deleted, server-only ones inserted.
        calls.clear();
        onDevice = new ArrayList<>(Arrays.asList(event(5, "Fair", 1), event(6, "Concert", 2), event(8, "Trip", 3)));
        syncer.syncEvents(new ArrayList<>(Arrays.asList(event(5, "Fair", 1), event(6, "Concert", 9), event(0, "Swim", 4))), 7, new SyncWindow());
        // Traced: key 5 is equal on both sides, so it is left alone. Key 6's start moved from 2 to
        // 9, so it is updated. Key 8 is on the device only and is deleted. Swim has key 0, matches
        // nothing and is inserted; deletes come first, then updates, then inserts.
        assertEquals(Arrays.asList("delete 8", "update Concert", "insert Swim"), calls);
    }
}
