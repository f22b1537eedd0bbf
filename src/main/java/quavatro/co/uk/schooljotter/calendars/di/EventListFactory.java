/*
 * Turns EventListModule.provideEventList into a Factory: each get() pulls an EventListViewModel
 * from its provider and asks the module for a new EventAdapter. In the calendar component that
 * provider is memoized, so each adapter is built from the same view model.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.calendars.adapters.EventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;

public final class EventListFactory implements Factory<EventAdapter>
{
    private final EventListModule eventListModule;

    private final Provider<EventListViewModel> eventListViewModelProvider;

    /**
     * Assertions guard the arguments only when enabled; a null otherwise fails on the first get().
     */
    public EventListFactory(EventListModule eventListModule,
            Provider<EventListViewModel> eventListViewModelProvider) {
        assert eventListModule != null;
        this.eventListModule = eventListModule;
        assert eventListViewModelProvider != null;
        this.eventListViewModelProvider = eventListViewModelProvider;
    }

    @Override
    public EventAdapter get() {
        return createEventList();
    }

    public EventAdapter createEventList() {

        // A null adapter from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(
            eventListModule.provideEventList(eventListViewModelProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventAdapter> create(
            EventListModule eventListModule,
            Provider<EventListViewModel> eventListViewModelProvider) {
        return new EventListFactory(eventListModule, eventListViewModelProvider);
    }
}
