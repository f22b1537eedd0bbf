package quavatro.co.uk.schooljotter.calendars.contract;

import android.os.Bundle;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.calendars.model.DateRange;

/**
 * Calendar related behaviour in the fragments - specifically the
 * relationship between the calendar control and the list of events
 */


public interface CalendarPresenter {

    void setDateRangeListener (DateRangeListener listener);

    /**
     * The current shown range, in the form that setCalendarDate and buildArguments accept.
     */
    DateRange getViewState();

    void setCalendarDate(DateRange viewRange,Calendar calendar);

    /**
     * Combines the view state and the event source into one Bundle.
     */
    Bundle buildArguments(DateRange viewState, EventContainer eventSource);
}
