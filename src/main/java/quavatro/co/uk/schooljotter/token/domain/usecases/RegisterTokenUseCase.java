/*
 * Use case that sends a TokenRequest through TokenService.registerToken. Scheduling is left to the
 * CompletableUseCase base, which receives both executors.
 */
package quavatro.co.uk.schooljotter.token.domain.usecases;

import io.reactivex.Completable;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.token.data.service.TokenService;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;

public class RegisterTokenUseCase extends CompletableUseCase<TokenRequest> {

    private TokenService tokenService;

    public RegisterTokenUseCase(TokenService tokenService, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.tokenService = tokenService;
    }

    @Override
    protected Completable buildUseCaseCompletable(TokenRequest request) {
        // The request is passed on unchanged. With TokenServiceImpl, a response that carries
        // errors ends the Completable with ConnectionException rather than completion.
        return tokenService.registerToken(request);
    }
}
