/*
 * Supplies a NewslettersCategoriesRepository by resolving the SettingsApi, the section transformer
 * and the field mapper from their providers on every get(). It hands them, in that order, to
 * provideNewslettersCategoriesRepository on the held DataModule. Nothing is cached in the factory:
 * each get() runs the module method again, so repository sharing depends on that method and on how
 * the providers are scoped.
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
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;

/**
 * Takes the same inputs as SettingsRepositoryFactory but calls
 * provideNewslettersCategoriesRepository and yields a NewslettersCategoriesRepository. Keep the provider types of both in step.
 */
public final class SettingsSyncFactory
        implements Factory<NewslettersCategoriesRepository> {
    /**
     * Receiver of the non-static provide call; every get() goes through this one module instance.
     */
    private final DataModule module;
    private final Provider<SettingsApi> settingsApi;
    /**
     * Converts a Pair of SectionCategoriesResponse and ValueHolder into a SettingsSection. Only
     * the provider is stored, so the transformer is fetched on each get().
     */
    private final Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
            pairSource;
    /**
     * Its type matches the output of ConnectionFactory.
     */
    private final Provider<AnnotationFieldMapper> connectionSource;

    public SettingsSyncFactory(DataModule module, Provider<SettingsApi> settingsApi,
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
    public NewslettersCategoriesRepository get() {
        // A null repository from the module becomes a NullPointerException with the message below
        // instead of being returned.
        return Preconditions.checkNotNull(
                module.provideNewslettersCategoriesRepository(settingsApi.get(), pairSource.get(), connectionSource.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static Factory<NewslettersCategoriesRepository> create(
            DataModule module, Provider<SettingsApi> settingsApi,
            Provider<DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection>>
                    pairSource, Provider<AnnotationFieldMapper> connectionSource) {
        return new SettingsSyncFactory(module, settingsApi, pairSource, connectionSource);
    }
}
