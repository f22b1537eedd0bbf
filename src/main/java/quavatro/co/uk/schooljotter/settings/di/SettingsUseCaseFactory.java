/*
 * Supplies the ObservableUseCase that loads SectionSettings. It takes the repository and both
 * executors from providers and passes them to SettingsModule.provideSettingsUseCase. Nothing is
 * cached here; SettingsComponent wraps this factory in DoubleCheck and gives it the same
 * repository provider as SettingsGatewayFactory, so loading and saving go through one repository.
 */
package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

public final class SettingsUseCaseFactory implements dagger.internal.Factory<ObservableUseCase<SectionSettings, Void>> {
    private final SettingsModule settingsModule;
    private final javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider;
    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    public SettingsUseCaseFactory(
            SettingsModule settingsModule,
            javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Checked only with assertions enabled; otherwise a null provider fails on its first
        // get().
        assert settingsModule != null;
        this.settingsModule = settingsModule;
        assert settingsDataRepositoryProvider != null;
        this.settingsDataRepositoryProvider = settingsDataRepositoryProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public ObservableUseCase<SectionSettings, Void> get() {
        return provideSettingsUseCase();
    }

    /**
     * Entry point used by SettingsComponent.initialize; equivalent to the constructor.
     */
    public static dagger.internal.Factory<ObservableUseCase<SectionSettings, Void>>
    create(
            SettingsModule settingsModule,
            javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new SettingsUseCaseFactory(
                settingsModule,
                settingsDataRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Calls get() on the providers in the module's parameter order: repository, thread executor,
     * post-execution thread. Each call yields a new use case, and a null result raises
     * NullPointerException.
     */
    public ObservableUseCase<SectionSettings, Void> provideSettingsUseCase() {
        return dagger.internal.Preconditions.checkNotNull(
                settingsModule.provideSettingsUseCase(settingsDataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
