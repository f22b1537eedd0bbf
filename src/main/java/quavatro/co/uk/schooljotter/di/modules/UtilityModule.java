/*
 * Builds the app's helper objects from Android inputs, wrapping a Context, Resources, a sync
 * Account or a NavigationSectionHolder in concrete classes returned through their interfaces. Most
 * factories in this package call one method here each. For example, ContextFactory uses
 * provideIconFactory and NetworkInfoFactory uses provideInfoLineSource, so changing a signature
 * here means changing the matching factory. No method caches, so scoping and reuse are left to
 * callers.
 */
package quavatro.co.uk.schooljotter.di.modules;

import android.accounts.Account;
import android.content.Context;
import android.content.res.Resources;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.resources.ResourcesHelper;
import quavatro.co.uk.schooljotter.general.presentation.resources.ResourcesHelperImpl;
import quavatro.co.uk.schooljotter.general.utility.ImageUrlBuilder;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStoreImpl;
import quavatro.co.uk.schooljotter.general.utility.SharedPreferencesStore;
import quavatro.co.uk.schooljotter.general.utility.UrlProcessor;
import quavatro.co.uk.schooljotter.general.utility.WindowHelper;
import quavatro.co.uk.schooljotter.general.utility.WindowHelperImpl;
import quavatro.co.uk.schooljotter.general.utility.contracts.IconFactory;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;
import quavatro.co.uk.schooljotter.general.utility.session.info.SessionInfo;
import quavatro.co.uk.schooljotter.general.utility.providers.FontAwesomeIconFactory;
import quavatro.co.uk.schooljotter.general.utility.providers.PreferenceLastIdStore;
import quavatro.co.uk.schooljotter.general.utility.appinfo.AppInfo;
import quavatro.co.uk.schooljotter.general.utility.appinfo.InfoLineSource;
import quavatro.co.uk.schooljotter.sections.model.NavigationSectionHolder;
import quavatro.co.uk.schooljotter.sections.badges.SectionBadgeManager;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;
import quavatro.co.uk.schooljotter.sync.AccountSyncScheduler;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

/**
 * Every method here constructs with new, so none returns null and each call yields a distinct
 * object. All are static except provideWindowHelper, which is why HelperFactory holds a module
 * instance.
 */
public class UtilityModule {
    /**
     * ContextFactory passes its freshly resolved Context here.
     */
    static IconFactory provideIconFactory(Context context) {
        return new FontAwesomeIconFactory(context);
    }

    /**
     * Takes both a Context and a PreferenceStore; PreferencesFactory resolves them in that order
     * before calling.
     */
    static LastIdStore provideLastIdStore(Context context, PreferenceStore preferenceStore) {
        return new PreferenceLastIdStore(context, preferenceStore);
    }

    /**
     * Takes no inputs, which lets ClockFactory be a field-less singleton.
     */
    static DateFormatter provideDateFormatter() {
        return new DefaultDateFormatter();
    }

    /**
     * Needs no inputs, so one call gives a ready ImageUrlBuilder behind the UrlProcessor
     * interface.
     */
    static UrlProcessor provideUrlProcessor() {
        return new ImageUrlBuilder();
    }

    WindowHelper provideWindowHelper() {
        return new WindowHelperImpl();
    }

    /**
     * providePreferenceStore and provideSharedPreferencesStore both return a PreferenceStore from a
     * Context. They differ only in the class constructed, so callers choose by method.
     */
    static PreferenceStore providePreferenceStore(Context context) {
        return new PreferenceStoreImpl(context);
    }

    static PreferenceStore provideSharedPreferencesStore(Context context) {
        return new SharedPreferencesStore(context);
    }

    /**
     * Wraps the holder in a SectionBadgeManager exposed as Messenger. The holder's type matches
     * what SectionsFactory supplies.
     */
    static Messenger provideMessenger(NavigationSectionHolder source) {
        return new SectionBadgeManager(source);
    }

    /**
     * Context and SessionInfo go to AppInfo in the same order in which NetworkInfoFactory resolves
     * them.
     */
    static InfoLineSource provideInfoLineSource(Context context, SessionInfo sessionInfo) {
        return new AppInfo(context, sessionInfo);
    }

    static AnnotationFieldMapper provideAnnotationFieldMapper() {
        return new AnnotationFieldMapper();
    }

    /**
     * ResourcesFactory calls this with Resources it resolves on each get().
     */
    static ResourcesHelper provideResourcesHelper(Resources resources) {
        return new ResourcesHelperImpl(resources);
    }

    /**
     * The authority string is read from resources on every call and paired with the given Account.
     * That Account's type matches ApplicationModule.provideAccount, which runs ensureAccount
     * before returning.
     */
    static SyncScheduler provideSyncScheduler(Account account, Resources resources) {
        return new AccountSyncScheduler(account, resources.getString(R.string.authority));
    }

    /**
     * ContextHelperFactory supplies the Context here on each get().
     */
    static PermissionsChecker providePermissionsChecker(Context context) {
        return new PermissionsChecker(context);
    }
}
