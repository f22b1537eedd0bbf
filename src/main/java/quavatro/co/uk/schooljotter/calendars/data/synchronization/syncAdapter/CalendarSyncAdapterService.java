/*
 * A bound service that hands the framework the binder of one CalendarSyncAdapter. onCreate first
 * injects dependencies through SyncServiceComponent, then reads month offsets from integer
 * resources into a SyncWindow, then builds the adapter. The order matters because the adapter
 * constructor takes the injected fields and the window as they are at that moment.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.List;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.di.SyncServiceComponent;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public class CalendarSyncAdapterService extends Service {
    /**
     * The lock is static, so it is shared by every instance of this service.
     */
    private static final Object lock = new Object();
    ObservableUseCase<List<CalendarEvent>, SyncWindow> calendarSyncUseCase;
    CompletableUseCase<SyncWindow> calendarUpdateUseCase;
    PreferenceStore preferences;
    PermissionsChecker permissions;

    private SyncWindow syncWindow;
    private CalendarSyncAdapter syncAdapter;


    @Override
    public void onCreate() {
        // An exception from any step is printed and not rethrown, for example SyncWindow's
        // IllegalArgumentException for a positive start or negative end offset. The steps after
        // the failing one do not run.
        try {
            inject();

            initSyncWindow();
            createSyncAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSyncWindow() {
        // For example, a start offset of -2 and an end offset of 3 give a window from two months
        // before creation to three months after. The window is fixed from then on.
        int startOffset = getApplicationContext().getResources()
                .getInteger(R.integer.calendarSynchronisationStartOffset);
        int endOffset = getApplicationContext().getResources()
                .getInteger(R.integer.calendarSynchronisationEndOffset);

        syncWindow = new SyncWindow(startOffset, endOffset);
    }

    /**
     * This needs the Application's component to be ready, because a null component makes the
     * builder's appComponent call throw.
     */
    private void inject() {
        SyncServiceComponent.builder()
                .appComponent(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    private void createSyncAdapter() {
        // Get the synAdapter.
        synchronized (lock) {
            // The adapter is created only once, with autoInitialize set to true.
            if (syncAdapter == null) {
                syncAdapter = new CalendarSyncAdapter(
                        getApplicationContext(),
                        true,
                        calendarSyncUseCase,
                        calendarUpdateUseCase,
                        syncWindow,
                        preferences,
                        permissions
                );
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that allows external processes
         * to call onPerformSync(). The object is created
         * in the base class code when the SyncAdapter
         * constructors call super()
         */
        return syncAdapter.getSyncAdapterBinder();
    }
}
