/*
 * Builds the object graph that fills a CalendarSyncAdapterService with its two calendar use cases,
 * preference store and permissions checker. Leaf objects come from an AppComponent through small
 * providers that call it on every get and reject null. From those, CalendarSyncModule factories
 * assemble a Realm store, a Retrofit-backed remote source, a repository joining the two, a
 * calendar provider client and store, and finally the two use cases. Every module-built object is
 * wrapped in DoubleCheck, so one component hands out a single instance of each. An AppComponent
 * must be set on the builder before build, and inject then copies four provider values into the
 * service.
 */
package quavatro.co.uk.schooljotter.calendars.data.synchronization.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarProviderClient;
import quavatro.co.uk.schooljotter.calendars.data.datasource.CalendarRemoteDataSource;
import quavatro.co.uk.schooljotter.calendars.data.datasource.RealmCalendarStore;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.CalendarSyncAdapterInjector;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.CalendarSyncAdapterService;
import quavatro.co.uk.schooljotter.calendars.data.synchronization.syncAdapter.SyncWindow;
import quavatro.co.uk.schooljotter.calendars.events.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.repository.EventDao;
import quavatro.co.uk.schooljotter.calendars.repository.EventSyncSource;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.domain.executor.PostExecutionThread;
import quavatro.co.uk.schooljotter.general.domain.executor.ThreadExecutor;
import quavatro.co.uk.schooljotter.general.domain.interactor.CompletableUseCase;
import quavatro.co.uk.schooljotter.general.domain.interactor.ObservableUseCase;
import quavatro.co.uk.schooljotter.general.data.realm.RealmHolder;
import quavatro.co.uk.schooljotter.general.utility.PermissionsChecker;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * All providers are built once in the constructor and only read afterwards. Repeated inject calls
 * therefore get the same cached module objects, but they call into AppComponent again for the
 * values it supplies directly.
 */
public final class SyncServiceComponent implements SyncAdapterInjector {
  private Provider<RealmHolder> providesRealmProvider;

  private Provider<RealmCalendarStore> provideCalendarLocalSourceProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<CalendarRemoteDataSource> providesCalendarNetworkServiceProvider;

  private Provider<EventSyncSource> provideCalendarNetworkSourceProvider;

  private Provider<ThreadExecutor> getThreadExecutorProvider;

  private Provider<PostExecutionThread> getPostExecutionThreadProvider;

  /**
   * The observable use case sits on provideCalendarNetworkSourceProvider, which itself joins the
   * Realm store and the Retrofit remote source.
   */
  private Provider<ObservableUseCase<List<CalendarEvent>, SyncWindow>> provideCalendarSyncTaskProvider;

  /**
   * The app name and the school id are both Strings derived from Resources, so they are kept apart
   * only by their fields and by the factory each one wraps.
   */
  private Provider<String> providesAppNameProvider;

  private Provider<String> providesSchoolIdProvider;

  private Provider<ContentResolver> providesContentResolverProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<Context> providesContextProvider;

  private Provider<CalendarProviderClient> provideCalendarDataSourceProvider;

  private Provider<EventDao> provideCalendarStoreProvider;

  /**
   * The completable use case shares provideCalendarNetworkSourceProvider with the observable one,
   * so both use cases of a component receive the same EventSyncSource instance.
   */
  private Provider<CompletableUseCase<SyncWindow>> provideCalendarSyncUseCaseProvider;

  private Provider<PermissionsChecker> permissionsCheckerProvider;

  private Provider<PreferenceStore> sharedPreferencesStoreProvider;

  private MembersInjector<CalendarSyncAdapterService> calendarSyncAdapterServiceMembersInjector;

