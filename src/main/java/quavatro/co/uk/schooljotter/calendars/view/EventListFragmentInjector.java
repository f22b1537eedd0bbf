/*
 * Fills an EventListFragment's injected fields from two providers. The CalendarViewModel goes in
 * through the shared ViewModelFragment injector, and the CalendarMonthPagerAdapter is written
 * directly into the fragment's package-private field.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.calendars.adapters.CalendarMonthPagerAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;

public final class EventListFragmentInjector implements MembersInjector<EventListFragment> {
  private final Provider<CalendarViewModel> viewModelProvider;

  private final Provider<CalendarMonthPagerAdapter> adapterProvider;

  public EventListFragmentInjector(
      Provider<CalendarViewModel> viewModelProvider,
      Provider<CalendarMonthPagerAdapter> adapterProvider) {
    // These asserts only run with Java assertions enabled; otherwise a null provider fails at the
    // first injection.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<EventListFragment> create(
      Provider<CalendarViewModel> viewModelProvider,
      Provider<CalendarMonthPagerAdapter> adapterProvider) {
    return new EventListFragmentInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // A null fragment is rejected with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // The provider is asked on every injection, so whether a recreated fragment reuses a pager
    // adapter depends on the provider's scope.
    instance.adapter = adapterProvider.get();
  }
}
