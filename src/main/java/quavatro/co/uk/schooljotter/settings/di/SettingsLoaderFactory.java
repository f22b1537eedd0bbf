/*
 * Supplies the DataTransformer that maps SectionSettings to a list of
 * NotificationSectionViewModel. It passes the save use case and Resources to
 * SettingsModule.provideSaveErrorHandler. Each get() builds a new transformer, and
 * SettingsComponent caches the result with DoubleCheck.
 */
package quavatro.co.uk.schooljotter.settings.di;

import android.content.res.Resources;

import java.util.List;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.settings.saveparams.SaveSettingsParams;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.settings.presentation.viewmodels.NotificationSectionViewModel;

public final class SettingsLoaderFactory implements dagger.internal.Factory<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> {
    private final SettingsModule settingsModule;
    /**
     * In SettingsComponent this is the cached SettingsGatewayFactory provider, so the mapper holds
     * the same save use case the component keeps.
     */
    private final javax.inject.Provider<CompletableUseCase<SaveSettingsParams>> saveUseCaseProvider;
    private final javax.inject.Provider<Resources> resourcesProvider;

    public SettingsLoaderFactory(
            SettingsModule settingsModule,
            javax.inject.Provider<CompletableUseCase<SaveSettingsParams>> saveUseCaseProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        assert settingsModule != null;
        this.settingsModule = settingsModule;
        assert saveUseCaseProvider != null;
        this.saveUseCaseProvider = saveUseCaseProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public DataTransformer<SectionSettings, List<NotificationSectionViewModel>> get() {
        return provideSaveErrorHandler();
    }

    public static dagger.internal.Factory<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>>
    create(
            SettingsModule settingsModule,
            javax.inject.Provider<CompletableUseCase<SaveSettingsParams>> saveUseCaseProvider,
            javax.inject.Provider<Resources> resourcesProvider) {
        return new SettingsLoaderFactory(settingsModule, saveUseCaseProvider, resourcesProvider);
    }

    /**
     * Reads both providers on each call, so the error text is looked up in Resources at this
     * moment. A null result raises NullPointerException.
     */
    public DataTransformer<SectionSettings, List<NotificationSectionViewModel>> provideSaveErrorHandler() {
        return dagger.internal.Preconditions.checkNotNull(
                settingsModule.provideSaveErrorHandler(saveUseCaseProvider.get(), resourcesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
