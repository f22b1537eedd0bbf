/*
 * Declares what the calendar screen's view model offers beyond PaginatedList and
 * AttachableViewModel: a Reloadable listener, the shared EventContainer, restoring from a saved
 * Bundle, moving the selected date, opening the calendar screen and reading the loaded DateRange.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.os.Bundle;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.schooljotter.calendars.contract.Reloadable;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface CalendarViewModel extends PaginatedList, AttachableViewModel
{
    void setListener(Reloadable listener);
    EventContainer getEventContainer();
    void restoreState(Bundle savedInstanceState);
    void setSelectedDate(Calendar newPosition);
    void openCalendar();
    DateRange getViewState();
}
