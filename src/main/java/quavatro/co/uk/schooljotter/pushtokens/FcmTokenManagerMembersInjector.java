/*
 * Fills the tokenStore, loadToken and context fields of FcmTokenManager from three providers, with
 * one get() each per injectMembers call.
 */
package quavatro.co.uk.schooljotter.pushtokens;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;

public final class FcmTokenManagerMembersInjector implements MembersInjector<FcmTokenManager> {
    private final Provider<TokenStore> tokenStoreProvider;
    /**
     * Supplies the loadToken field despite its different name.
     */
    private final Provider<ObservableUseCase<TokenState, Void>> tokenLoaderProvider;
    private final Provider<Context> contextProvider;

    public FcmTokenManagerMembersInjector (
            Provider<TokenStore> tokenStoreProvider,
            Provider<ObservableUseCase<TokenState, Void>> tokenLoaderProvider,
            Provider<Context> contextProvider) {
        // Asserts run only when enabled; without them a null provider is stored and fails at its
        // get() call.
        assert tokenStoreProvider != null;
        this.tokenStoreProvider = tokenStoreProvider;
        assert tokenLoaderProvider != null;
        this.tokenLoaderProvider = tokenLoaderProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FcmTokenManager> create(
            Provider<TokenStore> tokenStoreProvider,
            Provider<ObservableUseCase<TokenState, Void>> tokenLoaderProvider,
            Provider<Context> contextProvider) {
        return new FcmTokenManagerMembersInjector(
                tokenStoreProvider,
                tokenLoaderProvider,
                contextProvider);
    }

    @Override
    public void injectMembers(FcmTokenManager instance) {
        // A null target is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // onStart needs context, and onStop needs loadToken and tokenStore, so injection must
        // finish before either is called; the FcmTokenManager constructor does this.
        instance.tokenStore = tokenStoreProvider.get();
        instance.loadToken = tokenLoaderProvider.get();
        instance.context = contextProvider.get();
    }
}
