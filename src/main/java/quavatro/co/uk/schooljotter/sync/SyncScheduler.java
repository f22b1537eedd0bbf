package quavatro.co.uk.schooljotter.sync;

public interface SyncScheduler {
    /**
     * In AccountSyncScheduler, intervalSeconds is passed to ContentResolver.addPeriodicSync as the poll
     * interval in seconds.
     */
    void schedulePeriodicSync(long intervalSeconds);

    void requestSync();
}
