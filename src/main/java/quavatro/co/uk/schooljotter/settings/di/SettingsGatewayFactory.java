/*
 * Supplies the CompletableUseCase that saves a category's state. It reads the repository and both
 * executors from their providers and passes them to SettingsModule.provideSaveUseCase. get and
 * provideSaveUseCase give the same value and cache nothing, so SettingsComponent wraps this
 * factory in DoubleCheck and gives it the same repository provider used for loading.
 */
package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;

public final class SettingsGatewayFactory implements dagger.internal.Factory<CompletableUseCase<SaveSettingsParams>> {
    private final SettingsModule settingsModule;
    private final javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider;
    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    public SettingsGatewayFactory(
            SettingsModule settingsModule,
            javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        // Null checks apply only with assertions enabled; otherwise a null surfaces at the first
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
    public CompletableUseCase<SaveSettingsParams> get() {
        return provideSaveUseCase();
    }


    /**
     * Entry point used by SettingsComponent; same as the constructor.
     */
    public static dagger.internal.Factory<CompletableUseCase<SaveSettingsParams>>
    create(
            SettingsModule settingsModule,
            javax.inject.Provider<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
            javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new SettingsGatewayFactory(
                settingsModule,
                settingsDataRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Arguments go to the module as repository, thread executor, post-execution thread; the module
     * itself reorders them for CategoryStateChangeUseCase. Each call yields a new use case, and a
     * null result raises NullPointerException.
     */
    public CompletableUseCase<SaveSettingsParams> provideSaveUseCase() {
        return dagger.internal.Preconditions.checkNotNull(
                settingsModule.provideSaveUseCase(settingsDataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
