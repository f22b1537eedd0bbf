/*
 * View holder for event rows. bind casts its argument to a Pair, and bindEvent builds an
 * EventItemViewModel from the pair's event, a DefaultDateFormatter and the pair's Long, then sets
 * it on the row binding.
 */
package quavatro.co.uk.schooljotter.calendars.presenter;

import android.util.Pair;

import quavatro.co.uk.schooljotter.databinding.RowCalendarEventViewItemBinding;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.viewmodels.EventItemViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/**
 * Row holder for one event. bind expects a Pair whose first is a Long and whose second is a
 * CalendarEvent.
 */
public class EventsPresenter extends DataBindingViewHolder {

    @Override
    public void bind(Object data) {
        Pair<Long, CalendarEvent> pairedData = (Pair<Long, CalendarEvent>) data;
        bindEvent(pairedData);
    }

    public EventsPresenter(RowCalendarEventViewItemBinding binding) {
        super(binding);
    }

    /**
     * The pair's second value is the event and its first is passed as the model's third argument.
     * Unlike CalendarDatePresenter, no executePendingBindings call follows, so the values are
     * applied on the next binding pass.
     */
    public void bindEvent(Pair<Long, CalendarEvent> pairedData) {
        EventItemViewModel viewModel = new EventItemViewModel(pairedData.second, new DefaultDateFormatter(), pairedData.first);

        RowCalendarEventViewItemBinding assignedBinding = (RowCalendarEventViewItemBinding) binding;
        assignedBinding.setCalendarEvent(viewModel);
    }
}
