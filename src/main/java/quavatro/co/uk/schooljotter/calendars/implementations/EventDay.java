/*
 * Keeps the events of one day of the month in an observable list, so bound views see additions and
 * clears. addEvent ignores an event that the list already contains, as judged by the event's
 * equals. The day number and the list both survive parcelling.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Parcel;
import android.os.Parcelable;

import uk.co.quavatro.wacalendarview.model.DayEventList;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;

public class EventDay implements Parcelable, DayEventList<CalendarEvent> {

    private int day;
    private ObservableList<CalendarEvent> events;

    public EventDay(int day) {
        this.day = day;
        events = new ObservableArrayList<>();
    }

    protected EventDay(Parcel in) {
        day = in.readInt();
        events = new ObservableArrayList<>();
        // The list is read with this class's class loader, which must be able to load the event
        // classes that writeList wrote.
        in.readList(events, EventDay.class.getClassLoader());
    }

    public int getDay() {
        return day;
    }

    @Override
    public ObservableList<CalendarEvent> getEvents() {
        return events;
    }

    public void addEvent(CalendarEvent event) {
        // For Event, a match means the same id and start time. The contains check is a linear
        // scan, so adding n events costs O(n²) comparisons.
        if (!events.contains(event)) {
            events.add(event);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeList(events);
    }

    public static final Creator<EventDay> CREATOR = new Creator<EventDay>() {
        @Override
        public EventDay createFromParcel(Parcel in) {
            return new EventDay(in);
        }

        @Override
        public EventDay[] newArray(int size) {
            return new EventDay[size];
        }
    };

    public void clearEvents() {
        events.clear();
    }
}
