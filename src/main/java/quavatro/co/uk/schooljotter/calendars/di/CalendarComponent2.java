/*
 * Wires the dependencies of the calendar month fragment. The context and date formatter come from
 * AppComponent, a CalendarViewModel2 is built from them, and a DayHeaderEventAdapter is built from
 * the view model through EventModule. Both the view model and the adapter are then injected into
 * each fragment. initialize creates the providers once, in order, because each factory captures
 * the providers assigned before it.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.view.CalendarMonthFragment;
import quavatro.co.uk.schooljotter.calendars.view.CalendarMonthFragmentMembersInjector;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel_Factory;
import quavatro.co.uk.schooljotter.di.AppComponent;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class CalendarComponent2 implements CalendarInjector2 {
  private Provider<Context> contextProvider;

  private Provider<DateFormatter> dateHelperProvider;

  private Provider<CalendarViewModel2> eventRepositoryProvider;

  private Provider<DayHeaderEventAdapter> eventAdapterProvider;

  private MembersInjector<CalendarMonthFragment> membersInjector;

  private CalendarComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the context from the app component on every get; a null context fails at once with the
    // message given.
    this.contextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dateHelperProvider = new Factory<DateFormatter>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DateFormatter get() {
        return Preconditions.checkNotNull(
            appComponent.getDateFormatter(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck.provider keeps the first instance it creates, so every fragment injected by this
    // component shares one view model.
    this.eventRepositoryProvider =
        DoubleCheck.provider(
            CalendarViewModel_Factory.create(
                MembersInjectors.<CalendarViewModel2>noOp(),
                contextProvider,
                dateHelperProvider));

    // Also cached, and built from the shared view model, so one adapter is reused for all
    // injections.
    this.eventAdapterProvider =
        DoubleCheck.provider(EventAdapterProvider.create(builder.eventModule, eventRepositoryProvider));

    // Assigned last because it needs both providers; creating it earlier would capture null
    // fields.
    this.membersInjector =
        CalendarMonthFragmentMembersInjector.create(this.eventRepositoryProvider, this.eventAdapterProvider);
  }

  @Override
  public void inject(CalendarMonthFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private EventModule eventModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CalendarInjector2 build() {
      // The event module gets a default, but the app component has no default and must be
      // supplied.
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CalendarComponent2(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
