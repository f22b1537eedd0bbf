package quavatro.co.uk.schooljotter.calendars.data.synchronization.di;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.CalendarSyncAdapterService;

/**
 * SyncAdapterInjector for all classes which are involved in the synchronisation procedure for the calendar module
 */

public interface SyncAdapterInjector {

    /**
     * Fills the injectable fields of the sync adapter service.
     */
    void inject(CalendarSyncAdapterService service);
}