  /**
   * This constructor is reached only from SyncServiceComponentBuilder.build, which has already set
   * the module and checked the AppComponent. The assert runs only when assertions are enabled.
   */
  private SyncServiceComponent(SyncServiceComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static SyncServiceComponentBuilder builder() {
    return new SyncServiceComponentBuilder();
  }

  /**
   * Each provider is assigned before any later provider that takes it as an argument, for example
   * providesRealmProvider before provideCalendarLocalSourceProvider. Moving a dependent line above
   * its input would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SyncServiceComponentBuilder builder) {
    // This provider is a plain Factory with no caching. Each get calls appComponent.getRealmHolder
    // again, and checkNotNull turns a null result into a NullPointerException.
    this.providesRealmProvider = new Factory<RealmHolder>() {
      // The AppComponent is captured when the provider is created, so later changes to the builder
      // do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RealmHolder get() {
        return Preconditions.checkNotNull(
            appComponent.getRealmHolder(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck.provider keeps the first result, so the realm holder is fetched through this
    // path only once per component.
    this.provideCalendarLocalSourceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarLocalSourceFactory.create(builder.syncModule, providesRealmProvider));

    this.providesRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providesCalendarNetworkServiceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarNetworkServiceFactory.create(builder.syncModule, providesRetrofitProvider));

    // This repository feeds both use cases, so caching it here is what lets them share a single
    // local and remote pair.
    this.provideCalendarNetworkSourceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarRepositoryFactory.create(
                builder.syncModule,
                provideCalendarLocalSourceProvider,
                providesCalendarNetworkServiceProvider));

    this.getThreadExecutorProvider = new Factory<ThreadExecutor>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThreadExecutor get() {
        return Preconditions.checkNotNull(
            appComponent.getThreadExecutor(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getPostExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNull(
            appComponent.getPostExecutionThread(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The executor and post-execution thread providers are uncached. Because the task itself is
    // wrapped in DoubleCheck, they are still asked only when the task is first built.
    this.provideCalendarSyncTaskProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarSyncTaskFactory.create(
                builder.syncModule,
                provideCalendarNetworkSourceProvider,
                getThreadExecutorProvider,
                getPostExecutionThreadProvider));

    this.providesContentResolverProvider = new Factory<ContentResolver>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ContentResolver get() {
        return Preconditions.checkNotNull(
            appComponent.getContentResolver(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.providesResourcesProvider = new Factory<Resources>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Resources get() {
        return Preconditions.checkNotNull(
            appComponent.getResources(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The app name and the school id both read the same uncached Resources provider, each on its
    // own first get.
    this.providesAppNameProvider =
        dagger.internal.DoubleCheck.provider(
            AppNameFactory.create(builder.syncModule, providesResourcesProvider));

    this.providesSchoolIdProvider =
        dagger.internal.DoubleCheck.provider(
            SchoolIdFactory.create(builder.syncModule, providesResourcesProvider));

    this.providesContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Resources reaches this data source in two ways: directly, and through the cached app name
    // and school id built from it.
    this.provideCalendarDataSourceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarDataSourceFactory.create(
                builder.syncModule,
                providesContentResolverProvider,
                providesAppNameProvider,
                providesSchoolIdProvider,
                providesContextProvider,
                providesResourcesProvider));

    this.provideCalendarStoreProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarStoreFactory.create(
                builder.syncModule, provideCalendarDataSourceProvider));

    // The update use case takes both the calendar-provider store and the shared repository, along
    // with the same two scheduling providers the sync task uses.
    this.provideCalendarSyncUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            SyncUseCaseFactory.create(
                builder.syncModule,
                provideCalendarStoreProvider,
                provideCalendarNetworkSourceProvider,
                getThreadExecutorProvider,
                getPostExecutionThreadProvider));

    // This provider is uncached like the other AppComponent wrappers, so each injection asks
    // AppComponent for the store again.
    this.sharedPreferencesStoreProvider = new Factory<PreferenceStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNull(
            appComponent.getSharedPreferencesStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.permissionsCheckerProvider = new Factory<PermissionsChecker>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PermissionsChecker get() {
        return Preconditions.checkNotNull(
            appComponent.getPermissionsChecker(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The injector receives the providers themselves, not their values, so values are resolved
    // only when injectMembers runs.
    this.calendarSyncAdapterServiceMembersInjector =
        CalendarSyncAdapterInjector.create(
            provideCalendarSyncTaskProvider,
            provideCalendarSyncUseCaseProvider,
            sharedPreferencesStoreProvider,
            permissionsCheckerProvider);
  }

  @Override
  public void inject(CalendarSyncAdapterService service) {
    // Each call overwrites the service's four fields. The use cases are the cached instances of
    // this component, while preferences and permissions are whatever AppComponent returns at that
    // moment.
    calendarSyncAdapterServiceMembersInjector.injectMembers(service);
  }

  public static final class SyncServiceComponentBuilder {
    private CalendarSyncModule syncModule;

    private AppComponent appComponent;

    private SyncServiceComponentBuilder() {}

    /**
     * No setter for the module exists, so build always creates a fresh CalendarSyncModule here. A
     * missing AppComponent fails with an IllegalStateException naming its class.
     */
    public SyncAdapterInjector build() {
      if (syncModule == null) {
        this.syncModule = new CalendarSyncModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SyncServiceComponent(this);
    }

    public SyncServiceComponentBuilder appComponent(AppComponent appComponent) {
      // Passing null fails here at once with a NullPointerException, so the check in build only
      // catches the case where this method was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
