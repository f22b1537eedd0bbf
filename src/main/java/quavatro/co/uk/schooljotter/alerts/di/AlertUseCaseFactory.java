/*
 * Produces the badge-update completable use case for the alerts screen. On each get() it resolves
 * four providers (the last-downloaded-id repository, the background executor, the post-execution
 * thread and the messenger) and passes them positionally to AlertsModule.provideAlertUseCase,
 * which assembles them through a builder. The result is checked for null before it is returned,
 * and nothing is cached here.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class AlertUseCaseFactory implements Factory<CompletableUseCase<UpdateBadgesParams>> {
  private final AlertsModule module;

  private final Provider<LastDownloadedIdRepository> lastDownloadedIdRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Messenger> messengerProvider;

  public AlertUseCaseFactory(AlertsModule module, Provider<LastDownloadedIdRepository> lastDownloadedIdRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Messenger> messengerProvider) {
    assert module != null;
    this.module = module;
    assert lastDownloadedIdRepositoryProvider != null;
    this.lastDownloadedIdRepositoryProvider = lastDownloadedIdRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public CompletableUseCase<UpdateBadgesParams> get() {
    // Every provider is asked once per call, so each get() triggers fresh lookups on whatever
    // backs those providers. The component wraps this factory in DoubleCheck, so in practice this
    // runs once per component. Arguments must stay in the module method's parameter order.
    return Preconditions.checkNotNull(module.provideAlertUseCase(lastDownloadedIdRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get(), messengerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The component obtains this factory here; the method only forwards to the constructor, whose
   * assert statements check for null arguments only when Java assertions are enabled.
   */
  public static Factory<CompletableUseCase<UpdateBadgesParams>> create(AlertsModule module, Provider<LastDownloadedIdRepository> lastDownloadedIdRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<Messenger> messengerProvider) {
    return new AlertUseCaseFactory(module, lastDownloadedIdRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider, messengerProvider);
  }
}
