/*
 * Saves and uploads a push token, starting each step from the success callback of the step before,
 * so the steps of one call never overlap.
 */
package quavatro.co.uk.schooljotter.pushtokens;

import quavatro.co.uk.schooljotter.Application;
import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.messaging.component.DaggerMessagingComponent;

/**
 * Registration is a chain: store locally as not enabled, upload with deviceId, store again as
 * enabled, then dispose both use cases.
 */
public class BackendTokenRegistrar implements TokenStore {

    /**
     * Package-private so BackendTokenRegistrarMembersInjector can set them; they stay null until
     * the inject call in the constructor returns.
     */
    CompletableUseCase<TokenRequest> tokenUploader;
    CompletableUseCase<TokenState> tokenSaver;
    String deviceId;

    public BackendTokenRegistrar() {
        // Application.getInstance() must already hold its component, since injection happens
        // inside the constructor.
        DaggerMessagingComponent.builder()
                .setAppComponent(Application.getInstance().getComponent())
                .build()
                .injectTokenRefresher(this);
    }

    @Override
    public void saveToken(String token) {

        // Writing enabled false first means a failed upload leaves a token that
        // FcmTokenManager.handleToken sees as not enabled and sends again.
        TokenState tokenState = new TokenState(token, false);
        tokenSaver.execute(() -> onLocalSaveSuccess(token),
                this::logSaveError, tokenState);
    }

    final void onLocalSaveSuccess(String token) {
        timber.log.Timber.d("Token saved in sharedPrefs successfully");
        uploadToken(token);
    }

    public void dispose() {
        tokenUploader.dispose();
        tokenSaver.dispose();
    }

    private void uploadToken(String token) {
        TokenRequest request = new TokenRequest(token, deviceId);
        tokenUploader.execute(() -> onBackendSaveSuccess(token), this::logSaveError, request);
    }

    final void onBackendSaveSuccess(String token) {
        timber.log.Timber.d("Token saved in backend successfully");
        TokenState tokenState = new TokenState(token, true);
        tokenSaver.execute(this::onRegistrationFinished, this::logSaveError, tokenState);
    }

    /**
     * Used by all three steps; an error only logs and ends the chain, so the local state stays as
     * the last successful step left it.
     */
    private void logSaveError(Throwable t) {
        timber.log.Timber.d("Saving token error. Message: %s", t.toString());
    }

    final void onRegistrationFinished() {
        timber.log.Timber.d("Registration process finished. Token saved in backend and sherprefs");
        dispose();
    }
}
