/*
 * Contract for the push-token flow: store a token with its enabled flag, send a TokenRequest for
 * registration, and stream the stored token state.
 */
package quavatro.co.uk.schooljotter.token.data.service;

import io.reactivex.Completable;
import io.reactivex.Observable;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;

public interface TokenService {
    Completable saveToken(String token, boolean enabled);
    Completable registerToken(TokenRequest request);
    Observable<TokenState> getTokenState();
}
