/*
 * Fills a CalendarFragment's injected fields from two providers. The view model goes in through
 * the shared ViewModelFragment injector, and the adapter is written straight into the
 * package-private field.
 */
package quavatro.co.uk.schooljotter.calendars.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import quavatro.co.uk.schooljotter.calendars.adapters.EventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.ViewModelFragmentMembersInjector;

public final class CalendarFragmentInjector implements MembersInjector<CalendarFragment> {
  private final Provider<EventListViewModel> viewModelProvider;

  private final Provider<EventAdapter> adapterProvider;

  public CalendarFragmentInjector(
      Provider<EventListViewModel> viewModelProvider, Provider<EventAdapter> adapterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<EventListViewModel> viewModelProvider, Provider<EventAdapter> adapterProvider) {
    return new CalendarFragmentInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // Rejects a null target up front instead of failing partway through assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ViewModelFragmentMembersInjector.injectViewModel(instance, viewModelProvider);
    // The provider is asked again on each injection, so its scope decides whether the fragment
    // gets a new adapter.
    instance.adapter = adapterProvider.get();
  }
}
