/*
 * Produces a CompletableUseCase<TokenRequest> by giving provideRegisterTokenUseCase on the held
 * RequestModule a TokenService, a ThreadExecutor and a PostExecutionThread from its providers. A
 * new use case is built per get(). DaggerMessagingComponent memoizes the result and passes it to
 * the BackendTokenRegistrar injector as its first dependency.
 */
package quavatro.co.uk.schooljotter.messaging.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.cloudmessaging.requests.TokenRequest;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.token.data.service.TokenService;

public final class TokenRequestFactory implements Factory<CompletableUseCase<TokenRequest>> {
  private final RequestModule module;

  private final Provider<TokenService> accountProvider;

  private final Provider<ThreadExecutor> networkProvider;

  private final Provider<PostExecutionThread> requestProvider;

  /**
   * These asserts guard against null only when assertions are enabled. A null module would
   * otherwise fail at the first get().
   */
  public TokenRequestFactory(
      RequestModule module,
      Provider<TokenService> accountProvider,
      Provider<ThreadExecutor> networkProvider,
      Provider<PostExecutionThread> requestProvider) {  
    assert module != null;
    this.module = module;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public CompletableUseCase<TokenRequest> get() {  
    return Preconditions.checkNotNull(
        module.provideRegisterTokenUseCase(
            accountProvider.get(), networkProvider.get(), requestProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; DaggerMessagingComponent supplies the same RequestModule that the other two
   * use-case factories receive.
   */
  public static Factory<CompletableUseCase<TokenRequest>> create(
      RequestModule module,
      Provider<TokenService> accountProvider,
      Provider<ThreadExecutor> networkProvider,
      Provider<PostExecutionThread> requestProvider) {  
    return new TokenRequestFactory(module, accountProvider, networkProvider, requestProvider);
  }
}
