package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the Authenticator. onCreate runs before onBind, so onBind finds it set.
 */
public class AuthenticatorService extends Service {
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        // Get an instance of our authenticator.
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Return the IBinder for the AbstractAccountAuthenticator
        return authenticator.getIBinder();
    }
}
