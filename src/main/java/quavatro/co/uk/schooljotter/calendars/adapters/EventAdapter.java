/*
 * Shows a list of calendar events, pairing each one with the single timestamp timeMillis before
 * handing it to EventsPresenter. timeMillis starts as the time the adapter was created and is
 * replaced through setTimeMillis; the new value reaches only rows bound after the change.
 */
package quavatro.co.uk.schooljotter.calendars.adapters;

import android.databinding.DataBindingUtil;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Calendar;
import java.util.Collection;

import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.calendars.presenter.EventsPresenter;
import quavatro.co.uk.schooljotter.databinding.RowCalendarEventViewItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ObservableListAdapter;

/**
 * This is like the {@link DayHeaderEventAdapter} but pairs every event
 * with one fixed timestamp instead of a day of the month
 */
public class EventAdapter extends ObservableListAdapter<CalendarEvent, EventsPresenter> {

    /**
     * One timestamp shared by every row, not a per-event value.
     */
    private long timeMillis;

    public EventAdapter(Collection data) {
        super(data);
        // Defaults to the current time, so rows bound before setTimeMillis is called still get a
        // timestamp.
        timeMillis = Calendar.getInstance().getTimeInMillis();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public EventsPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        RowCalendarEventViewItemBinding rowCalendarEventViewItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_calendar_event_view_item,parent,false);
        return new EventsPresenter(rowCalendarEventViewItemBinding);
    }

    @Override
    public void onBindViewHolder(EventsPresenter viewHolder, int position) {
        if (viewHolder!=null){
            if (getItem(position)!=null) {
                Pair<Long, CalendarEvent> timeStampPair = new Pair<Long, CalendarEvent>(timeMillis, (CalendarEvent) getItem(position));
                // Set back to visible because a recycled holder may have been hidden when it last
                // showed a null item.
                viewHolder.itemView.setVisibility(View.VISIBLE);
                viewHolder.bindEvent(timeStampPair);
            }else{
                viewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }


}
