/*
 * Fills a CalendarMonthFragment's injected fields. The view model goes in through the BaseFragment
 * injector, and the DayHeaderEventAdapter is written directly into the fragment's package-private
 * field.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragmentMembersInjector;

public final class CalendarMonthFragmentMembersInjector implements MembersInjector<CalendarMonthFragment> {
  private final Provider<CalendarViewModel2> viewModelProvider;

  private final Provider<DayHeaderEventAdapter> adapterProvider;

  public CalendarMonthFragmentMembersInjector(
      Provider<CalendarViewModel2> viewModelProvider,
      Provider<DayHeaderEventAdapter> adapterProvider) {
    // These asserts take effect only with assertions enabled; without them a null provider
    // surfaces at injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CalendarMonthFragment> create(
      Provider<CalendarViewModel2> viewModelProvider,
      Provider<DayHeaderEventAdapter> adapterProvider) {
    return new CalendarMonthFragmentMembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CalendarMonthFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is injected first, matching the order the fragment later reads both fields.
    BaseFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // Each call asks the provider again, so the provider's scope decides whether adapters are
    // shared between month pages.
    instance.adapter = adapterProvider.get();
  }
}
