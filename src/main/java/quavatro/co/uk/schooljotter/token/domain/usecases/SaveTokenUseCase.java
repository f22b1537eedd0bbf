/*
 * Use case that persists a TokenState by splitting it into its token and enabled flag for
 * TokenService.saveToken. The executors go to the CompletableUseCase base.
 */
package quavatro.co.uk.schooljotter.token.domain.usecases;

import io.reactivex.Completable;

import quavatro.co.uk.schooljotter.token.data.service.TokenService;
import quavatro.co.uk.schooljotter.token.domain.model.TokenState;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;

public class SaveTokenUseCase extends CompletableUseCase<TokenState> {

    private TokenService tokenService;

    public SaveTokenUseCase(TokenService tokenService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.tokenService = tokenService;
    }

    @Override
    protected Completable buildUseCaseCompletable(TokenState tokenState) {
        // Both fields are read while building the Completable, not on subscription; a null
        // tokenState throws NullPointerException here instead of reaching the stream.
        return tokenService.saveToken(tokenState.getToken(), tokenState.getEnabled());
    }
}
