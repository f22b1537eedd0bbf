/*
 * Completion callback given to the update use case in CalendarSyncAdapter.startUpdate. When run,
 * it calls disposeUpdate, which disposes both use cases and releases the latch that onPerformSync
 * waits on.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import io.reactivex.functions.Action;

final class SyncDisposeAction implements Action {
    private final CalendarSyncAdapter adapter;

    private SyncDisposeAction(CalendarSyncAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action create(CalendarSyncAdapter adapter) {
        return new SyncDisposeAction(adapter);
    }

    @Override
    public void run() {
        adapter.disposeUpdate();
    }
}
