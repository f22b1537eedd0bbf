/*
 * Sync contract over a SyncWindow: fetchEvents supplies event lists as an RxJava Observable, and
 * storeEvents accepts a list for a window.
 */
package quavatro.co.uk.schooljotter.calendars.repository;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;

public interface EventSyncSource
{
    Observable<List<CalendarEvent>> fetchEvents(SyncWindow syncWindow);
    void storeEvents(List<CalendarEvent> events, SyncWindow syncWindow);
}
