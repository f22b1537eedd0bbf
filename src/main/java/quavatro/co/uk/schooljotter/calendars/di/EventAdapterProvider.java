/*
 * Dagger factory that builds the event list adapter. It passes the view model from its provider to
 * EventModule.createEventAdapter. Each get builds a new adapter unless the factory is wrapped, as
 * CalendarComponent2 does with DoubleCheck. A null result stops with a NullPointerException that
 * carries the message given.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;

public final class EventAdapterProvider implements Factory {

  private final EventModule eventModule;

  private final Provider<CalendarViewModel2> eventRepositoryProvider;

  /**
   * These asserts only run when assertions are enabled.
   */
  public EventAdapterProvider(EventModule eventModule, Provider<CalendarViewModel2> eventRepositoryProvider) {  assert eventModule != null;
    this.eventModule = eventModule;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public DayHeaderEventAdapter get() {
    return provideEventAdapter();
  }

  public DayHeaderEventAdapter provideEventAdapter() {
    return Preconditions.checkNotNull(
        eventModule.createEventAdapter(eventRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DayHeaderEventAdapter> create(
      EventModule eventModule, Provider<CalendarViewModel2> eventRepositoryProvider) {
    return new EventAdapterProvider(eventModule, eventRepositoryProvider);
  }
}
