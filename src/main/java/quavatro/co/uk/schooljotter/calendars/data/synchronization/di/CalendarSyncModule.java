package quavatro.co.uk.schooljotter.calendars.data.synchronization.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.List;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarProviderClient;
import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarRemoteDataSource;
import quavatro.co.uk.schooljotter.calendars.data.datasource.RealmCalendarStore;
import quavatro.co.uk.schooljotter.calendars.data.repository.CalendarCacheRepositoryImpl;
import quavatro.co.uk.schooljotter.calendars.data.repository.CalendarLocalDataSource;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;
import quavatro.co.uk.schooljotter.calendars.sync.EventLoader;
import quavatro.co.uk.schooljotter.calendars.sync.EventSyncer;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;

/**
 * Module providing all the dependencies for the calendar sync process
 */
@Module
public class CalendarSyncModule {

    /**
     * Returns a use case to pull all the calendar events from the subscribed source
     */
    @Provides
    ObservableUseCase<List<CalendarEvent>, SyncWindow> provideCalendarSyncOperation(EventSyncSource eventSyncSource,
                                                                                    ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread){
        // Unscoped, so each injection builds a new EventLoader.
        return new EventLoader(eventSyncSource, threadExecutor, postExecutionThread);
    }

    /**
     * Builds a repository around the local store and the network service to provide a ready interface for the list of calendar
     * Events
     */
    @Provides
    EventSyncSource provideCalendarRepository(RealmCalendarStore store, CalendarRemoteDataSource networkService){
        // Unscoped, so each request gets a new repository wrapping the given store and remote
        // source.
        return new CalendarCacheRepositoryImpl(store, networkService);
    }

    /**
     * Returns a local store which can be accessed by the repository
     */
    @Provides
    RealmCalendarStore provideCalendarLocalSource(RealmHolder realmHolder){
        // Each call creates a new store over the shared RealmHolder.
        return new RealmCalendarStore(realmHolder);
    }

    /**
     * Returns a network service used for access to the backend
     */
    @Provides
    CalendarRemoteDataSource provideCalendarNetworkService(Retrofit retrofit){
        return new CalendarRemoteDataSource(retrofit);
    }

    /**
     * Creates the UseCase to sync all of the data together
     */
    @Provides
    CompletableUseCase<SyncWindow> provideCalendarSyncTask(EventDao eventSyncSource,
                                                                EventSyncSource source,
                                                                ThreadExecutor threadExecutor,
                                                                PostExecutionThread postExecutionThread){
        // The EventDao parameter is the local device calendar store, and source is the cached
        // repository from provideCalendarRepository.
        return new EventSyncer(eventSyncSource, source, threadExecutor, postExecutionThread);
    }

    /**
     * Provides a calendar store
     */
    @Provides
    EventDao provideCalendarStore(CalendarProviderClient dataSource){
        // Each call wraps the given provider client in a new CalendarLocalDataSource.
        return new CalendarLocalDataSource(dataSource);
    }

    /**
     * Provides a datasource instance to access the android calendar provider
     */
    @Provides
    CalendarProviderClient provideCalendarDataSource(ContentResolver resolver, String accountName,
                                               String accountDisplayName, Context context, Resources resources){
        // The colour is read once, when the client is built. Later resource changes do not reach
        // an existing client.
        int color = ContextCompat.getColor(context, R.color.topBarColor);
        // The account type comes from app resources and must match the account the calendar
        // entries are stored under.
        return new CalendarProviderClient(resolver, accountName, accountDisplayName, color, resources.getString(R.string.accountType));
    }

    /**
     * Returns an app name
     */
    @Provides
    String provideAppName(Resources resources){
        // Reads app_name from the jottermodel library's R, not from this app's R.
        return resources.getString(quavatro.co.uk.jottermodel.R.string.app_name);
    }

    /**
     * Returns the school id
     */
    @Provides
    String provideSchoolId(Resources resources){
        // The resource integer is turned into its decimal string, for example 42 becomes "42". A
        // missing resource throws Resources.NotFoundException.
        return Integer.toString(resources.getInteger(R.integer.school_id));
    }

}
