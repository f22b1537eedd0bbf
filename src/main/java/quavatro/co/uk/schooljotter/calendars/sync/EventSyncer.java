/*
 * Brings the local event store in line with the events fetched for a sync window.
 * buildUseCaseCompletable fetches from the repository. For each emitted list, SyncFlatMapFunction
 * builds a SyncCompletable, which resolves the calendar id through the store field and calls back
 * into syncEvents. syncEvents then deletes, merges or diffs. The diff listener turns each reported
 * difference into an insert, update or delete on the store, all under one calendar id.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.data.diff.DiffListener;
import quavatro.co.uk.schooljotter.general.data.diff.ListDiffer;

public class EventSyncer extends CompletableUseCase<SyncWindow> {

    /**
     * Package-private because SyncCompletable reads the calendar id from the store.
     */
    final EventDao store;
    /**
     * Source of fetched events; it is also written back to after a merge into an empty store.
     */
    private final EventSyncSource repository;

    public EventSyncer(EventDao store, EventSyncSource repository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.store = store;
        this.repository = repository;
    }

    @Override
    protected Completable buildUseCaseCompletable(SyncWindow request) {
        // Each list the repository emits becomes its own SyncCompletable. The result completes
        // once the fetch and every inner sync have completed, and an error from any of them ends
        // it.
        return repository.fetchEvents(request)
                .flatMapCompletable(SyncFlatMapFunction.create(this, request));
    }

    /**
     * An empty or null fetch only deletes the window's events. If nothing is stored locally, the
     * fetched events are merged into the store and the merged result is written back to the
     * repository. Otherwise both lists are diffed.
     */
    void syncEvents(List<CalendarEvent> fetchedList, int calendarId, SyncWindow window) {
        // This read happens before the emptiness check, so the store is queried even when the
        // fetch turns out empty.
        List<CalendarEvent> existingEvents = store.getEventsSince(calendarId, window);
        if (fetchedList == null || fetchedList.size() == 0)
            store.deleteEventsInWindow(calendarId, window);
        else {
            // With nothing stored there is nothing to diff against. mergeEvents returns the list
            // that is pushed back to the repository for the same window.
            if (existingEvents == null || existingEvents.size() == 0) {
                List<CalendarEvent> mergedEvents = store.mergeEvents(calendarId, fetchedList, window);
                repository.storeEvents(mergedEvents, window);
            } else {
                ListDiffer<CalendarEvent> differ = new ListDiffer<>(createListCallback(calendarId));
                // Both lists are sorted in place with the same comparator, highest version first.
                // fetchedList must therefore be modifiable, and the caller sees it reordered.
                Collections.sort(fetchedList, dateComparator());
                Collections.sort(existingEvents, dateComparator());
                // Stored events are passed first and fetched events second. The listener's
                // callbacks act on the store as each difference is reported.
                differ.diff(existingEvents, fetchedList);
            }
        }
    }

    /**
     * EventDateComparator is raw-typed, so returning it as Comparator<CalendarEvent> is an
     * unchecked conversion. The same instance is reused on every call.
     */
    private Comparator<CalendarEvent> dateComparator() {
        return EventDateComparator.getInstance();
    }

    /**
     * calendarId is captured so every insert and update within one diff uses the same calendar.
     */
    private DiffListener<CalendarEvent> createListCallback(final int calendarId) {
        return new DiffListener<CalendarEvent>() {

            @Override
            public void onRemoved(CalendarEvent event, int index) {
                // A removal reported by the differ is handled by inserting that event into the
                // store under the captured calendar id.
                insertEvent(event, index);
            }

            @Override
            public void onMatched(CalendarEvent first, CalendarEvent evt) {
                handleMatched(first, evt);
            }

            @Override
            public void onInserted(CalendarEvent curRow, int index) {
                // An insertion reported by the differ is handled by deleting that event from the
                // store.
                deleteEvent(curRow, index);
            }

            // Any check that throws leads to the stored event being updated.
            public void handleMatched(CalendarEvent first, CalendarEvent evt) {
                // Compares end time, start time, all-day flag, location, sequence, description and
                // title in turn, and the first difference skips the rest. A null location,
                // description or title on first throws NullPointerException, which is also caught
                // and leads to an update.
                try {
                    if (first.getEndTime() != evt.getEndTime())
                        throw new Exception();
                    if (first.getStartTime() != evt.getStartTime())
                        throw new Exception();
                    if (first.isAllDay() != evt.isAllDay())
                        throw new Exception();
                    if (!first.getLocation().equals(evt.getLocation()))
                        throw new Exception();
                    if (first.getSequence() != evt.getSequence())
                        throw new Exception();
                    if (!first.getDescription().equals(evt.getDescription()))
                        throw new Exception();
                    if (!first.getTitle().equals(evt.getTitle()))
                        throw new Exception();
                    if (first.getSequence() != evt.getSequence())
                        throw new Exception();
                } catch (Exception e) {
                    // The second event of the pair is the one written, so its values replace the
                    // stored ones.
                    store.updateEvent(calendarId, evt);
                }
            }

            // index is not used; only the event and the captured calendar id reach the store.
            public void insertEvent(CalendarEvent row, int index) {
                store.insertEvent(calendarId, row);
            }

            // Deletion is keyed by the event's own version number, not the captured calendar id.
            // index is unused.
            public void deleteEvent(CalendarEvent row, int index) {
                store.deleteEvent(row.getVersionNumber());
            }
        };
    }
}
