/*
 * Builds the paged alert loader use case from three providers. Each get() resolves the alert API,
 * the background executor and the post-execution thread in that order and passes them to
 * AlertsModule.provideAlertLoader. A null result from the module becomes a NullPointerException.
 * The static create method is how the component obtains this factory, and the factory keeps no
 * state beyond the module and providers handed to it.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;

public final class AlertLoaderFactory implements Factory<ObservableUseCase<List<Alert>, PageRequest>> {
  private final AlertsModule module;

  private final Provider<AlertApi> alertApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AlertLoaderFactory(AlertsModule module, Provider<AlertApi> alertApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    assert module != null;
    this.module = module;
    assert alertApiProvider != null;
    this.alertApiProvider = alertApiProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ObservableUseCase<List<Alert>, PageRequest> get() {
    // No instance is cached here, so every get() builds a new loader; a single shared instance
    // comes from wrapping this factory, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(module.provideAlertLoader(alertApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ObservableUseCase<List<Alert>, PageRequest>> create(AlertsModule module, Provider<AlertApi> alertApiProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AlertLoaderFactory(module, alertApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
