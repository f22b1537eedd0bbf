/*
 * Dagger-style provider that builds a NotificationSettingsViewModel on demand. It holds one
 * Provider per constructor argument plus a members injector. Each get() or newInstance() call asks
 * every provider for a value, constructs a new view model with those values and then runs member
 * injection on it. Nothing is cached, so each call returns a separate instance whose constructor
 * has already read preferences and checked calendar permissions. create() is the static entry
 * point that wires the providers in.
 */
package quavatro.co.uk.schooljotter.settings.presentation.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.settings.notifications.model.SectionSettings;
import quavatro.co.uk.schooljotter.sync.SyncScheduler;

public final class NotificationSettingsViewModelFactory implements Factory
{
    /**
     * Applied after construction, so injected members are only set once the constructor's setup,
     * including its preference reads, has finished.
     */
    private final MembersInjector<NotificationSettingsViewModel> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<ObservableUseCase<SectionSettings, Void>> useCaseProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    /**
     * Supplies the transformer passed as the responseMapper constructor argument.
     */
    private final Provider<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> dataSourceProvider;
    private final Provider<PermissionsChecker> permissionCheckerProvider;
    /**
     * Supplies the scheduler passed as the calendarSyncer argument, used for the first calendar
     * sync.
     */
    private final Provider<SyncScheduler> syncerProvider;



    @Override
    public Object get()
    {
        // The class is a raw Factory, so this returns Object and callers must cast; newInstance()
        // gives the typed result.
        return newInstance();
    }


    public NotificationSettingsViewModelFactory(MembersInjector<NotificationSettingsViewModel> membersInjector,
                                                Provider<Context> contextProvider,
                                                Provider<ObservableUseCase<SectionSettings, Void>> useCaseProvider,
                                                Provider<PreferenceStore> preferencesProvider,
                                                Provider<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> dataSourceProvider,
                                                Provider<PermissionsChecker> permissionCheckerProvider,
                                                Provider<SyncScheduler> syncerProvider )
    {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and only fails when newInstance() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert permissionCheckerProvider != null;
        this.permissionCheckerProvider = permissionCheckerProvider;
        assert syncerProvider != null;
        this.syncerProvider = syncerProvider;
    }



    public NotificationSettingsViewModel newInstance()
    {
        // Providers are called in constructor parameter order on every call; injectMembers returns
        // the same instance it injected.
        return MembersInjectors.injectMembers(membersInjector,
                new NotificationSettingsViewModel(
                        contextProvider.get(),
                        useCaseProvider.get(),
                        preferencesProvider.get(),
                        dataSourceProvider.get(),
                        permissionCheckerProvider.get(),
                        syncerProvider.get()));
    }



    /**
     * Static entry point, equivalent to calling the constructor with the same seven arguments.
     */
    public static Factory<NotificationSettingsViewModel> create(MembersInjector<NotificationSettingsViewModel> membersInjector,
                                                                Provider<Context> contextProvider,
                                                                Provider<ObservableUseCase<SectionSettings, Void>> useCaseProvider,
                                                                Provider<PreferenceStore> preferencesProvider,
                                                                Provider<DataTransformer<SectionSettings, List<NotificationSectionViewModel>>> dataSourceProvider,
                                                                Provider<PermissionsChecker> permissionCheckerProvider,
                                                                Provider<SyncScheduler> syncerProvider)
    {
        return new NotificationSettingsViewModelFactory(
                membersInjector,
                contextProvider,
                useCaseProvider,
                preferencesProvider,
                dataSourceProvider,
                permissionCheckerProvider,
                syncerProvider);
    }



}
