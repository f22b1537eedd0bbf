package quavatro.co.uk.schooljotter.calendars.di;

import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.viewmodels.CalendarViewModel2;

/**
 * Provider for the list adapter that control the way each event is shown
 */
public class EventModule{

    /**
     * Builds a new adapter over the given view model's events field on each call. A null view
     * model throws NullPointerException.
     */
    DayHeaderEventAdapter createEventAdapter(CalendarViewModel2 calendarViewModel2){
        return new DayHeaderEventAdapter(calendarViewModel2.events);
    }

}
