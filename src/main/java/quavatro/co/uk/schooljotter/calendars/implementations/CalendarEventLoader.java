/*
 * Supplies the calendar screen with its date window and argument bundles, and asks a listener for
 * more data as the user nears either edge of that window. getViewState builds the first window
 * around today. setCalendarDate stores the selected date and, near an edge, computes a six-month
 * extension through shiftMonthWindow and hands it to the listener registered by
 * setDateRangeListener. The listener is held weakly, so a request made before one is set, or after
 * it has been collected, is dropped.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import uk.co.quavatro.wacalendarview.model.EventContainer;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarPresenter;
import quavatro.co.uk.schooljotter.calendars.contract.DateRangeListener;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;

public class CalendarEventLoader implements CalendarPresenter {

    private DateFormatter dateUtils;
    private WeakReference<DateRangeListener> listener;

    public CalendarEventLoader(DateFormatter dateUtils) {
        this.dateUtils = dateUtils;
    }

    @Override
    public Bundle buildArguments(DateRange eventViewState, EventContainer container) {
        // Readers of this bundle must use the keys "eventViewState" and "events".
        Bundle args = new Bundle();
        args.putParcelable("eventViewState", eventViewState);
        args.putParcelable("events", container);
        return args;
    }

    @Override
    public DateRange getViewState() {
        // The window runs from the start of day one of the month six months back to the end of the
        // last day of the month six months ahead. getActualMaximum gives 28 to 31, depending on
        // that month. The third argument passes the current time as the selected date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        dateUtils.setStartOfDay(calendar);
        Date startDate = calendar.getTime();
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 6);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dateUtils.setEndOfDay(calendar);
        Date endDate = calendar.getTime();
        return new DateRange(startDate, endDate, Calendar.getInstance());
    }

    @Override
    public void setDateRangeListener(DateRangeListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    // When the selected date comes within two months of either edge of the range,
    // another six months beyond that edge are requested.
    @Override
    public void setCalendarDate(DateRange viewState, Calendar calendar) {
        // The start edge is checked first and the end edge only if that check fails, so one call
        // asks for at most one extension.
        viewState.setDate(calendar.getTime());
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(viewState.getStart());
        if (dateUtils.monthsBetween(calendar, endCal) <= 2) {
            shiftMonthWindow(endCal, true);
        } else {
            endCal.setTime(viewState.getEnd());
            if (dateUtils.monthsBetween(calendar, endCal) <= 2) {
                shiftMonthWindow(endCal, false);
            }
        }
    }

    /**
     * With forward true (used for the start edge), the request ends at the end of the day before
     * the current start and begins at the start of the day after the point six months before that.
     * With forward false, it begins at the start of the day after the current end and ends at the
     * end of the day before the point six months after that. Month-length clamping can move the
     * far boundary by a day.
     */
    private void shiftMonthWindow(Calendar endCal, boolean forward) {
        final int direction = forward ? -1 : 1;
        endCal.add(Calendar.DAY_OF_MONTH, direction);

        if (forward)
            dateUtils.setEndOfDay(endCal);
        else
            dateUtils.setStartOfDay(endCal);

        Date forwardDate = endCal.getTime();

        endCal.add(Calendar.MONTH, 6 * direction);
        endCal.add(Calendar.DAY_OF_MONTH, -direction);

        if (forward)
            dateUtils.setStartOfDay(endCal);
        else
            dateUtils.setEndOfDay(endCal);

        Date backwardDate = endCal.getTime();
        // The arguments are swapped here so the listener always receives the earlier date first.
        if (forward)
            notifyRangeChanged(backwardDate, forwardDate);
        else
            notifyRangeChanged(forwardDate, backwardDate);
    }

    private void notifyRangeChanged(Date start, Date end) {
        if (listener != null && listener.get() != null)
            listener.get().onDateRangeChanged(start, end);
    }
}
