package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * Runs the calendar sync when the framework calls onPerformSync. The update use case starts
 * directly from onPerformSync.
 */
public class CalendarSyncAdapter extends AbstractThreadedSyncAdapter {

    private ObservableUseCase<List<CalendarEvent>, SyncWindow> syncUseCase;
    private CompletableUseCase<SyncWindow> updateUseCase;
    public SyncWindow syncWindow;
    private PreferenceStore preferences;
    private PermissionsChecker permissions;
    private CountDownLatch updateRunning;
    private SyncResult syncResult;

    /**
     * Set up the sync adapter
     */
    public CalendarSyncAdapter(Context context, boolean autoInitialize, ObservableUseCase<List<CalendarEvent>, SyncWindow> syncUseCase,
                               CompletableUseCase<SyncWindow> updateUseCase, SyncWindow syncWindow,
                               final PreferenceStore preferences, final PermissionsChecker permissions) {
        super(context, autoInitialize);
        timber.log.Timber.d("Calendar sync adapter created.");
        this.syncUseCase = syncUseCase;
        this.updateUseCase = updateUseCase;
        this.syncWindow = syncWindow;
        this.preferences = preferences;
        this.permissions = permissions;

    }

    /**
     * Returns once the update has ended, as the framework takes the return for the end of the
     * sync; an update error is counted in syncResult. When sync is disabled the call does nothing.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras,
                              String authority,
                              ContentProviderClient provider,
                              SyncResult syncResult) {
        boolean isEnabled = isSyncEnabled();
        timber.log.Timber.d("Calendar sync adapter OnPerformSync called. Synchronisation is %s", isEnabled ? "enabled" : "disabled");
        if (isEnabled) {
            // The update use case fetches the events itself (keeping Realm's copy on the way), so
            // it starts at once; running the loader first downloaded the same events twice.
            this.syncResult = syncResult;
            updateRunning = new CountDownLatch(1);
            startUpdate();
            try {
                updateRunning.await();
            } catch (InterruptedException e) {
                // The sync was cancelled.
                disposeUpdate();
            }
        }

    }

    /**
     * Off unless the "calendarSynchronisation" preference is true. Both calendar permissions are
     * also required, but they are not checked when the preference is off.
     */
    private boolean isSyncEnabled() {
        return preferences.getBooleanOrDefault("calendarSynchronisation", false)
                && permissions.hasPermissions(
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR
        );
    }

    void handleResponse(List<CalendarEvent> events) {
        timber.log.Timber.d("Got response from network and DB with size :%d", events.size());
    }

    /**
     * SyncDisposeAction disposes both use cases; update errors go to the same handleError as sync
     * errors.
     */
    final void startUpdate() {
        Log.d("UseCase", "onComplete " + (updateUseCase == null ? "null" : "not null"));
        updateUseCase.execute(
                SyncDisposeAction.create(this),
                UpdateErrorConsumer.create(this),
                syncWindow
        );
        Log.d("UseCase", "onComplete start update use case");
    }

    /**
     * Disposes the update use case before the sync use case, then lets onPerformSync return.
     */
    final void disposeUpdate() {
        updateUseCase.dispose();
        syncUseCase.dispose();
        updateRunning.countDown();
    }

    @Override
    public void onSecurityException(Account account, Bundle extras, String authority, SyncResult syncResult) {
        super.onSecurityException(account, extras, authority, syncResult);
    }

    void handleError(Throwable throwable) {
        Log.d("UseCase", "error " + throwable.getMessage());
        syncResult.stats.numIoExceptions++;
        updateRunning.countDown();
    }
}
