/*
 * Declares what the event-list screen's view model offers beyond PaginatedList and
 * AttachableViewModel: a Refreshable listener, state restore, a bindable title, date selection,
 * the event container and loaded range, and navigation to the list.
 */
package quavatro.co.uk.schooljotter.calendars.viewmodels;

import android.os.Bundle;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.schooljotter.calendars.contract.Refreshable;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.general.presentation.callback.PaginatedList;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface EventListViewModel extends PaginatedList, AttachableViewModel
{
    void setListener(Refreshable listener);
    void restoreState(Bundle savedInstanceState);
    android.databinding.ObservableField<String> getTitle();
    void setSelectedDate(Calendar newPosition);
    EventContainer getEventContainer();
    DateRange getViewState();
    void openEventList();
    /**
     * In EventListViewModelImpl, setSelectedDate only changes the title, while changeDate moves
     * the selected date and rebuilds the list.
     */
    void changeDate(Calendar date);
}
