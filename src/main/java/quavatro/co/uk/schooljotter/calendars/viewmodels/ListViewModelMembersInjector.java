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

/**
 * Fills the injected fields of CalendarViewModelImpl. Base list-model fields go first, through
 * CommonNetworkListViewModel_MembersInjector, then the calendar fields declared on the class
 * itself. Each provider is read once per injection, so every call gets whatever instance its
 * provider hands out at that moment.
 */
public final class ListViewModelMembersInjector implements MembersInjector<CalendarViewModelImpl> {
  private final Provider<LoaderItemViewModel> loaderItemViewModelProvider;

  private final Provider<LastIdStore> lastDownloadedIdServiceProvider;

  private final Provider<Messenger> sectionManipulationProvider;

  private final Provider<CalendarPresenter> calendarDataSourceProvider;

  private final Provider<EventContainer> calendarViewProvider;

  private final Provider<CalendarNetworkService> eventsProvider;

  private final Provider<PreferenceStore> dateUtilsProvider;

  public ListViewModelMembersInjector(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastDownloadedIdServiceProvider,
      Provider<Messenger> sectionManipulationProvider,
      Provider<CalendarPresenter> calendarDataSourceProvider,
      Provider<EventContainer> calendarViewProvider,
      Provider<CalendarNetworkService> eventsProvider,
      Provider<PreferenceStore> dateUtilsProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and the failure surfaces later, when injectMembers calls it.
    assert loaderItemViewModelProvider != null;
    this.loaderItemViewModelProvider = loaderItemViewModelProvider;
    assert lastDownloadedIdServiceProvider != null;
    this.lastDownloadedIdServiceProvider = lastDownloadedIdServiceProvider;
    assert sectionManipulationProvider != null;
    this.sectionManipulationProvider = sectionManipulationProvider;
    assert calendarDataSourceProvider != null;
    this.calendarDataSourceProvider = calendarDataSourceProvider;
    assert calendarViewProvider != null;
    this.calendarViewProvider = calendarViewProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert dateUtilsProvider != null;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Arguments go to the constructor in the same order, one provider per injected field.
   */
  public static MembersInjector<CalendarViewModelImpl> create(
      Provider<LoaderItemViewModel> loaderItemViewModelProvider,
      Provider<LastIdStore> lastDownloadedIdServiceProvider,
      Provider<Messenger> sectionManipulationProvider,
      Provider<CalendarPresenter> calendarDataSourceProvider,
      Provider<EventContainer> calendarViewProvider,
      Provider<CalendarNetworkService> eventsProvider,
      Provider<PreferenceStore> dateUtilsProvider) {
    return new ListViewModelMembersInjector(
        loaderItemViewModelProvider,
        lastDownloadedIdServiceProvider,
        sectionManipulationProvider,
        calendarDataSourceProvider,
        calendarViewProvider,
        eventsProvider,
        dateUtilsProvider);
  }

  @Override
  public void injectMembers(CalendarViewModelImpl instance) {
    // A null target fails here, before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    CommonNetworkListViewModel_MembersInjector.injectLoaderItemViewmodel(
        instance, loaderItemViewModelProvider);
    CommonNetworkListViewModel_MembersInjector.injectLastDownloadedIdService(
        instance, lastDownloadedIdServiceProvider);
    CommonNetworkListViewModel_MembersInjector.injectSectionManipulation(
        instance, sectionManipulationProvider);
    // Each field is paired with the provider of its type, whatever that provider is called.
    instance.stateManager = calendarDataSourceProvider.get();
    instance.calendarView = calendarViewProvider.get();
    instance.calendarService = eventsProvider.get();
    instance.preferences = dateUtilsProvider.get();
  }
}
