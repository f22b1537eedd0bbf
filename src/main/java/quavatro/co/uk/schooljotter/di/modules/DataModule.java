/*
 * Builds the data-layer objects, each method constructing a new instance per call from the
 * dependencies handed in. Several results feed others: the remote alerts source and the memory
 * cache go into the alerts repository, the last-downloaded-id store into its repository, the Realm
 * configuration into RealmHolder, and the settings store into SessionInfo. Static methods can be
 * called without a DataModule instance; the rest need one. The three category repositories take
 * identical argument types and differ only in the class they construct.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.content.Context;
import android.util.Pair;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;
import quavatro.co.uk.schooljotter.alerts.data.repository.AlertsRepository;
import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.domain.interactor.UseCaseListener;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepositoryImpl;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.repository.datasource.LastDownloadedIdStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.data.network.RegisterApi;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.ValueHolder;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfoImpl;
import quavatro.co.uk.schooljotter.pushtokens.BackendTokenRegistrar;
import quavatro.co.uk.schooljotter.pushtokens.FcmTokenManager;
import quavatro.co.uk.schooljotter.pushtokens.TokenStore;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.NotificationsSettingsResponse;
import quavatro.co.uk.schooljotter.settings.data.entity.responses.SectionCategoriesResponse;
import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;
import quavatro.co.uk.schooljotter.settings.notifications.model.SettingsSection;
import quavatro.co.uk.schooljotter.settings.notifications.model.StatusStore;

@SuppressWarnings("unused")
public class DataModule {

    /**
     * The FcmTokenManager is exposed only through its UseCaseListener type, so users of this
     * binding can call only that interface's methods.
     */
    static UseCaseListener provideFcmTokenManager()
    {
        return new FcmTokenManager();
    }

    /**
     * Binds the TokenStore type to a BackendTokenRegistrar built with no arguments.
     */
    static TokenStore provideTokenStore()
    {
        return new BackendTokenRegistrar();
    }

    /**
     * A new AlertsMemoryCache comes back on every call, so this method by itself does not share
     * one cache between callers.
     */
    static AlertsMemoryCache provideAlertsMemoryCache()
    {
        return new AlertsMemoryCache();
    }

    /**
     * Combines the alerts API, the annotation field mapper and the AlertsData-to-Alert transformer
     * into the remote source, in that argument order.
     */
    static RemoteAlertsSource provideAlertsRemoteSource(AlertsApi api,
                                                        AnnotationFieldMapper fieldMapper,
                                                        DataTransformer<AlertsData,Alert> mapper)
    {
        return new RemoteAlertsSource(api,fieldMapper,mapper);
    }

    /**
     * The remote source goes in first and the memory cache second, matching the AlertsRepository
     * constructor's order.
     */
    static AlertApi provideAlertsRepository(RemoteAlertsSource source, AlertsMemoryCache localSource)
    {
        return new AlertsRepository(source,localSource);
    }

    /**
     * Wraps the PreferenceStore in a LastDownloadedIdStore, which
     * provideLastDownloadedIdRepository then takes as its only source.
     */
    static LastDownloadedIdStore provideLastDownloadedIdStore(PreferenceStore store)
    {
        return new LastDownloadedIdStore(store);
    }

    static LastDownloadedIdRepository provideLastDownloadedIdRepository(LastDownloadedIdStore source)
    {
        return new LastDownloadedIdRepositoryImpl(source);
    }

    static NavigationSectionHolder provideNavigationSectionHolder()
    {
        return new NavigationSectionHolder();
    }

    /**
     * Instance method, unlike the alert bindings above, so it needs a DataModule object; the
     * arguments reach the constructor in api, transformer, field-mapper order.
     */
    AlertCategoriesRepository provideAlertCategoriesRepository(SettingsApi api, DataTransformer<Pair<SectionCategoriesResponse, ValueHolder>, SettingsSection> transformer, AnnotationFieldMapper fieldMapper)
    {
        return new AlertCategoriesRepository(api,transformer,fieldMapper);
    }

    /**
     * Same argument set as the alert categories binding, producing the newsletters repository
     * instead.
     */
    NewslettersCategoriesRepository provideNewslettersCategoriesRepository(SettingsApi api, DataTransformer<Pair<SectionCategoriesResponse,ValueHolder>,SettingsSection> transformer, AnnotationFieldMapper fieldMapper)
    {
        return new NewslettersCategoriesRepository(api,transformer,fieldMapper);
    }

    NewsCategoriesRepository provideNewsCategoriesRepository(SettingsApi api, DataTransformer<Pair<SectionCategoriesResponse,ValueHolder>,SettingsSection> transformer, AnnotationFieldMapper fieldMapper)
    {
        return new NewsCategoriesRepository(api,transformer,fieldMapper);
    }

    /**
     * When the configuration comes from provideRealm, Realm.init has already run by the time
     * RealmHolder receives it.
     */
    RealmHolder provideRealmHolder(RealmConfiguration source)
    {
        return new RealmHolder(source);
    }

    // Initialises Realm and builds the configuration of the local database.
    RealmConfiguration provideRealm(Context context)
    {
        // Realm.init has to run before RealmConfiguration.Builder is created, since the builder
        // relies on the initialised library.
        Realm.init(context);
        // A change to the stored model classes calls for raising schemaVersion above 4 and
        // handling the migration; otherwise Realm throws when opening the existing file.
        return new RealmConfiguration.Builder().name("schoolJotterDatabase.realm").schemaVersion(4L).build();
    }

    /**
     * Takes the NotificationsSettingsResponse-to-StatusStore transformer, not the
     * section-categories one the category repositories use.
     */
    NotificationsSettingsRepository provideNotificationsSettingsRepository(SettingsApi api, DataTransformer<NotificationsSettingsResponse,StatusStore> transformer, AnnotationFieldMapper fieldMapper)
    {
        return new NotificationsSettingsRepository(api,transformer,fieldMapper);
    }

    AccountStore provideAccountStore(RegisterApi api, AnnotationFieldMapper fieldMapper)
    {
        return new AccountStore(api,fieldMapper);
    }

    /**
     * Parameters arrive as (preferences, appVersion) but SettingsStore takes (appVersion,
     * preferences); their differing types keep the compiler from accepting a swap.
     */
    SettingsStore provideSettingsStore(PreferenceStore preferences, int appVersion)
    {
        return new SettingsStore(appVersion,preferences);
    }

    /**
     * Callers receive the SessionInfo interface; SessionInfoImpl wraps the SettingsStore passed
     * in.
     */
    SessionInfo provideSessionInfo(SettingsStore store)
    {
        return new SessionInfoImpl(store);
    }
}
