/*
 * Deferred write of a token and its enabled flag, run when a Completable built by
 * TokenServiceImpl.saveToken is subscribed.
 */
package quavatro.co.uk.schooljotter.token.data.service;

import io.reactivex.functions.Action;

final class SaveTokenAction implements Action {

    private final TokenServiceImpl service;
    private final String token;
    private final boolean enabled;

    private SaveTokenAction(TokenServiceImpl service, String token, boolean enabled) {
        this.service = service;
        this.token = token;
        this.enabled = enabled;
    }

    public static Action create(TokenServiceImpl service, String token, boolean enabled){
        return new SaveTokenAction(service, token, enabled);
    }

    @Override public void run() throws Exception {
        // Reads the service's package-private SettingsStore at run time; an exception from
        // saveToken reaches the Completable as an error.
        service.repository.saveToken(this.token, this.enabled);
    }
}
