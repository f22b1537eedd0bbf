/*
 * Sets the seven injected fields of an AlertsViewModel from their providers: the repository and
 * badge-tracker use cases, the loader, the mapper, the error reporter, the resources and the
 * messenger. The constructor stores the providers, and create simply calls the constructor.
 * injectMembers asks every provider for a value each time it runs, so whether two view models
 * share a dependency is up to the provider. The fields are package-private, so this class must sit
 * in the same package to assign them.
 */
package quavatro.co.uk.schooljotter.alerts.viewmodels;

import android.content.res.Resources;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.general.presentation.errors.ErrorReporter;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class AlertsViewModelMembersInjector implements MembersInjector<AlertsViewModel> {
    /**
     * Each field holds a provider, not a value, so nothing is built until injectMembers runs.
     */
    private final Provider<ObservableUseCase<List<Alert>, PageRequest>> repositoryProvider;
    private final Provider<LoaderItemViewModel> loaderProvider;
    private final Provider<DataTransformer<Alert, AlertItemViewModel>> mapperProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CompletableUseCase<UpdateBadgesParams>> trackerProvider;
    private final Provider<Messenger> messengerProvider;

    public AlertsViewModelMembersInjector(
            Provider<ObservableUseCase<List<Alert>, PageRequest>> repositoryProvider,
            Provider<LoaderItemViewModel> loaderProvider,
            Provider<DataTransformer<Alert, AlertItemViewModel>> mapperProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<Resources> resourcesProvider,
            Provider<CompletableUseCase<UpdateBadgesParams>> trackerProvider,
            Provider<Messenger> messengerProvider) {
        // These asserts run only with assertions enabled; without them a null provider is stored
        // and fails at injection with a NullPointerException.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert errorReporterProvider != null;
        this.errorReporterProvider = errorReporterProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
        assert messengerProvider != null;
        this.messengerProvider = messengerProvider;
    }

    @Override
    public void injectMembers(AlertsViewModel instance) {
        // A null target is rejected before any provider is called, so no provider value is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order of these assignments does not matter to the view model, which reads these
        // fields only later, from load, processAlerts and its other methods.
        instance.repository = repositoryProvider.get();
        instance.loader = loaderProvider.get();
        instance.mapper = mapperProvider.get();
        instance.errorReporter = errorReporterProvider.get();
        instance.resources = resourcesProvider.get();
        instance.tracker= trackerProvider.get();
        instance.messenger=messengerProvider.get();
    }

    /**
     * Static factory that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<AlertsViewModel> create(
            Provider<ObservableUseCase<List<Alert>, PageRequest>> repositoryProvider,
            Provider<LoaderItemViewModel> loaderProvider,
            Provider<DataTransformer<Alert, AlertItemViewModel>> mapperProvider,
            Provider<ErrorReporter> errorReporterProvider,
            Provider<Resources> resourcesProvider,
            Provider<CompletableUseCase<UpdateBadgesParams>> trackerProvider,
            Provider<Messenger> messengerProvider) {
        return new AlertsViewModelMembersInjector(
                repositoryProvider,
                loaderProvider,
                mapperProvider,
                errorReporterProvider,
                resourcesProvider,
                trackerProvider,
                messengerProvider);
    }

}
