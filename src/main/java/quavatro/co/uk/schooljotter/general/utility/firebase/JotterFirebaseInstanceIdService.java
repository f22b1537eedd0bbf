/*
 * Firebase instance-id service: each time the push token is refreshed, it reads the current token
 * and hands it to a TokenStore. The constructor builds a messaging component from the application
 * component and injects this instance, so tokenRepository is set before any callback runs.
 */
package quavatro.co.uk.schooljotter.general.utility.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.messaging.component.DaggerMessagingComponent;
import quavatro.co.uk.schooljotter.pushtokens.TokenStore;

public class JotterFirebaseInstanceIdService extends FirebaseInstanceIdService {
    TokenStore tokenRepository;

    public JotterFirebaseInstanceIdService() {
        DaggerMessagingComponent
                .builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .injectInstanceIdService(this);
    }

    @Override
    public void onTokenRefresh() {
        timber.log.Timber.d("Got new token from Google. Saving.");

        // Reads the token from the FirebaseInstanceId singleton; the callback itself receives no
        // token argument.
        String tokenId = FirebaseInstanceId.getInstance().getToken();
        tokenRepository.saveToken(tokenId);
    }
}
