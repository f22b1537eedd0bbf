/*
 * Wires the alerts screen's object graph and fills an AlertsFragment's fields. The Builder must
 * receive an AppComponent and supplies a default AlertsModule. Both go to the private constructor,
 * which runs initialize once to build every provider. App-wide services come from thin adapters
 * over AppComponent getters. The loader, mapper, badge use case, view model and adapter are
 * wrapped in DoubleCheck, so each is created at most once per component. inject delegates to the
 * fragment members injector, which draws on those providers.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.alerts.request.PageRequest;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.alerts.ui.AlertsFragment;
import quavatro.co.uk.schooljotter.alerts.ui.AlertsFragmentMembersInjector;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertsViewModel;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertsViewModelFactory;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertsViewModelMembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;
import quavatro.co.uk.schooljotter.general.data.repository.LastDownloadedIdRepository;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.params.UpdateBadgesParams;
import quavatro.co.uk.schooljotter.general.presentation.errors.ErrorReporter;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.DiffAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class DaggerAlertsComponent implements AlertsInjector {
  private Provider<AlertApi> alertApiProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<ObservableUseCase<List<Alert>, PageRequest>> alertLoaderProvider;
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;
  private Provider<DataTransformer<Alert, AlertItemViewModel>> alertStoreProvider;
  private Provider<ErrorReporter> presentationRouterProvider;
  private Provider<Resources> resourcesProvider;
  private Provider<LastDownloadedIdRepository> lastDownloadedIdRepositoryProvider;
  private Provider<Messenger> messengerProvider;
  private Provider<CompletableUseCase<UpdateBadgesParams>> updateBadgesUseCaseProvider;
  private MembersInjector<AlertsViewModel> alertsViewModelMembersInjector;
  private Provider<AlertsViewModel> alertsViewModelProvider;
  private Provider<DiffAdapter<AlertItemViewModel, DataBindingViewHolder>> alertAdapterProvider;
  private MembersInjector<AlertsFragment> alertsFragmentMembersInjector;

  private DaggerAlertsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the provider fields, so
   * every provider must be assigned before it is passed on. Moving alertLoaderProvider below
   * alertsViewModelMembersInjector, for example, would hand the injector a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.alertApiProvider = new Factory<AlertApi>() {
      // Each anonymous factory captures the builder's app component when it is constructed. Its
      // get() calls the matching AppComponent getter every time and rejects a null result with a
      // NullPointerException.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AlertApi get() {
        return Preconditions.checkNotNull(appComponent.getAlertsRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNull(appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNull(appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes the first result, so every consumer of alertLoaderProvider gets the
    // same loader for this component's lifetime, and the wrapped API, executor and thread
    // providers are asked only once.
    this.alertLoaderProvider = DoubleCheck.provider(AlertLoaderFactory.create(builder.alertsModule, alertApiProvider, threadExecutorProvider, postExecutionThreadProvider));

    // This provider is not memoized, so each get() asks the app component again; the view model
    // injector and the adapter factory each get whatever that getter returns at the time of their
    // own call.
    this.loaderItemViewModelProvider = new Factory<LoaderItemViewModel>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LoaderItemViewModel get() {
        return Preconditions.checkNotNull(appComponent.getLoaderItemViewModel(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The mapper has no dependencies and is memoized, so one AlertMapper serves the whole
    // component.
    this.alertStoreProvider = DoubleCheck.provider(AlertStoreFactory.forModule(builder.alertsModule));

    // The field name differs from the ErrorReporter type it provides; the value comes from
    // AppComponent.getPresentationRouter.
    this.presentationRouterProvider = new Factory<ErrorReporter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ErrorReporter get() {
        return Preconditions.checkNotNull(appComponent.getPresentationRouter(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.resourcesProvider = new Factory<Resources>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.lastDownloadedIdRepositoryProvider = new Factory<LastDownloadedIdRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public LastDownloadedIdRepository get() {
        return Preconditions.checkNotNull(appComponent.getLastDownloadedIdRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.messengerProvider = new Factory<Messenger>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Messenger get() {
        return Preconditions.checkNotNull(appComponent.getMessenger(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The messenger provider feeds both this use case and the view model injector below, so it
    // must be assigned before either of them.
    this.updateBadgesUseCaseProvider = DoubleCheck.provider(AlertUseCaseFactory.create(builder.alertsModule, lastDownloadedIdRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider, messengerProvider));

    this.alertsViewModelMembersInjector = AlertsViewModelMembersInjector.create(alertLoaderProvider, loaderItemViewModelProvider, alertStoreProvider, presentationRouterProvider, resourcesProvider, updateBadgesUseCaseProvider, messengerProvider);

    // DoubleCheck keeps the first AlertsViewModel produced by the factory, which is given the
    // members injector built above. Every fragment injected through this component therefore gets
    // that same instance.
    this.alertsViewModelProvider = DoubleCheck.provider(AlertsViewModelFactory.create(alertsViewModelMembersInjector));

    // The adapter is memoized as well, so repeated inject calls share one ProgressAdapter.
    this.alertAdapterProvider = DoubleCheck.provider(AlertAdapterFactory.create(builder.alertsModule, loaderItemViewModelProvider));

    this.alertsFragmentMembersInjector = AlertsFragmentMembersInjector.create(alertsViewModelProvider, alertAdapterProvider);
  }

  @Override
  public void inject(AlertsFragment alertsFragment) {
    // Delegates entirely to the members injector; injecting a second fragment reuses the memoized
    // view model and adapter.
    alertsFragmentMembersInjector.injectMembers(alertsFragment);
  }

  public static final class Builder {
    private AlertsModule alertsModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional and gets a default here, but the app component is required; building
     * without one throws an IllegalStateException that names AppComponent's class.
     */
    public AlertsInjector build() {
      if (alertsModule == null) {
        this.alertsModule = new AlertsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here with a NullPointerException, not later at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }
}
