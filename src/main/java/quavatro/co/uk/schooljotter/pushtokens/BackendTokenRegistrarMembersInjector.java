/*
 * Fills the tokenUploader, tokenSaver and deviceId fields of BackendTokenRegistrar from three
 * providers; create and the public constructor build the same injector.
 */
package quavatro.co.uk.schooljotter.pushtokens;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;

/**
 * Fills tokenUploader, tokenSaver and deviceId; deviceId is read once here, so the registrar keeps the
 * value from injection time.
 */
public final class BackendTokenRegistrarMembersInjector implements MembersInjector<BackendTokenRegistrar> {
    /**
     * Provider for the use case of the upload step, the one given a TokenRequest.
     */
    private final Provider<CompletableUseCase<TokenRequest>> tokenUploaderProvider;
    private final Provider<CompletableUseCase<TokenState>> tokenSaverProvider;
    private final Provider<String> deviceIdProvider;

    public BackendTokenRegistrarMembersInjector (Provider<CompletableUseCase<TokenRequest>> tokenUploaderProvider,
                                    Provider<CompletableUseCase<TokenState>> tokenSaverProvider,
                                    Provider<String> deviceIdProvider) {

        // These asserts run only with assertions enabled; otherwise a null provider is stored and
        // the matching get() in injectMembers throws NullPointerException.
        assert tokenUploaderProvider != null;
        this.tokenUploaderProvider = tokenUploaderProvider;
        assert tokenSaverProvider != null;
        this.tokenSaverProvider = tokenSaverProvider;
        assert deviceIdProvider != null;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static MembersInjector<BackendTokenRegistrar> create(Provider<CompletableUseCase<TokenRequest>> tokenUploaderProvider,
                                                       Provider<CompletableUseCase<TokenState>> tokenSaverProvider,
                                                       Provider<String> deviceIdProvider) {
        return new BackendTokenRegistrarMembersInjector(
                tokenUploaderProvider,
                tokenSaverProvider,
                deviceIdProvider);
    }

    @Override
    public void injectMembers(BackendTokenRegistrar instance) {
        // A null target is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes new values from the providers, so injecting the same registrar again
        // overwrites all three fields; whether the use cases are shared instances depends on those
        // providers.
        instance.tokenUploader = tokenUploaderProvider.get();
        instance.tokenSaver = tokenSaverProvider.get();
        instance.deviceId = deviceIdProvider.get();
    }
}
