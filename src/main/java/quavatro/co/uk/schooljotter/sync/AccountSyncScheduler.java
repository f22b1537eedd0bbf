/*
 * Schedules Android sync for one account and content authority through ContentResolver, either
 * periodically or as a one-off expedited manual request.
 */
package quavatro.co.uk.schooljotter.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

public class AccountSyncScheduler implements SyncScheduler {

    final String authority;
    final Account account;

    public AccountSyncScheduler(Account account, String authority) {
        this.account = account;
        this.authority = authority;
    }

    @Override
    public void schedulePeriodicSync(long intervalSeconds) {
        // With a null account, periodic scheduling does nothing.
        if (account != null) {
            // enable periodic synchronization
            ContentResolver.setSyncAutomatically(account, authority, true);
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, intervalSeconds);
        }
    }

    @Override
    public void requestSync() {

        Bundle settings = new Bundle();
        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        settings.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        settings.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

        // Automatic sync is switched on here too, so a manual request also leaves it enabled for
        // this account and authority.
        ContentResolver.setSyncAutomatically(account, authority, true);
        ContentResolver.requestSync(account,authority,settings);
    }
}
