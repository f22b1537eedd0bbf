/*
 * Declares three injection entry points, each taking an object that already exists and returning
 * nothing, so the implementation fills in that object's dependencies.
 */
package quavatro.co.uk.schooljotter.messaging.component;

import quavatro.co.uk.schooljotter.general.utility.firebase.JotterFirebaseInstanceIdService;
import quavatro.co.uk.schooljotter.pushtokens.BackendTokenRegistrar;
import quavatro.co.uk.schooljotter.pushtokens.FcmTokenManager;

public interface MessagingComponent {

    void injectInstanceIdService(JotterFirebaseInstanceIdService instanceIdService);

    void injectMessageReceiver(FcmTokenManager messageReceiver);

    void injectTokenRefresher(BackendTokenRegistrar tokenRefresher);
}
