/*
 * Use case that takes its events for a sync window directly from the event sync source and does
 * not touch the local store. The executor and post-execution thread are handed to the
 * ObservableUseCase base, which obtains the observable through buildUseCaseObservable.
 */
package quavatro.co.uk.schooljotter.calendars.sync;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;

public class EventLoader
        extends ObservableUseCase<List<CalendarEvent>, SyncWindow> {

    private final EventSyncSource repository;

    public EventLoader(EventSyncSource repository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<CalendarEvent>> buildUseCaseObservable(SyncWindow window) {
        // The source's observable is returned unchanged, so its emissions and errors become this
        // use case's own.
        return repository.fetchEvents(window);

    }
}
