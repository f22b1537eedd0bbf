package quavatro.co.uk.schooljotter;

import android.provider.Settings;

/**
 * The app as the tests and the start run it (robolectric.properties names it): a device always has
 * an ANDROID_ID, which Robolectric leaves unset, and the school's server (the stand-in) is up before
 * the app starts.
 */
public class TestApplication extends Application {

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a2e7b41d086");
        AppHost.server();
        super.onCreate();
    }
}
