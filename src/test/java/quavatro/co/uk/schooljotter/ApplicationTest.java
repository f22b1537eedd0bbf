/*
 * Launches the app once and checks, in one test, what its start has set up: the component, crash
 * reporting and logging, the launch counter, the account's automatic and periodic sync, and the
 * main screen's toolbar, drawer and content.
 */
package quavatro.co.uk.schooljotter;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.PeriodicSync;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.fabric.sdk.android.Fabric;
import quavatro.co.uk.schooljotter.general.presentation.ui.activities.MainActivity;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start, from Application.onCreate to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startBuildsTheAppSchedulesTheSyncAndShowsTheMainScreen() {
        // TestApplication.onCreate runs during the launch, and AppHost.launch settles afterwards,
        // so the drawer and content are filled before any check.
        MainActivity activity = AppHost.launch().get();
        Application app = Application.getInstance();
        assertNotNull(app.getComponent());
        assertNotNull(Fabric.getKit(Crashlytics.class));
        assertTrue(Timber.treeCount() > 0);
        // Each test starts with empty preferences, so one launch should leave the counter at 1.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("launchCount", 0));

        // Index 0 needs the start to have added an account of this type; with none this throws
        // instead of failing an assertion.
        android.accounts.Account account = AccountManager.get(app).getAccountsByType(app.getString(R.string.accountType))[0];
        String authority = app.getString(R.string.authority);
        assertTrue(ContentResolver.getSyncAutomatically(account, authority));
        List<PeriodicSync> syncs = ContentResolver.getPeriodicSyncs(account, authority);
        // The resource is in hours and PeriodicSync.period in seconds, hence the factor: 24 hours
        // gives 86400. Only the first periodic sync is checked.
        assertEquals(app.getResources().getInteger(R.integer.synchronisationIntervalInHours) * 3600L, syncs.get(0).period);

        Toolbar toolbar = AppHost.find(activity.getWindow().getDecorView(), Toolbar.class);
        assertEquals("Home", String.valueOf(toolbar.getTitle()));
        assertTrue(AppHost.drawerItems(activity).contains("News"));
        assertTrue(AppHost.visibleTexts(activity.findViewById(R.id.fragment_wrapper)).contains("Calendar"));
    }
}
