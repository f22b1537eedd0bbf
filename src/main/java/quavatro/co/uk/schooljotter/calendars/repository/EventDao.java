package quavatro.co.uk.schooljotter.calendars.repository;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;

/**
 * Event storage. Merge, incremental reads and window deletion take a SyncWindow, while insert,
 * update, delete and the calendar id lookup do not.
 */
public interface EventDao
{
    int insertEvent(long calendarId, CalendarEvent payload);
    int getOrCreateCalendarId();
    List<CalendarEvent> mergeEvents(int calendarId, List<CalendarEvent> payload, SyncWindow window);
    List<CalendarEvent> getEventsSince(long calendarId, SyncWindow window);
    void deleteEventsInWindow(int calendarId, SyncWindow window);
    void deleteEvent(long eventId);
    void updateEvent(long calendarId, CalendarEvent payload);
}
