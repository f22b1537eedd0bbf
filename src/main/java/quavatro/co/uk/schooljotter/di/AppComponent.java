package quavatro.co.uk.schooljotter.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.UseCaseListener;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.local.store.AccountStore;
import quavatro.co.uk.schooljotter.general.data.local.store.SettingsStore;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.presentation.navigation.PresentationRouter;
import quavatro.co.uk.schooljotter.general.presentation.ui.dialogs.cache.DialogManager;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.FragmentFactory;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.pushtokens.TokenStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.settings.data.alerts.AlertCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.news.NewsCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.newsletters.NewslettersCategoriesRepository;
import quavatro.co.uk.schooljotter.settings.data.notifications.NotificationsSettingsRepository;

/**
 * Each getter hands out one shared object, and many names differ from their return types, so
 * choose a getter by the type it returns, not by its name.
 */
public interface AppComponent {
    LastDownloadedIdRepository getGeneralDataStore();

    NavigationSectionHolder getSectionsDataStore();

    AlertCategoriesRepository getSettingsUserDataStore();

    NewsCategoriesRepository getSettingsSchoolDataStore();

    NewslettersCategoriesRepository getSettingsClassDataStore();

    NotificationsSettingsRepository getSettingsPupilDataStore();

    AccountStore getGeneralDataClient();

    SettingsStore getGeneralDataCache();

    SyncScheduler getFeatureDataStore();

    PermissionsChecker getUtilityProvider();

    Context getContext();

    ContentResolver getContentResolver();

    Resources getResources();

    LoaderItemViewModel getLoaderItemViewModel();

    /**
     * Gives the LastIdStore, not a network check.
     */
    LastIdStore getNetworkStatusProvider();

    Retrofit getRetrofit();

    Gson getGson();

    UseCaseListener getPreferencesProvider();

    /**
     * Gives the TokenStore, not an event bus.
     */
    TokenStore getEventBus();

    String getAppVersion();

    IconFactory getStringProvider();

    DateFormatter getDateProvider();

    UrlProcessor getSchedulerProvider();

    WindowHelper getDeviceInfo();

    /**
     * getLogger and getAnalytics both return EventLogger, and nothing here says whether they are
     * the same instance, so neither caller should assume the other sees its events.
     */
    PreferenceStore getLogger();

    PreferenceStore getAnalytics();

    Messenger getSectionsRouter();

    InfoLineSource getFileProvider();

    FragmentFactory getNavigator();

    DialogManager getDialogFactory();

    /**
     * Gives the ThreadExecutor used for background work, not an image loader.
     */
    ThreadExecutor getImageLoader();

    /**
     * Gives the PostExecutionThread, not a cache.
     */
    PostExecutionThread getCacheManager();

    RealmHolder getLocalDataSource();

    /**
     * Gives the AnnotationFieldMapper, not a connection manager.
     */
    AnnotationFieldMapper getConnectionManager();

    /**
     * Gives the AlertApi itself, not a repository wrapping it.
     */
    AlertApi getAlertsRepository();

    PresentationRouter getPresentationRouter();

}
