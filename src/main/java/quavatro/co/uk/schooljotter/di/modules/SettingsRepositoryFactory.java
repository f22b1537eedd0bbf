/*
 * Assembles a NewsCategoriesRepository from three providers: the SettingsApi, a DataTransformer
 * that turns a pair of SectionCategoriesResponse and ValueHolder into a SettingsSection, and an
 * AnnotationFieldMapper. Each get() resolves all three in the order api, transformer, mapper. It
 * then passes them to provideNewsCategoriesRepository on the held module. SettingsSyncFactory
 * takes the identical inputs for the newsletters repository.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.util.Pair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

/**
 * Needs a DataModule instance because provideNewsCategoriesRepository is called on the module, not
 * statically.
 */
public final class SettingsRepositoryFactory
        implements Factory<NewsCategoriesRepository> {
    private final DataModule module;
    private final Provider<SettingsApi> settingsApi;
    /**
     * The transformer's input is an android.util.Pair: its first element is the network response
     * and its second a ValueHolder. Its output is the SettingsSection model.
     */
    private final Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
            pairSource;
    /**
     * This is the type ConnectionFactory produces. That factory builds a new AnnotationFieldMapper
     * on each get(), so when wired to it every repository gets its own mapper.
     */
    private final Provider<AnnotationFieldMapper> connectionSource;

    public SettingsRepositoryFactory(DataModule module, Provider<SettingsApi> settingsApi,
                                     Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>> pairSource,
                                     Provider<AnnotationFieldMapper> connectionSource) {
        assert module != null;
        this.module = module;
        assert settingsApi != null;
        this.settingsApi = settingsApi;
        assert pairSource != null;
        this.pairSource = pairSource;
        assert connectionSource != null;
        this.connectionSource = connectionSource;
    }

    @Override
    public NewsCategoriesRepository get() {
        // All three providers are resolved anew on each call, so two get() calls may receive
        // different dependency instances. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideNewsCategoriesRepository(settingsApi.get(), pairSource.get(), connectionSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameter order is module, api, transformer, mapper, mirroring the constructor.
     */
    public static Factory<NewsCategoriesRepository> create(
            DataModule module, Provider<SettingsApi> settingsApi,
            Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
                    pairSource, Provider<AnnotationFieldMapper> connectionSource) {
        return new SettingsRepositoryFactory(module, settingsApi, pairSource, connectionSource);
    }
}
