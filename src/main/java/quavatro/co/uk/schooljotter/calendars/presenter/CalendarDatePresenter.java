/*
 * View holder for day-header rows. bind casts its argument to Date, which bindDate wraps in a
 * DateItemViewModel with a DefaultDateFormatter and sets on the binding.
 */
package quavatro.co.uk.schooljotter.calendars.presenter;

import java.util.Date;

import quavatro.co.uk.schooljotter.databinding.RowEventDayHeaderBinding;
import quavatro.co.uk.schooljotter.calendars.viewmodels.DateItemViewModel;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/**
 * Row holder for a day header. bind expects a Date; anything else throws ClassCastException.
 */
public class CalendarDatePresenter extends DataBindingViewHolder {

    @Override public void bind(Object data) {
        Date date = (Date) data;
        bindDate(date);
    }

    public CalendarDatePresenter(RowEventDayHeaderBinding binding) {
       super(binding);
    }

    /**
     * binding comes from the superclass and is cast to the header binding. executePendingBindings
     * applies the values immediately, so a recycled row does not show its previous date for a
     * frame.
     */
    public void bindDate(Date date) {
        DateItemViewModel viewModel = new DateItemViewModel(date, new DefaultDateFormatter());
        RowEventDayHeaderBinding assignedBinding = (RowEventDayHeaderBinding) binding;
        assignedBinding.setEventDayHeader(viewModel);
        assignedBinding.executePendingBindings();
    }
}
