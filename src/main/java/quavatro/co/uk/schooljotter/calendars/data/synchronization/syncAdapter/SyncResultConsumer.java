/*
 * Raw Consumer that casts each item to List<CalendarEvent> and hands it to
 * CalendarSyncAdapter.handleResponse, which only logs the list size. The cast is unchecked, so an
 * item that is not a List fails here with a ClassCastException.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;

final class SyncResultConsumer implements Consumer {
    private final CalendarSyncAdapter adapter;

    private SyncResultConsumer(CalendarSyncAdapter adapter) {
        this.adapter = adapter;
    }

    public static Consumer create(CalendarSyncAdapter adapter) {
        return new SyncResultConsumer(adapter);
    }

    @Override
    public void accept(final Object o) {
        adapter.handleResponse((List<CalendarEvent>) o);
    }
}
