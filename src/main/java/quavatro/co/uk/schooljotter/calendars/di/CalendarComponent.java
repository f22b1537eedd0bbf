/*
 * Assembles the dependencies of a CalendarFragment. Leaf services such as the date formatter,
 * Retrofit, preferences and context are fetched from a parent AppComponent on every request. The
 * event container, presenter, network service, view model and adapter are wrapped in DoubleCheck,
 * so each is built once per component. initialize wires the providers in dependency order, and
 * inject then hands a fragment to a members injector fed with the view-model and adapter
 * providers. A Builder must receive an AppComponent before build, while both module instances
 * default to fresh ones.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.adapters.EventAdapter;
import quavatro.co.uk.schooljotter.calendars.view.CalendarFragment;
import quavatro.co.uk.schooljotter.calendars.view.CalendarFragmentInjector;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModelImpl;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModelImpl_Factory;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModelImpl_MembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class CalendarComponent implements CalendarInjector {
  /**
   * Every field is assigned exactly once in initialize; after construction, only
   * calendarFragmentMembersInjector is read directly, by inject.
   */
  private MembersInjector<CalendarFragment> calendarFragmentMembersInjector;
  private Provider<EventAdapter> eventAdapterProvider;
  private Provider<EventListViewModel> eventListViewModelProvider;
  private Provider<EventListViewModelImpl> eventListViewModelImplProvider;
  private MembersInjector<EventListViewModelImpl> membersInjector;
  private Provider<PreferenceStore> preferencesProvider;
  private Provider<CalendarNetworkService> calendarNetworkServiceProvider;
  private Provider<AnnotationFieldMapper> annotationFieldMapperProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<CalendarPresenter> calendarServiceProvider;
  private Provider<EventContainer> eventContainerProvider;
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<Messenger> messengerProvider;
  private Provider<LastIdStore> lastIdStoreProvider;
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;
  private Provider<Context> contextProvider;

  /**
   * Only Builder.build calls this, after it has filled module defaults and checked for an
   * AppComponent; the assert runs only when JVM assertions are enabled.
   */
  private CalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the field's current value, so a provider must be
   * assigned before any later line passes it on. For example, moving the dateFormatterProvider
   * assignment below eventContainerProvider would hand CalendarViewFactory a null provider.
   */
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent when it is created and asks it again on
    // every get() without caching; a null answer throws NullPointerException with the message
    // shown.
    this.loaderItemViewModelProvider =
      new Factory<LoaderItemViewModel>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public LoaderItemViewModel get() {
          return Preconditions.checkNotNull(
              appComponent.getLoaderItemViewModel(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    this.lastIdStoreProvider =
      new Factory<LastIdStore>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public LastIdStore get() {
          return Preconditions.checkNotNull(
              appComponent.getLastIdStore(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    this.messengerProvider =
      new Factory<Messenger>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Messenger get() {
          return Preconditions.checkNotNull(
              appComponent.getMessenger(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    this.dateFormatterProvider =
      new Factory<DateFormatter>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public DateFormatter get() {
          return Preconditions.checkNotNull(
              appComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // DoubleCheck makes the first get() run CalendarViewFactory, and with it
    // dateFormatterProvider, once; every later get() on this component returns that same
    // EventContainer.
    this.eventContainerProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarViewFactory.create(
              builder.calendarModule, dateFormatterProvider));
    // Also memoized: one CalendarPresenter per component, built with the formatter obtained on
    // first use.
    this.calendarServiceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarServiceFactory.create(
              builder.calendarModule, dateFormatterProvider));
    this.retrofitProvider =
      new Factory<Retrofit>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Retrofit get() {
          return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.annotationFieldMapperProvider =
      new Factory<AnnotationFieldMapper>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public AnnotationFieldMapper get() {
          return Preconditions.checkNotNull(
              appComponent.getAnnotationFieldMapper(),
              "Cannot return null from a non-@Nullable component method");
        }
      };
    // Needs both providers assigned above.
    this.calendarNetworkServiceProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkServiceFactory.create(
              builder.calendarModule, retrofitProvider, annotationFieldMapperProvider));
    this.preferencesProvider =
      new Factory<PreferenceStore>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public PreferenceStore get() {
          return Preconditions.checkNotNull(
              appComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Not memoized itself; it bundles the seven providers that fill an EventListViewModelImpl's
    // members and is handed to the view-model factory below.
    this.membersInjector =
        EventListViewModelImpl_MembersInjector.create(
            loaderItemViewModelProvider,
            lastIdStoreProvider,
            messengerProvider,
            eventContainerProvider,
            calendarServiceProvider,
            calendarNetworkServiceProvider,
            preferencesProvider);
    this.contextProvider =
      new Factory<Context>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Context get() {
          return Preconditions.checkNotNull(
              appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // Memoized, so the adapter factory and the fragment injector both receive the single view
    // model this component creates.
    this.eventListViewModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            EventListViewModelImpl_Factory.create(
                membersInjector, contextProvider, dateFormatterProvider));
    // The implementation's provider also serves requests for the view-model interface.
    this.eventListViewModelProvider =
        (Provider<EventListViewModel>) (Provider) eventListViewModelImplProvider;
    // The adapter is built once, from the shared view model, at its first request.
    this.eventAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            EventListFactory.create(builder.eventListModule, eventListViewModelProvider));
    this.calendarFragmentMembersInjector =
        CalendarFragmentInjector.create(eventListViewModelProvider, eventAdapterProvider);
  }

  @Override
  public void inject(CalendarFragment calendarFragment) {
    calendarFragmentMembersInjector.injectMembers(calendarFragment);
  }

  /**
   * Collects the modules and parent component; only appComponent has a setter, so the two modules
   * always take their defaults.
   */
  public static final class Builder {
    private CalendarModule calendarModule;
    private EventListModule eventListModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().build() with no appComponent call throws IllegalStateException naming
     * quavatro.co.uk.schooljotter.di.AppComponent, after the two module defaults have already been
     * created.
     */
    public CalendarInjector build() {
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (eventListModule == null) {
        this.eventListModule = new EventListModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CalendarComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null straight away with NullPointerException, so the missing-component check in
      // build only catches a setter that was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
