package quavatro.co.uk.schooljotter.pushtokens;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The push token reaches the server (device/new) at start and again when Firebase renews it. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void tokenIsRegisteredAtStartAndOnEachRefresh() {
        AppHost.launch();
        Application app = Application.getInstance();
        String device = app.getDeviceUuid();
        String first = FirebaseInstanceId.getInstance().getToken();
        assertEquals(first, AppHost.server().tokenOf(device));
        assertEquals(first, AppHost.server().lastRequest("device/new").get("token"));

        // Firebase drops the token and makes a new one, announced to JotterFirebaseInstanceIdService.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().clear().commit();
        String second = FirebaseInstanceId.getInstance().getToken();
        AppHost.settle();
        assertNotEquals(first, second);
        assertEquals(second, AppHost.server().tokenOf(device));
    }
}
