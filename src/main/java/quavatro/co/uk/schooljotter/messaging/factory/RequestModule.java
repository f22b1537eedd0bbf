/*
 * Holds the construction steps for the token service and the three token use cases. The three
 * use-case methods are package-private instance methods, so only code in this package can call
 * them, and it needs a RequestModule instance to do so. provideTokenService is static and needs no
 * instance. Every method creates a new object per call, and nothing here is cached.
 */
package quavatro.co.uk.schooljotter.messaging.factory;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.token.data.service.TokenService;
import quavatro.co.uk.schooljotter.token.data.service.TokenServiceImpl;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.token.domain.usecases.LoadTokenUseCase;
import quavatro.co.uk.schooljotter.token.domain.usecases.RegisterTokenUseCase;
import quavatro.co.uk.schooljotter.token.domain.usecases.SaveTokenUseCase;

public class RequestModule {

    /**
     * Passes its three arguments straight to RegisterTokenUseCase in the same order.
     * provideSaveTokenUseCase and provideLoadTokenUseCase follow the same shape with their own
     * use-case classes.
     */
    CompletableUseCase<TokenRequest> provideRegisterTokenUseCase(TokenService tokenService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new RegisterTokenUseCase(tokenService, threadExecutor, postExecutionThread);
    }


    CompletableUseCase<TokenState> provideSaveTokenUseCase(TokenService tokenService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new SaveTokenUseCase(tokenService, threadExecutor, postExecutionThread);
    }


    ObservableUseCase<TokenState, Void> provideLoadTokenUseCase(TokenService tokenService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        return new LoadTokenUseCase(tokenService, threadExecutor, postExecutionThread);
    }

    /**
     * The stores arrive as account then settings, but TokenServiceImpl receives settings first.
     */
    static TokenService provideTokenService(AccountStore accountStore, SettingsStore settingsStore) {
        return new TokenServiceImpl(settingsStore, accountStore);
    }
}
