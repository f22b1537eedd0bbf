/*
 * Supplies a SettingsDataRepository by taking one object from each of five providers and passing
 * them to SettingsModule.provideSettingsData. create and the constructor only store the module and
 * providers; get delegates to provideSettingsData, which does the work on every call. Nothing is
 * cached here, so SettingsComponent wraps this factory in DoubleCheck to keep a single repository.
 */
package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;

/**
 * As a Dagger Factory, it is also a javax.inject.Provider, so other factories can take it as a
 * dependency.
 */
public final class SettingsDataFactory implements dagger.internal.Factory<SettingsDataRepository> {
    private final SettingsModule settingsModule;
    private final javax.inject.Provider<AlertCategoriesRepository> alertCategoriesRepositoryProvider;
    private final javax.inject.Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider;
    private final javax.inject.Provider<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider;
    private final javax.inject.Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;
    private final javax.inject.Provider<NavigationSectionHolder> navigationSectionHolderProvider;

    public SettingsDataFactory(
            SettingsModule settingsModule,
            javax.inject.Provider<AlertCategoriesRepository> alertCategoriesRepositoryProvider,
            javax.inject.Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
            javax.inject.Provider<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider,
            javax.inject.Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider,
            javax.inject.Provider<NavigationSectionHolder> navigationSectionHolderProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider is stored
        // and fails with NullPointerException on the first get().
        assert settingsModule != null;
        this.settingsModule = settingsModule;
        assert alertCategoriesRepositoryProvider != null;
        this.alertCategoriesRepositoryProvider = alertCategoriesRepositoryProvider;
        assert newsCategoriesRepositoryProvider != null;
        this.newsCategoriesRepositoryProvider = newsCategoriesRepositoryProvider;
        assert newslettersCategoriesRepositoryProvider != null;
        this.newslettersCategoriesRepositoryProvider = newslettersCategoriesRepositoryProvider;
        assert notificationsSettingsRepositoryProvider != null;
        this.notificationsSettingsRepositoryProvider = notificationsSettingsRepositoryProvider;
        assert navigationSectionHolderProvider != null;
        this.navigationSectionHolderProvider = navigationSectionHolderProvider;
    }

    /**
     * Same result as calling provideSettingsData directly.
     */
    @Override
    public SettingsDataRepository get() {
        return provideSettingsData();
    }

    /**
     * Entry point used by SettingsComponent.initialize; equivalent to calling the constructor.
     */
    public static dagger.internal.Factory<SettingsDataRepository>
    create(
            SettingsModule settingsModule,
            javax.inject.Provider<AlertCategoriesRepository> alertCategoriesRepositoryProvider,
            javax.inject.Provider<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
            javax.inject.Provider<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider,
            javax.inject.Provider<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider,
            javax.inject.Provider<NavigationSectionHolder> navigationSectionHolderProvider) {
        return new SettingsDataFactory(
                settingsModule,
                alertCategoriesRepositoryProvider,
                newsCategoriesRepositoryProvider,
                newslettersCategoriesRepositoryProvider,
                notificationsSettingsRepositoryProvider,
                navigationSectionHolderProvider);
    }

    public SettingsDataRepository provideSettingsData() {
        return dagger.internal.Preconditions.checkNotNull(
                settingsModule.provideSettingsData(
                        alertCategoriesRepositoryProvider.get(),
                        newsCategoriesRepositoryProvider.get(),
                        newslettersCategoriesRepositoryProvider.get(),
                        notificationsSettingsRepositoryProvider.get(),
                        navigationSectionHolderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
