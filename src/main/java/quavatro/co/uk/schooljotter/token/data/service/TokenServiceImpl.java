/*
 * Connects the token use cases to two stores. SettingsStore keeps the token locally; it is read
 * through getTokenState and written through SaveTokenAction. AccountStore carries the registration
 * requests.
 */
package quavatro.co.uk.schooljotter.token.data.service;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.token.data.responses.TokenResponse;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.general.data.connection.exception.ConnectionException;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;

public class TokenServiceImpl implements TokenService {

    /**
     * Package-private rather than private so SaveTokenAction can reach it.
     */
    final SettingsStore repository;
    private final AccountStore apiClient;

    public TokenServiceImpl(SettingsStore repository, AccountStore apiClient) {
        this.repository = repository;
        this.apiClient = apiClient;
    }

    @Override public Completable registerToken(TokenRequest request) {
        return apiClient.registerToken(request)
                .flatMapCompletable(new Function<TokenResponse, CompletableSource>() {
                    @Override public CompletableSource apply(TokenResponse response) throws Exception {
                        return new CompletableSource() {
                            @Override public void subscribe(CompletableObserver observer) {
                                // A response with any non-null errors value fails the Completable
                                // with ConnectionException. Only a null errors value counts as
                                // success, and no other data from the response is carried forward.
                                if (response.getErrors() != null)
                                    observer.onError(new ConnectionException());
                                else
                                    observer.onComplete();
                            }
                        };
                    }
                });
    }

    @Override public Completable saveToken(String token, boolean enabled) {
        // fromAction defers the write: nothing is stored until subscription, and each subscription
        // stores the token again.
        return Completable.fromAction(SaveTokenAction.create(this, token, enabled));
    }

    @Override public Observable<TokenState> getTokenState() {
        // Passed straight through from SettingsStore with no mapping.
        return repository.getTokenState();
    }
}
