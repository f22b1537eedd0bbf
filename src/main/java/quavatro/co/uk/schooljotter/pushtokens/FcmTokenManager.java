/*
 * Decides when a push token must go to the TokenStore. onStop loads the locally stored TokenState
 * and sends the token again only when it exists but is not enabled, and a load failure falls back
 * to the current Firebase token. onStart initializes Firebase with the injected context.
 */
package quavatro.co.uk.schooljotter.pushtokens;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.UseCaseListener;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.messaging.component.DaggerMessagingComponent;

public class FcmTokenManager implements UseCaseListener {

    TokenStore tokenStore;
    Context context;
    ObservableUseCase<TokenState, Void> loadToken;

    public FcmTokenManager() {
        DaggerMessagingComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .injectMessageReceiver(this);

    }

    @Override
    public void onStart() {
        com.google.firebase.FirebaseApp.initializeApp(context);
    }

    @Override
    public void onStop() {
        // The use case takes no parameter, so null is passed; results go to handleToken and
        // failures to handleTokenError.
        loadToken.execute(this::handleToken, this::handleTokenError, null);
    }

    private void handleToken(TokenState tokenState) {
        if(!tokenState.hasToken()) {
            timber.log.Timber.d("Invalid token.");
            return;
        }
        // Not enabled is the state BackendTokenRegistrar stores before its upload succeeds.
        if(!tokenState.getEnabled()) {
            timber.log.Timber.d("Token is valid, but not saved in backend. Saving in backend");
            tokenStore.saveToken(tokenState.getToken());
            return;
        }
        timber.log.Timber.d("Token is valid and saved in backend. Nothing to do.");
    }

    private void handleTokenError(Throwable t) {
        timber.log.Timber.d("Cannot access token from shared prefs");
        saveFirebaseToken();
    }

    private void saveFirebaseToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        // isEmpty is true for null too, so nothing is saved when Firebase returns no token.
        if (!TextUtils.isEmpty(token)) {
            tokenStore.saveToken(token);
        }
    }
}
