/*
 * Builds CalendarViewModel2 instances for Dagger. Each get call takes a Context and a
 * DateFormatter from the providers, constructs a new view model and runs it through the members
 * injector before returning it. No instance is cached, so every call yields a new view model.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel2> {
  private final MembersInjector<CalendarViewModel2> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateUtilsProvider;

  public CalendarViewModel_Factory(
      MembersInjector<CalendarViewModel2> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateUtilsProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dateUtilsProvider != null;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public CalendarViewModel2 get() {
    return createInstance();
  }

  public CalendarViewModel2 createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CalendarViewModel2(contextProvider.get(), dateUtilsProvider.get()));
  }

  public static Factory<CalendarViewModel2> create(
      MembersInjector<CalendarViewModel2> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateUtilsProvider) {
    return new CalendarViewModel_Factory(membersInjector, contextProvider, dateUtilsProvider);
  }
}
