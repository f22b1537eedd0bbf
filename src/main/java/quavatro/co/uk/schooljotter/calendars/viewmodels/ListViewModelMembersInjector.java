/*
 * Fills the injectable fields of a CalendarViewModelImpl after construction. injectMembers first
 * runs three shared injections through CommonNetworkListViewModel_MembersInjector: the loader item
 * view model, the last-id store and the messenger. It then assigns the calendar presenter, event
 * container, calendar network service and preference store directly to the instance's fields. Each
 * call takes a new value from the four directly used providers, so their scoping decides whether
 * instances are shared.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import javax.inject.Provider;

import dagger.MembersInjector;
import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;

public final class ListViewModelMembersInjector implements MembersInjector<CalendarViewModelImpl> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<CalendarPresenter> calendarPresenterProvider;

  private final Provider<EventContainer> eventContainerProvider;

  private final Provider<CalendarNetworkService> calendarNetworkServiceProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public ListViewModelMembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<CalendarPresenter> calendarPresenterProvider,
      Provider<EventContainer> eventContainerProvider,
      Provider<CalendarNetworkService> calendarNetworkServiceProvider,
      Provider<PreferenceStore> preferencesProvider) {
    // All seven providers are stored as given. The asserts reject null only when assertions are
    // enabled.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
    assert eventContainerProvider != null;
    this.eventContainerProvider = eventContainerProvider;
    assert calendarNetworkServiceProvider != null;
    this.calendarNetworkServiceProvider = calendarNetworkServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<CalendarViewModelImpl> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<CalendarPresenter> calendarPresenterProvider,
      Provider<EventContainer> eventContainerProvider,
      Provider<CalendarNetworkService> calendarNetworkServiceProvider,
      Provider<PreferenceStore> preferencesProvider) {
    // A static entry point that does the same as the constructor.
    return new ListViewModelMembersInjector(
        loaderItemViewModelProvider,
        lastIdStoreProvider,
        messengerProvider,
        calendarPresenterProvider,
        eventContainerProvider,
        calendarNetworkServiceProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(CalendarViewModelImpl instance) {
    // A null target fails at once with a named message rather than partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three calls receive the providers themselves rather than values, so the helper decides
    // when get is called.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
        instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(
        instance, messengerProvider);
    // These assignments write the fields directly, so the fields must be accessible from this
    // package.
    instance.calendarPresenter = calendarPresenterProvider.get();
    instance.eventContainer = eventContainerProvider.get();
    instance.calendarService = calendarNetworkServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
