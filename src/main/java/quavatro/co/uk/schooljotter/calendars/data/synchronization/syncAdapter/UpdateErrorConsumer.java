/*
 * Error callback passed to the update use case in startUpdate. It casts the raw item to Throwable
 * and calls handleError, which counts an I/O exception in the sync result and releases
 * onPerformSync's latch.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import io.reactivex.functions.Consumer;

final class UpdateErrorConsumer implements Consumer {
    private final CalendarSyncAdapter adapter;

    private UpdateErrorConsumer(CalendarSyncAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(CalendarSyncAdapter adapter) {
        return new UpdateErrorConsumer(adapter);
    }

    @Override
    public void accept(final Object o) {
        adapter.handleError((Throwable) o);
    }
}
