/*
 * Action that starts CalendarSyncAdapter's update use case through startUpdate when run. The
 * callbacks startUpdate installs rely on the latch and sync result that onPerformSync sets up.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import io.reactivex.functions.Action;

final class SyncStartAction implements Action {
    private final CalendarSyncAdapter adapter;

    private SyncStartAction(CalendarSyncAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action create(CalendarSyncAdapter adapter) {
        return new SyncStartAction(adapter);
    }

    @Override
    public void run() {
        adapter.startUpdate();
    }
}
