/*
 * Builds an event adapter whose contents are the given view model's getItems() result at
 * construction time.
 */
package quavatro.co.uk.schooljotter.calendars.di;

import quavatro.co.uk.schooljotter.calendars.adapters.EventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventListViewModel;

public class EventListModule
{
    EventAdapter provideEventList(EventListViewModel adapter)
    {
        return new EventAdapter(adapter.getItems());
    }
}
