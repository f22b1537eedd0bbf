/*
 * Use case that streams the stored TokenState. The executors go only to the ObservableUseCase
 * base, and this class adds just the source observable.
 */
package quavatro.co.uk.schooljotter.token.domain.usecases;

import io.reactivex.Observable;

import quavatro.co.uk.schooljotter.token.data.service.TokenService;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;

public class LoadTokenUseCase extends ObservableUseCase<TokenState, Void>{

    private TokenService tokenService;

    public LoadTokenUseCase(TokenService tokenservice, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.tokenService = tokenservice;
    }

    @Override protected Observable<TokenState> buildUseCaseObservable(Void aVoid) {
        // The Void parameter is ignored, so callers can pass null; with TokenServiceImpl the
        // values come straight from SettingsStore.getTokenState.
        return tokenService.getTokenState();
    }

}
