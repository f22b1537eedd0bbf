/*
 * Creates CalendarViewModelImpl instances. get builds one from a fresh Context and DateFormatter,
 * then hands it to the members injector, which fills the @Inject fields; those fields are
 * therefore still null while the constructor runs.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class CalendarViewModelImpl_Factory implements Factory<CalendarViewModelImpl> {
  private final MembersInjector<CalendarViewModelImpl> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public CalendarViewModelImpl_Factory(
      MembersInjector<CalendarViewModelImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CalendarViewModelImpl get() {
    return createViewModel();
  }

  public CalendarViewModelImpl createViewModel() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new CalendarViewModelImpl(contextProvider.get(), dateFormatterProvider.get()));
  }

  /**
   * Static shortcut that builds the factory exactly as the constructor does.
   */
  public static Factory<CalendarViewModelImpl> create(
      MembersInjector<CalendarViewModelImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new CalendarViewModelImpl_Factory(membersInjector, contextProvider, dateFormatterProvider);
  }
}
