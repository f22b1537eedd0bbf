/*
 * Raw error callback that casts the received object to Throwable and passes it to
 * CalendarSyncAdapter.handleError. That method logs the error, adds one I/O exception to the sync
 * result and releases the waiting latch.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import io.reactivex.functions.Consumer;

final class SyncErrorConsumer implements Consumer {
    private final CalendarSyncAdapter adapter;

    private SyncErrorConsumer(CalendarSyncAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(CalendarSyncAdapter adapter) {
        return new SyncErrorConsumer(adapter);
    }

    @Override
    public void accept(final Object o) {
        adapter.handleError((Throwable) o);
    }
}
