/*
 * Receives Firebase push messages and turns each one into a system notification. The constructor
 * injects a Messenger, a PreferenceStore and a Gson through a component built from the application
 * component. Each message's data map is expected to carry a JSON payload under the "json" key.
 * That payload is parsed into NotificationSettings, passed through NotificationFactory, counted on
 * the badge via Messenger and posted to NotificationManager.
 */
package quavatro.co.uk.schooljotter.general.utility.firebase;

import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.cloudmessaging.component.MessagingComponentImpl;
import quavatro.co.uk.schooljotter.cloudmessaging.notifications.NotificationFactory;
import quavatro.co.uk.schooljotter.general.app.common.NotificationSettings;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public class JotterFirebaseMessagingService extends FirebaseMessagingService {
    Messenger messenger;
    PreferenceStore preferences;
    Gson gson;

    public JotterFirebaseMessagingService() {
        MessagingComponentImpl
                .builder()
                .setAppModule(Application.getInstance().getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only the data payload is used; any notification payload on the RemoteMessage is not read
        // here.
        showNotification(message.getData());
    }

    public void showNotification(Map<String, String> message) {
        timber.log.Timber.d("SNSReceivingService Received message: %s", message);
        // When the "json" key is missing, Gson gets null and returns null, so the block below is
        // skipped and no notification is shown.
        NotificationSettings notification = gson.fromJson(message.get("json"), NotificationSettings.class);

        if (notification != null) {
            NotificationSettings definition = NotificationFactory.create(notification);
            // Adds one to the badge for the definition's ticker for each message received.
            messenger.addToBadge(definition.getTicker(), 1);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with a notification id already in use replaces that notification instead of
            // adding another.
            mNotificationManager.notify(definition.getNotificationId(), definition.build(this, preferences));
        }
    }
}
