package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.sections.SettingsDataRepository;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;

/**
 * Supplies SettingsDataRepository by passing the values of five providers to
 * SettingsModule.provideSettingsData. In SettingsComponent all five read from AppComponent.
 */
public final class SettingsDataFactory implements b.a.c_2<SettingsDataRepository> {
    private final SettingsModule settingsModule;
    private final javax.a.a_2<AlertCategoriesRepository> alertCategoriesRepositoryProvider;
    private final javax.a.a_2<NewsCategoriesRepository> newsCategoriesRepositoryProvider;
    private final javax.a.a_2<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider;
    private final javax.a.a_2<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider;
    private final javax.a.a_2<NavigationSectionHolder> navigationSectionHolderProvider;

    public SettingsDataFactory(
            SettingsModule settingsModule,
            javax.a.a_2<AlertCategoriesRepository> alertCategoriesRepositoryProvider,
            javax.a.a_2<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
            javax.a.a_2<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider,
            javax.a.a_2<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider,
            javax.a.a_2<NavigationSectionHolder> navigationSectionHolderProvider) {
        // These asserts run only with assertions enabled. Otherwise a null module or provider is
        // accepted here and only fails with NullPointerException when provideSettingsData() runs.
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

    @Override
    public SettingsDataRepository get() {
        return provideSettingsData();
    }

    public static b.a.c_2<SettingsDataRepository>
    create(
            SettingsModule settingsModule,
            javax.a.a_2<AlertCategoriesRepository> alertCategoriesRepositoryProvider,
            javax.a.a_2<NewsCategoriesRepository> newsCategoriesRepositoryProvider,
            javax.a.a_2<NewslettersCategoriesRepository> newslettersCategoriesRepositoryProvider,
            javax.a.a_2<NotificationsSettingsRepository> notificationsSettingsRepositoryProvider,
            javax.a.a_2<NavigationSectionHolder> navigationSectionHolderProvider) {
        return new SettingsDataFactory(
                settingsModule,
                alertCategoriesRepositoryProvider,
                newsCategoriesRepositoryProvider,
                newslettersCategoriesRepositoryProvider,
                notificationsSettingsRepositoryProvider,
                navigationSectionHolderProvider);
    }

    /**
     * Calls all five providers on every call, in the order alert, news, newsletters,
     * notifications, navigation holder, and builds a new repository each time. If any provider
     * throws, the call stops before the repository is built, and the later providers are not
     * called.
     */
    public SettingsDataRepository provideSettingsData() {
        return b.a.f.a(
                settingsModule.provideSettingsData(
                        alertCategoriesRepositoryProvider.get(),
                        newsCategoriesRepositoryProvider.get(),
                        newslettersCategoriesRepositoryProvider.get(),
                        notificationsSettingsRepositoryProvider.get(),
                        navigationSectionHolderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
