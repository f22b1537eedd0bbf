/*
 * Declares the getters through which callers reach shared objects: Android platform handles, a
 * Retrofit client and Gson, local stores and repositories, the two executor types, and
 * presentation helpers. The interface holds no state and needs no order of calls; the implementing
 * class decides how each object is built and whether repeated calls return the same instance.
 */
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
 * Every member is a no-argument getter, so a new dependency needs a method here and an
 * implementation in each class that implements this interface.
 */
public interface AppComponent {
    LastDownloadedIdRepository getLastDownloadedIdRepository();

    NavigationSectionHolder getNavigationSectionHolder();

    AlertCategoriesRepository getAlertCategoriesRepository();

    NewsCategoriesRepository getNewsCategoriesRepository();

    NewslettersCategoriesRepository getNewslettersCategoriesRepository();

    NotificationsSettingsRepository getNotificationsSettingsRepository();

    AccountStore getAccountStore();

    SettingsStore getSettingsStore();

    SyncScheduler getSyncScheduler();

    PermissionsChecker getPermissionsChecker();

    /**
     * A consumer that only queries content or looks up resources can take the ContentResolver or
     * Resources getter rather than the whole Context.
     */
    Context getContext();

    ContentResolver getContentResolver();

    Resources getResources();

    LoaderItemViewModel getLoaderItemViewModel();

    LastIdStore getLastIdStore();

    Retrofit getRetrofit();

    Gson getGson();

    /**
     * The declared return type is the general UseCaseListener interface, so callers get only that
     * contract, whatever the getter's name suggests.
     */
    UseCaseListener getFcmTokenManager();

    TokenStore getTokenStore();

    /**
     * A plain String, so nothing in the type tells this identifier apart from other strings;
     * callers depend on the getter name alone.
     */
    String getDeviceUuid();

    IconFactory getIconFactory();

    DateFormatter getDateFormatter();

    UrlProcessor getUrlProcessor();

    WindowHelper getWindowHelper();

    PreferenceStore getPreferenceStore();

    /**
     * Has the same return type as getPreferenceStore, so only the method name tells the two apart,
     * and nothing here requires them to return the same object.
     */
    PreferenceStore getSharedPreferencesStore();

    Messenger getMessenger();

    InfoLineSource getInfoLineSource();

    FragmentFactory getFragmentFactory();

    DialogManager getDialogManager();

    ThreadExecutor getThreadExecutor();

    PostExecutionThread getPostExecutionThread();

    RealmHolder getRealmHolder();

    AnnotationFieldMapper getAnnotationFieldMapper();

    /**
     * Declared as AlertApi although the getter is named as a repository, so call sites see only
     * the AlertApi contract.
     */
    AlertApi getAlertsRepository();

    PresentationRouter getPresentationRouter();

}
