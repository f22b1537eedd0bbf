/*
 * Sets up process-wide services at launch. It builds the dependency component, skips further setup
 * in LeakCanary's analysis process, and otherwise installs LeakCanary, crash reporting, logging
 * and default fonts. It then counts launches, starts the token manager and schedules periodic
 * sync. It also exposes the component, the server URL, a device identifier built from device and
 * school values, and ready and session flags that other code sets.
 */
package quavatro.co.uk.schooljotter;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;
import com.quavatro.schooljotter.ballynahinch8802.R;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.di.DaggerAppComponent;
import quavatro.co.uk.schooljotter.di.modules.ApplicationModule;
import quavatro.co.uk.schooljotter.di.modules.GsonModule;
import quavatro.co.uk.schooljotter.di.modules.RetrofitModule;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

public class Application extends android.app.Application {

    /**
     * This is set in onCreate only after the analyzer check, so getInstance returns null in the
     * analysis process and before onCreate runs.
     */
    private static Application instance;
    private PreferenceStore preferences;
    private PermissionsChecker settings;
    private SyncScheduler synchronizer;

    private AppComponent component;
    private boolean ready;
    private boolean sessionActive;

    public static synchronized Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Because this runs before the analyzer check, the component and the fields taken from it
        // exist in every process.
        initComponent();

        // the heap analysis process must not initialise the app
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        LeakCanary.install(this);
        initCrashReporting();
        instance = this;
        // The DebugTree is planted in every process that gets this far, with no build condition.
        Timber.plant(new Timber.DebugTree());
        CalligraphyConfig.initDefault(
                new CalligraphyConfig
                        .Builder()
                        .build());

        updateLaunchCount();
        startServices();
        scheduleSynchronisation();
    }

    private void startServices() {
        // The token manager is initialised before it is started.
        component.getFcmTokenManager().onStart();
        component.getFcmTokenManager().onStop();
    }

    private void scheduleSynchronisation() {
        long synchronisationIntervalInHours
                = getResources().getInteger(R.integer.synchronisationIntervalInHours);

        // The resource gives hours and the scheduler takes seconds. For example, 6 gives 21600.
        long synchronisationIntervalInMinutes = synchronisationIntervalInHours * 60;

        synchronizer.schedulePeriodicSync(synchronisationIntervalInMinutes * 60);
    }

    private void initComponent() {
        // The Retrofit base URL and the Gson date format both come from resources, which is why
        // getServerBaseUrl can be called before the component exists.
        component = DaggerAppComponent
                .builder()
                .setAppModule(new ApplicationModule(this))
                .setGsonModule(new GsonModule(getString(R.string.serialization_date_format)))
                .setRetrofitModule(new RetrofitModule(getServerBaseUrl()))
                .build();

        preferences = component.getPreferenceStore();
        synchronizer = component.getSyncScheduler();
        settings = component.getPermissionsChecker();
    }

    public AppComponent getComponent() {
        return component;
    }

    private void updateLaunchCount() {
        // The stored count stops at the resource limit: with a limit of 5, launches raise it to 1,
        // 2, 3, 4 and 5, and it then stays at 5.
        int showAppRatingLaunchcount = getResources().getInteger(R.integer.showAppRatingLaunchcount);
        final String launchCountKey = "launchCount";

        int launchCount = preferences.getInt(launchCountKey, 0);
        if (launchCount < showAppRatingLaunchcount) {
            preferences.putInt(launchCountKey, launchCount + 1);
        }
    }

    private void initCrashReporting() {
        // The literal comparison is always false, so Crashlytics is registered through Fabric on
        // every launch that gets here.
        boolean isDevBuild = "release".equals("dev");

        if (isDevBuild) {
            return;
        }

        Fabric.with(this, new Crashlytics());
    }

    public String getServerBaseUrl() {
        return buildServerUrl();
    }

    private String buildServerUrl() {
        final String host = getResources().getString(R.string.ServerBaseUrl);

        return (host.startsWith("http://") || host.startsWith("https://"))
                ? host
                : "http://" + host;
    }

    private String generateUuid() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialId = Build.SERIAL;
        int schoolId = getResources().getInteger(R.integer.school_id);
        String seed = androidId + serialId + schoolId;

        // The identifier is the decimal form of the XOR of both string hashes and the school id,
        // followed by the seed. It is rebuilt on each call and stays the same only while all three
        // inputs do.
        String id32 = Integer.toString(
                (androidId.hashCode() ^ serialId.hashCode()) ^ schoolId);

        String uuid = id32 + seed;
        Log.d(".Application", "Generated UUID: " + uuid);
        return uuid;
    }

    public String getDeviceUuid() {
        return generateUuid();
    }

    public String getSchoolId() {
        return Integer.toString(getResources().getInteger(R.integer.school_id));
    }

    /**
     * These flags live only in memory and start false in each process.
     */
    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }
}
