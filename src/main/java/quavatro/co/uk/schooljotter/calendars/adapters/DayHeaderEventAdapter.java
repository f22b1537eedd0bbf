/*
 * Shows a list of (day of month, event) pairs as event rows grouped under sticky day headers,
 * turning each day number into a full date with the month and year fields. Rows and headers are
 * inflated through data binding: the row presenter gets a pair of that date's milliseconds and the
 * event, and the header presenter gets the date itself. setMonth and setYear should be called
 * before binding, since both fields stay 0 until then and every date would be built from those
 * zeros.
 */
package quavatro.co.uk.schooljotter.calendars.adapters;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.presenter.CalendarDatePresenter;
import quavatro.co.uk.schooljotter.calendars.presenter.EventsPresenter;
import quavatro.co.uk.schooljotter.databinding.RowCalendarEventViewItemBinding;
import quavatro.co.uk.schooljotter.databinding.RowEventDayHeaderBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ObservableListAdapter;

/**
 * Adapter used to control the way events are shown in the list
 */

public class DayHeaderEventAdapter extends ObservableListAdapter<Pair<Integer, CalendarEvent>, EventsPresenter> implements StickyRecyclerHeadersAdapter {

    /**
     * Zero-based month index, as Calendar.MONTH expects it; it is passed both to the
     * GregorianCalendar constructor and to Calendar.set.
     */
    private int month;
    private int year;

    public DayHeaderEventAdapter(Collection data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(EventsPresenter viewHolder, int position) {
        if (viewHolder!=null) {
            if (getItem(position)!=null) {
                // The pair's first value is the day of month, so the (year, month, day)
                // constructor gives local midnight of that day; for example month 8 with day 5
                // gives the fifth day of the ninth month at 00:00.
                GregorianCalendar calendar = new GregorianCalendar(year, month,
                        (Integer) ((Pair) getItem(position)).first);
                Pair<Long, CalendarEvent> daysEvents = new Pair<>(calendar.getTimeInMillis(),
                        (CalendarEvent) ((Pair) getItem(position)).second);
                viewHolder.bindEvent(daysEvents);
            }else{
                // A null item hides the row instead of binding it.
                viewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public EventsPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCalendarEventViewItemBinding rowCalendarEventViewItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_calendar_event_view_item,parent,false);
        return new EventsPresenter(rowCalendarEventViewItemBinding);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the day number, so adjacent rows with the same day share one sticky
        // header; rows for a day only sit under a single header if they are next to each other.
        return (Integer) ((Pair) getItem(position)).first;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return createDayHeaderViewHolder(parent);
    }

    public CalendarDatePresenter createDayHeaderViewHolder(ViewGroup parent) {
        RowEventDayHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_event_day_header,parent,false);
        return new CalendarDatePresenter(binding);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Starts from the current moment, so the header's date keeps the current time of day; only
        // the year, month and day are replaced, unlike the midnight date used for the rows.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,month);
        calendar.set(Calendar.DATE,(int)((Pair)getItem(position)).first);
        ((CalendarDatePresenter)viewHolder).bindDate(calendar.getTime());
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
