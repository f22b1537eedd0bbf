/*
 * Dagger-style members injector that fills the tokenRepository field of
 * JotterFirebaseInstanceIdService from a Provider. The static create factory only wraps the
 * constructor. Each injectMembers call asks the provider for a TokenStore anew.
 */
package quavatro.co.uk.schooljotter.general.utility.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.pushtokens.TokenStore;

public final class InstanceIdServiceMembersInjector implements MembersInjector<JotterFirebaseInstanceIdService> {
    private final Provider<TokenStore> tokenRepositoryProvider;

    public InstanceIdServiceMembersInjector(Provider<TokenStore> tokenRepositoryProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider is accepted and
        // fails later, in injectMembers.
        assert tokenRepositoryProvider != null;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    public static MembersInjector<JotterFirebaseInstanceIdService> create(Provider<TokenStore> tokenRepositoryProvider) {
        return new InstanceIdServiceMembersInjector(tokenRepositoryProvider);
    }

    @Override
    public void injectMembers(JotterFirebaseInstanceIdService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the service's package-private field directly, which works because the injector
        // sits in the same package.
        instance.tokenRepository = tokenRepositoryProvider.get();
    }
}
