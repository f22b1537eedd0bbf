/*
 * Copies the two use cases, the preference store and the permissions checker into a
 * CalendarSyncAdapterService's package-visible fields. It keeps providers rather than values, so
 * each injection asks them anew. The fields must be set before the service builds its
 * CalendarSyncAdapter, because the adapter's constructor reads them.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

public final class CalendarSyncAdapterInjector implements MembersInjector<CalendarSyncAdapterService> {
    private final Provider<ObservableUseCase<List<CalendarEvent>, SyncWindow>> syncUseCaseProvider;

    private final Provider<CompletableUseCase<SyncWindow>> updateUseCaseProvider;

    private final Provider<PreferenceStore> preferencesProvider;

    private final Provider<PermissionsChecker> permissionsProvider;

    /**
     * The asserts run only when assertions are enabled; with them off, a null provider surfaces as
     * a NullPointerException in injectService.
     */
    public CalendarSyncAdapterInjector(
            Provider<ObservableUseCase<List<CalendarEvent>, SyncWindow>> syncUseCaseProvider,
            Provider<CompletableUseCase<SyncWindow>> updateUseCaseProvider,
            Provider<PreferenceStore> preferencesProvider,
            Provider<PermissionsChecker> permissionsProvider) {
        assert syncUseCaseProvider != null;
        this.syncUseCaseProvider = syncUseCaseProvider;
        assert updateUseCaseProvider != null;
        this.updateUseCaseProvider = updateUseCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
    }

    @Override
    public void injectMembers(CalendarSyncAdapterService instance) {
        injectService(instance);
    }

    public static MembersInjector<CalendarSyncAdapterService> create(
            Provider<ObservableUseCase<List<CalendarEvent>, SyncWindow>> syncUseCaseProvider,
            Provider<CompletableUseCase<SyncWindow>> updateUseCaseProvider,
            Provider<PreferenceStore> preferencesProvider,
            Provider<PermissionsChecker> permissionsProvider) {
        return new CalendarSyncAdapterInjector(syncUseCaseProvider, updateUseCaseProvider, preferencesProvider, permissionsProvider);
    }

    /**
     * A null service fails before any provider is asked. The fields are then assigned in order, so
     * if a provider throws, the fields before it stay set and the fields after it keep their old
     * values.
     */
    public void injectService(CalendarSyncAdapterService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // These are direct writes to package-private fields, which is why this class must live in
        // the service's package.
        instance.calendarSyncUseCase = syncUseCaseProvider.get();
        instance.calendarUpdateUseCase = updateUseCaseProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.permissions = permissionsProvider.get();
    }
}
