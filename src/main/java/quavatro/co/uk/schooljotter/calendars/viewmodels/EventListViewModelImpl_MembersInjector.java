/*
 * Fills the @Inject members of an EventListViewModelImpl after it has been constructed.
 * injectMembers first sets three base-class members through
 * CommonNetworkListViewModel_MembersInjector, then assigns the four fields that
 * EventListViewModelImpl declares. The providers are kept from construction and each one is asked
 * once per injected instance, so whether two view models share a container or presenter depends on
 * how the providers are scoped.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.fragment.CommonNetworkListViewModel_MembersInjector;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.data.network.CalendarNetworkService;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;
import quavatro.co.uk.schooljotter.sections.interfaces.Messenger;
import uk.co.quavatro.wacalendarview.model.EventContainer;

public final class EventListViewModelImpl_MembersInjector
    implements MembersInjector<EventListViewModelImpl> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastIdStoreProvider;

  private final Provider<Messenger> messengerProvider;

  private final Provider<EventContainer> eventContainerProvider;

  private final Provider<CalendarPresenter> calendarPresenterProvider;

  private final Provider<CalendarNetworkService> calendarServiceProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  public EventListViewModelImpl_MembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<EventContainer> eventContainerProvider,
      Provider<CalendarPresenter> calendarPresenterProvider,
      Provider<CalendarNetworkService> calendarServiceProvider,
      Provider<PreferenceStore> preferencesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails on the first injectMembers.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastIdStoreProvider != null;
    this.lastIdStoreProvider = lastIdStoreProvider;
    assert messengerProvider != null;
    this.messengerProvider = messengerProvider;
    assert eventContainerProvider != null;
    this.eventContainerProvider = eventContainerProvider;
    assert calendarPresenterProvider != null;
    this.calendarPresenterProvider = calendarPresenterProvider;
    assert calendarServiceProvider != null;
    this.calendarServiceProvider = calendarServiceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static shortcut that builds the injector with the providers in the same order as the
   * constructor.
   */
  public static MembersInjector<EventListViewModelImpl> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastIdStoreProvider,
      Provider<Messenger> messengerProvider,
      Provider<EventContainer> eventContainerProvider,
      Provider<CalendarPresenter> calendarPresenterProvider,
      Provider<CalendarNetworkService> calendarServiceProvider,
      Provider<PreferenceStore> preferencesProvider) {
    return new EventListViewModelImpl_MembersInjector(
        loaderItemViewModelProvider,
        lastIdStoreProvider,
        messengerProvider,
        eventContainerProvider,
        calendarPresenterProvider,
        calendarServiceProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(EventListViewModelImpl instance) {
    // Fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go through that class's own injector methods, which take the provider
    // rather than a value.
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastIdStore(
        instance, lastIdStoreProvider);
    CommonNetworkListViewModel_MembersInjector.injectMessenger(
        instance, messengerProvider);
    // Each injected instance takes a fresh value from each provider. restoreState may later
    // replace eventContainer with one read from a saved bundle, and reloadData clears it in place.
    instance.eventContainer = eventContainerProvider.get();
    // Like eventContainer, these fields have no access modifier and this class is in the same
    // package, so they are assigned directly.
    instance.calendarPresenter = calendarPresenterProvider.get();
    instance.calendarService = calendarServiceProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
