package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;

/**
 * Supplies the SectionSettings use case by calling SettingsModule.provideSettingsUseCase with the
 * current values of three providers.
 */
public final class SettingsUseCaseFactory implements b.a.c_2<ObservableUseCase<SectionSettings, Void>> {
    private final SettingsModule settingsModule;
    private final javax.a.a_2<SettingsDataRepository> settingsDataRepositoryProvider;
    private final javax.a.a_2<ThreadExecutor> threadExecutorProvider;
    private final javax.a.a_2<PostExecutionThread> postExecutionThreadProvider;

    public SettingsUseCaseFactory(
            SettingsModule settingsModule,
            javax.a.a_2<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.a.a_2<ThreadExecutor> threadExecutorProvider,
            javax.a.a_2<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and fails
        // with NullPointerException only when get() is first called.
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

    public static b.a.c_2<ObservableUseCase<SectionSettings, Void>>
    create(
            SettingsModule settingsModule,
            javax.a.a_2<SettingsDataRepository> settingsDataRepositoryProvider,
            javax.a.a_2<ThreadExecutor> threadExecutorProvider,
            javax.a.a_2<PostExecutionThread> postExecutionThreadProvider) {
        return new SettingsUseCaseFactory(
                settingsModule,
                settingsDataRepositoryProvider,
                threadExecutorProvider,
                postExecutionThreadProvider);
    }

    /**
     * Reads every dependency provider on each call, so each get() builds a new use case from
     * whatever those providers return at that moment.
     */
    public ObservableUseCase<SectionSettings, Void> provideSettingsUseCase() {
        return b.a.f.a(
                settingsModule.provideSettingsUseCase(settingsDataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
