package quavatro.co.uk.schooljotter.calendars.repository;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;

/**
 * Event storage. Merge, incremental reads and sync marking take a SyncWindow, while insert,
 * update, delete and count do not.
 */
public interface EventDao
{
    int insertEvent(long localEventId, CalendarEvent payload);
    int count();
    List<CalendarEvent> mergeEvents(int server, List<CalendarEvent> payload, SyncWindow window);
    List<CalendarEvent> getEventsSince(long localEventId, SyncWindow window);
    void markSynced(int id, SyncWindow window);
    void deleteEvent(long eventId);
    void updateEvent(long localEventId, CalendarEvent payload);
}
