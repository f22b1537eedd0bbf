/*
 * Supplies a CompletableUseCase<SyncWindow> by passing the current values of four providers to
 * CalendarSyncModule.provideCalendarSyncTask. Each get resolves all four providers in argument
 * order and builds through the module again. Any caching comes from a wrapper such as DoubleCheck
 * in SyncServiceComponent. A null from the module becomes a NullPointerException.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;

public final class SyncUseCaseFactory implements Factory<CompletableUseCase<SyncWindow>> {
  private final CalendarSyncModule module;

  private final Provider<EventDao> calendarRepositoryProvider;

  private final Provider<EventSyncSource> calendarSourceProvider;

  private final Provider<ThreadExecutor> executionSChedulerProvider;

  private final Provider<PostExecutionThread> postExecutionSchedulerProvider;

  /**
   * The asserts check the arguments only when assertions are enabled. Otherwise a null provider is
   * stored and fails only later, inside buildUseCase.
   */
  public SyncUseCaseFactory(
      CalendarSyncModule module,
      Provider<EventDao> calendarRepositoryProvider,
      Provider<EventSyncSource> calendarSourceProvider,
      Provider<ThreadExecutor> executionSChedulerProvider,
      Provider<PostExecutionThread> postExecutionSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert calendarRepositoryProvider != null;
    this.calendarRepositoryProvider = calendarRepositoryProvider;
    assert calendarSourceProvider != null;
    this.calendarSourceProvider = calendarSourceProvider;
    assert executionSChedulerProvider != null;
    this.executionSChedulerProvider = executionSChedulerProvider;
    assert postExecutionSchedulerProvider != null;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
  }

  @Override
  public CompletableUseCase<SyncWindow> get() {
    return buildUseCase();
  }

  /**
   * The providers are asked in argument order: repository, source, executor, post-execution
   * thread. If one of them throws, the providers after it are not asked and the module method is
   * not called.
   */
  public CompletableUseCase<SyncWindow> buildUseCase() {
    return Preconditions.checkNotNull(
        module.provideCalendarSyncTask(
            calendarRepositoryProvider.get(),
            calendarSourceProvider.get(),
            executionSChedulerProvider.get(),
            postExecutionSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This method only constructs the factory; it returns it as a Factory so callers can wrap it, as
   * SyncServiceComponent does with DoubleCheck.
   */
  public static Factory<CompletableUseCase<SyncWindow>> create(
      CalendarSyncModule module,
      Provider<EventDao> calendarRepositoryProvider,
      Provider<EventSyncSource> calendarSourceProvider,
      Provider<ThreadExecutor> executionSChedulerProvider,
      Provider<PostExecutionThread> postExecutionSchedulerProvider) {
    return new SyncUseCaseFactory(
        module,
        calendarRepositoryProvider,
        calendarSourceProvider,
        executionSChedulerProvider,
        postExecutionSchedulerProvider);
  }
}
