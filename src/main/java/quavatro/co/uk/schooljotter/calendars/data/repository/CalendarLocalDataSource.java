/*
 * EventDao backed by the device calendar through CalendarProviderClient. Events are converted to
 * EventQuery by CalendarSummaryMapper before inserts and updates, and reads return CalendarEvent
 * objects.
 */
package quavatro.co.uk.schooljotter.calendars.data.repository;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarProviderClient;
import quavatro.co.uk.schooljotter.calendars.data.entities.mapper.CalendarSummaryMapper;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.general.data.provider.EventQuery;

public class CalendarLocalDataSource implements EventDao {

    private CalendarProviderClient provider;
    private CalendarSummaryMapper eventMapper;

    public CalendarLocalDataSource(CalendarProviderClient provider) {
        this.provider = provider;
        this.eventMapper = new CalendarSummaryMapper();
    }

    @Override
    public void deleteEvent(long id) {
        provider.deleteEvent(id);
    }

    /**
     * Returns the provider row id of the new event, or -1 when the insert returns no URI.
     */
    @Override public int insertEvent(long calendarId, CalendarEvent event) {
        return provider.insertEvent(calendarId, eventMapper.map(event));
    }

    /**
     * The event's getEventId is used as the provider row id; the updated-row count is discarded.
     */
    @Override public void updateEvent(long calendarId, CalendarEvent updatedEvent) {
        provider.updateEvent(calendarId, updatedEvent.getEventId(), eventMapper.map(updatedEvent));

    }

    /**
     * Deletes every provider event of this calendar that lies wholly inside the window, using each
     * event's version number as the row id.
     */
    @Override public void deleteEventsInWindow(int calendarId, SyncWindow syncWindow) {
        // Uses the same fully-inside selection as getEventsSince, so events crossing a window edge
        // are kept.
        List<CalendarEvent> oldEvents = provider.queryEvents(new EventQuery(), calendarId, syncWindow);
        for(CalendarEvent oldEvent : oldEvents) {
            provider.deleteEvent(oldEvent.getVersionNumber());
        }
    }

    /**
     * Returns events wholly inside the window, that is, starting at or after its start and ending
     * at or before its end.
     */
    @Override public List<CalendarEvent> getEventsSince(long calendarId, SyncWindow syncWindow) {
        return provider.queryEvents(new EventQuery(), calendarId, syncWindow);

    }

    @Override public int getOrCreateCalendarId() {
        return provider.getOrCreateCalendarId();
    }

    /**
     * Inserts each event and stores the returned row id with setVersion, which is the number
     * deleteEventsInWindow later deletes by; a failed insert stores -1. Returns the same list,
     * with its events changed in place.
     */
    @Override public List<CalendarEvent> mergeEvents(int calendarId, List<CalendarEvent> newEvents, SyncWindow syncWindow) {
        for(CalendarEvent event : newEvents) {
            int insertedId = insertEvent(calendarId, event);
            event.setVersion(insertedId);
        }

        return newEvents;
    }
}
