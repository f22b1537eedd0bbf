/*
 * Completable that runs one sync of a fetched event list when subscribed. It resolves the calendar
 * id from the syncer's store, runs syncEvents on the subscribing thread and then signals
 * completion.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import android.util.Log;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;

final class SyncCompletable implements CompletableSource {
    /**
     * Raw list as emitted by the repository. It is passed to syncEvents unchecked as a
     * List<CalendarEvent>.
     */
    private final List events;

    private final SyncWindow request;
    private final EventSyncer syncer;

    private SyncCompletable(EventSyncer syncer, List events, SyncWindow request) {
        this.syncer = syncer;
        this.events = events;
        this.request = request;
    }

    public static CompletableSource create(EventSyncer syncer, List events, SyncWindow request) {
        return new SyncCompletable(syncer, events, request);
    }

    @Override
    public void subscribe(CompletableObserver e) {
        try {
            // The calendar id is looked up, or the calendar created, for this sync.
            int calendarId = syncer.store.getOrCreateCalendarId();
            Log.d("calendar", " completable thread " + Thread.currentThread().getName());
            syncer.syncEvents(events, calendarId, request);
            e.onComplete();
        } catch (SecurityException se) {
            e.onError(se);
        }


    }

}
