/*
 * Loads the notification settings through an observable use case and turns each response into
 * section view models, which are filtered, sorted and published on a BehaviorSubject that views
 * read through getSections(). Progress and connection-problem visibility are bindable ints:
 * retrieveData() shows progress, and HideProgressAction or handleError hides it. Two bindable
 * switches are kept in preferences. One is notification sound. The other is calendar sync, which
 * the code turns back off while the calendar permissions are missing, and whose first switch-on
 * requests one sync. dispose() releases the mapping subscriptions and the use case.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import android.Manifest;
import android.content.Context;
import android.databinding.Observable.OnPropertyChangedCallback;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

import java.util.Comparator;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import org.greenrobot.eventbus.EventBus;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.presentation.intent.PermissionRequest;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.DisposableViewModel;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkViewModel;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

public class NotificationSettingsViewModel extends CommonNetworkViewModel implements DisposableViewModel {

    private final PermissionsChecker permissionChecker;
    private final SyncScheduler calendarSyncer;

    private ObservableUseCase<SectionSettings, Void> settingsUseCase;
    private PreferenceStore preferences;

    public ObservableInt progressVisibility;
    public ObservableInt connectionProblemVisibility;

    public ObservableBoolean notificationSoundEnabled;
    public ObservableBoolean calendarSyncEnabled;

    /**
     * Keeps the latest sorted section list, so a subscriber through getSections receives it even
     * if it subscribes after the load; package-private so SectionsConsumer can push into it.
     */
    Subject<List<NotificationSectionViewModel>> sectionsSubject;

    private DataTransformer<SectionSettings, List<NotificationSectionViewModel>> responseMapper;

    private CompositeDisposable disposables;

    public NotificationSettingsViewModel(Context context,
                                         ObservableUseCase<SectionSettings, Void> settingsUseCase,
                                         PreferenceStore preferences,
                                         DataTransformer<SectionSettings, List<NotificationSectionViewModel>> responseMapper,
                                         PermissionsChecker permissionChecker,
                                         SyncScheduler calendarSyncer )
    {
        super( context);
        this.settingsUseCase = settingsUseCase;
        this.preferences = preferences;
        this.responseMapper = responseMapper;
        this.permissionChecker = permissionChecker;
        this.calendarSyncer = calendarSyncer;

        initialise();
    }

    private void initialise()
    {
        this.progressVisibility = new ObservableInt( View.VISIBLE);
        this.connectionProblemVisibility = new ObservableInt( View.GONE);

        this.sectionsSubject = BehaviorSubject.create();

        disposables = new CompositeDisposable();

        // Sound defaults to on when no preference is stored; each later change is written straight
        // back under the same key.
        notificationSoundEnabled = new ObservableBoolean( preferences.getBooleanOrDefault( "notificationSound", true));
        notificationSoundEnabled.addOnPropertyChangedCallback( new OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i)
            {
                preferences.putBoolean( "notificationSound", notificationSoundEnabled.get());
            }
        });


        calendarSyncEnabled = new ObservableBoolean();
        // Restored before the listener is attached, so setting the first value here does not fire
        // the permission request and save logic below.
        restoreCalendarSync();

        calendarSyncEnabled.addOnPropertyChangedCallback( new OnPropertyChangedCallback()
        {
            @Override
            public void onPropertyChanged(android.databinding.Observable observable, int i)
            {
                // Runs on every change to the toggle. The permission request is only posted on the
                // EventBus; the check in the next two steps uses whatever is granted at this
                // moment. Without the permissions, false is saved and the toggle is set back off;
                // since ObservableBoolean notifies only when its value actually changes, that
                // reset re-enters this callback with the value false.
                requestCalendarPermissions();
                updateCalendarSync();
                restoreCalendarSync();

                syncFirstTime();
            }
        });
    }


    // If the end use changes from off to on and the calendar has not be synced before force a sync
    private void syncFirstTime()
    {
        boolean activeNow = calendarSyncEnabled.get();
        boolean activeHistorically = preferences.getBooleanOrDefault( "firstCalendarSynchronisation", false);

        if (  activeNow && !activeHistorically)
        {
            calendarSyncer.requestSync();
            // This flag is never cleared here, so later switch-ons do not request a sync again.
            preferences.putBoolean( "firstCalendarSynchronisation", true);
        }
    }

    private void restoreCalendarSync()
    {
        boolean hasPermission = hasCalendarPermissions();

        boolean saved = preferences.getBooleanOrDefault( "calendarSynchronisation", false);
        // On only when the permissions are held and the saved value is true; e.g. saved true but
        // permissions revoked shows off without overwriting the saved value.
        calendarSyncEnabled.set( hasPermission && saved);
    }

    private void updateCalendarSync()
    {
        boolean hasPermission = hasCalendarPermissions();
        boolean changing = calendarSyncEnabled.get();

        // Saving the combined value means a switch-on without permissions is stored as false.
        saveCalendarSync( hasPermission && changing);
        calendarSyncEnabled.set( hasPermission && changing);
    }

    private void saveCalendarSync( boolean synchroniseCalendar)
    {
        preferences.putBoolean( "calendarSynchronisation", synchroniseCalendar);
    }

    private void requestCalendarPermissions()
    {
        String readCalendarPermission = Manifest.permission.READ_CALENDAR;
        String writeCalendarPermission = Manifest.permission.WRITE_CALENDAR;

        PermissionRequest permissionRequest = new PermissionRequest( new String[]{
                readCalendarPermission,
                writeCalendarPermission
        });

        EventBus.getDefault().post( permissionRequest);
    }

    private boolean hasCalendarPermissions()
    {
        String readCalendarPermission = Manifest.permission.READ_CALENDAR;
        String writeCalendarPermission = Manifest.permission.WRITE_CALENDAR;

        return permissionChecker.hasPermissions( readCalendarPermission, writeCalendarPermission);
    }

    @Override
    public void retrieveData()
    {
        // Progress is hidden by HideProgressAction on completion or by handleError, since a stream
        // that ends in an error does not also complete.
        sendProgressVisibilityChagneEvent( true);

        settingsUseCase.execute(
                SettingsLoadedConsumer.create( this),
                SettingsErrorConsumer.create( this),
                HideProgressAction.create( this),
                null);
    }

    final void hideProgress()
    {
        sendProgressVisibilityChagneEvent( false);
    }

    public Observable<List<NotificationSectionViewModel>> getSections()
    {
        return sectionsSubject;
    }

    private void onConnectionError()
    {
        showConnectionProblemInfo();
        this.connectionProblemVisibility.set( View.VISIBLE);
    }

    void handleResponse( SectionSettings response)
    {
        timber.log.Timber.d("Settings response OK");

        // The response is mapped, dropped if it has no sections, then sorted and pushed to
        // sectionsSubject by SectionsConsumer; the subscription is kept so dispose() can cancel
        // it.
        Disposable disposable = Observable.just( response)
                .map( SettingsResponseMapper.create( responseMapper))
                .filter( NonEmptySettingsPredicate.instance())
                .subscribe( SectionsConsumer.create( this));

        disposables.add( disposable);
    }

    /**
     * Package-private hook that SectionsConsumer uses to order the list before publishing.
     */
    final Comparator<NotificationSectionViewModel> sectionComparator()
    {
        return SectionNameComparator.instance();
    }

    void handleError( Throwable error)
    {
        // No sections are emitted on error, so any list already held by the subject stays in
        // place.
        timber.log.Timber.i("Settings error : %s", error.getMessage());

        onConnectionError();
        sendProgressVisibilityChagneEvent( false);
    }

    @Override
    public void dispose()
    {
        disposables.dispose();
        settingsUseCase.dispose();
    }
}
