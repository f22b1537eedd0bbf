/*
 * Creates EventListViewModelImpl instances. get builds one from a fresh Context and DateFormatter,
 * then hands it to the members injector to fill its @Inject fields; those fields are therefore
 * still null while the constructor runs.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public final class EventListViewModelImpl_Factory implements Factory<EventListViewModelImpl> {
  private final MembersInjector<EventListViewModelImpl> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public EventListViewModelImpl_Factory(
      MembersInjector<EventListViewModelImpl> membersInjector,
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
  public EventListViewModelImpl get() {
    return createViewModel();
  }

  public EventListViewModelImpl createViewModel() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventListViewModelImpl(contextProvider.get(), dateFormatterProvider.get()));
  }

  /**
   * Static shortcut that builds the factory exactly as the constructor does.
   */
  public static Factory<EventListViewModelImpl> create(
      MembersInjector<EventListViewModelImpl> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new EventListViewModelImpl_Factory(membersInjector, contextProvider, dateFormatterProvider);
  }
}
