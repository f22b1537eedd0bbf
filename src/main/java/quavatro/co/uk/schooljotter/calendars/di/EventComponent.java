/*
 * Assembles the dependencies of an EventListFragment: a CalendarViewModelImpl, and a month pager
 * adapter built on a child FragmentManager. As in the calendar component, AppComponent-backed
 * providers query the parent on every get(), and module-built objects are memoized with
 * DoubleCheck, once per component instance. initialize assigns providers before any later line
 * consumes them. The Builder requires both a CalendarModule2 and an AppComponent, and defaults
 * only the CalendarModule.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.calendars.adapters.CalendarMonthPagerAdapter;
import quavatro.co.uk.schooljotter.calendars.view.EventListFragment;
import quavatro.co.uk.schooljotter.calendars.view.EventListFragmentInjector;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModelImpl;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModelImpl_Factory;
import quavatro.co.uk.schooljotter.calendars.viewmodels.ListViewModelMembersInjector;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class EventComponent implements CalendarFragmentInjector {
  /**
   * Every field is set once in initialize; inject reads only eventListFragmentMembersInjector.
   */
  private MembersInjector<EventListFragment> eventListFragmentMembersInjector;
  private Provider<CalendarMonthPagerAdapter> calendarMonthPagerAdapterProvider;
  private Provider<FragmentManager> childFragmentManagerProvider;
  private Provider<CalendarViewModel> calendarViewModelProvider;
  private Provider<CalendarViewModelImpl> calendarViewModelImplProvider;
  private MembersInjector<CalendarViewModelImpl> membersInjector;
  private Provider<PreferenceStore> preferencesProvider;
  private Provider<CalendarNetworkService> calendarNetworkServiceProvider;
  private Provider<AnnotationFieldMapper> annotationFieldMapperProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<EventContainer> eventContainerProvider;
  private Provider<CalendarPresenter> calendarServiceProvider;
  private Provider<DateFormatter> dateFormatterProvider;
  private Provider<Messenger> messengerProvider;
  private Provider<LastIdStore> lastIdStoreProvider;
  private Provider<LoaderItemViewModel> loaderItemViewModelProvider;
  private Provider<Context> contextProvider;

  /**
   * Reached only through Builder.build, which has already ensured calendarModule2 and appComponent
   * are non-null.
   */
  private EventComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider handed to a create call is captured by value, so moving an assignment below its
   * first use would pass null; e.g. childFragmentManagerProvider must precede
   * calendarMonthPagerAdapterProvider.
   */
  private void initialize(final Builder builder) {
    // Each of these anonymous factories keeps the AppComponent from the builder and re-queries it
    // on every get(), turning a null answer into NullPointerException.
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
    // Memoized presenter and container, both built from formatters fetched through the uncached
    // dateFormatterProvider.
    this.calendarServiceProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarServiceFactory.create(
              builder.calendarModule, dateFormatterProvider));
    this.eventContainerProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarViewFactory.create(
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
    // Needs the Retrofit and mapper providers assigned above.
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
    // Bundles the seven providers that fill the members of a CalendarViewModelImpl; it is consumed
    // by CalendarViewModelImpl_Factory below.
    this.membersInjector =
        ListViewModelMembersInjector.create(
            loaderItemViewModelProvider,
            lastIdStoreProvider,
            messengerProvider,
            calendarServiceProvider,
            eventContainerProvider,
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
    // Memoized, so the fragment injector always receives the one view model this component
    // creates.
    this.calendarViewModelImplProvider =
        dagger.internal.DoubleCheck.provider(
            CalendarViewModelImpl_Factory.create(
                membersInjector, contextProvider, dateFormatterProvider));
    // The implementation's provider also serves requests for the view-model interface.
    this.calendarViewModelProvider =
        (Provider<CalendarViewModel>) (Provider) calendarViewModelImplProvider;
    // The FragmentManager comes from the caller-supplied CalendarModule2, not from AppComponent;
    // it is memoized so the adapter and any later request share it.
    this.childFragmentManagerProvider =
        dagger.internal.DoubleCheck.provider(FragmentManagerProvider.create(builder.calendarModule2));
    // The adapter is built once, from the memoized child FragmentManager, on its first request.
    this.calendarMonthPagerAdapterProvider =
        dagger.internal.DoubleCheck.provider(
          CalendarAdapterProvider.create(builder.calendarModule2, childFragmentManagerProvider));
    this.eventListFragmentMembersInjector =
        EventListFragmentInjector.create(
            calendarViewModelProvider, calendarMonthPagerAdapterProvider);
  }

  @Override
  public void inject(EventListFragment eventListFragment) {
    eventListFragmentMembersInjector.injectMembers(eventListFragment);
  }

  /**
   * Unlike the calendar builder, there is no setter for calendarModule, so it always takes its
   * default.
   */
  public static final class Builder {
    private CalendarModule calendarModule;
    private CalendarModule2 calendarModule2;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in order: calendarModule is defaulted, and then a missing calendarModule2 throws
     * first. With both calendarModule2 and appComponent unset, the message names CalendarModule2.
     */
    public CalendarFragmentInjector build() {
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (calendarModule2 == null) {
        throw new IllegalStateException(
            CalendarModule2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new EventComponent(this);
    }

    public Builder calendarModule2(CalendarModule2 calendarModule2) {
      // A null argument fails here with NullPointerException instead of being deferred to build.
      this.calendarModule2 = Preconditions.checkNotNull(calendarModule2);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
