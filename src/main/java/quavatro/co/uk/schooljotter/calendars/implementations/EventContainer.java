/*
 * Indexes calendar items by year in a SparseArray, with each year held in a YearImpl that receives
 * the item. A lookup goes from year to zero-based Calendar.MONTH to day of month. addEventRange
 * registers an item under every year from its start to its end, hasEvent and hasMonthEvents query
 * that index for a date, and clearAll empties it. The container can be parcelled whole, but a
 * restored copy uses a new DefaultDateFormatter rather than the one passed to the constructor.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.Calendar;
import java.util.Date;

import uk.co.quavatro.wacalendarview.model.CalendarItem;
import uk.co.quavatro.wacalendarview.model.CalendarYear;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

public class EventContainer implements uk.co.quavatro.wacalendarview.model.EventContainer {

    /**
     * Keyed by the Calendar.YEAR number. An entry is created only when the first item for that
     * year arrives.
     */
    private SparseArray<CalendarYear> eventsByYear;
    private DateFormatter dateUtils;

    public EventContainer(DateFormatter dateUtils) {
        this.dateUtils = dateUtils;
        eventsByYear = new SparseArray<>();
    }

    protected EventContainer(Parcel in) {
        // The formatter is not in the parcel, so a default one is built here.
        dateUtils = new DefaultDateFormatter();
        // Reads back the single value written by writeToParcel. The cast is unchecked.
        eventsByYear = (SparseArray<CalendarYear>) in.readValue(EventContainer.class.getClassLoader());
    }

    @Override
    public CalendarYear getYear(int year) {
        return eventsByYear.get(year);
    }

    @Override
    public boolean hasYear(int year) {
        return eventsByYear.get(year) != null;
    }

    @Override
    public void addEventRange(CalendarItem range) {

        // An item whose start and end fall in the same year goes only into that year.
        if (dateUtils.isSameYear(range.getStartTime(), range.getEndTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(range.getStartTime());
            addEventsForYear(range, calendar);
        }
        else {
            // Events spanning several years are registered in every year they touch.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(range.getStartTime());
            Calendar endCal = Calendar.getInstance();
            endCal.setTimeInMillis(range.getEndTime());

            int yearDiff = endCal.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);

            // For example, an item from year Y to Y+2 gives yearDiff 2. Pass 0 adds it to Y, and
            // each later pass moves the calendar on one year, giving Y+1 and then Y+2.
            for(int i = 0; i <= yearDiff; i++){
                calendar.add(Calendar.YEAR, i > 0 ? 1 : 0);
                addEventsForYear(range, calendar);
            }
        }
    }

    @Override
    public boolean hasEvent(Date date) {
        boolean hasEvent = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Returns false rather than failing when the year or the month has no entry.
        if (hasYear(calendar.get(Calendar.YEAR)))
        {
            CalendarYear year = getYear(calendar.get(Calendar.YEAR));
            if (year.hasMonth(calendar.get(Calendar.MONTH)))
                hasEvent = year.getMonth(calendar.get(Calendar.MONTH)).hasDay(calendar.get(Calendar.DAY_OF_MONTH));
        }
        return hasEvent;
    }

    @Override
    public boolean hasMonthEvents(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean hasEvent = false;
        if (hasYear(calendar.get(Calendar.YEAR)))
            hasEvent = getYear(calendar.get(Calendar.YEAR)).hasMonth(calendar.get(Calendar.MONTH));
        return hasEvent;
    }

    @Override
    public void clearAll() {
        // Each year's months are cleared before the array is emptied, so a CalendarYear still
        // referenced elsewhere loses its contents as well.
        for (int i = 0; i < eventsByYear.size(); i++) {
            eventsByYear.valueAt(i).clearMonths();
        }
        eventsByYear.clear();
    }

    private void addEventsForYear(CalendarItem range, Calendar calendar) {
        if (hasYear(calendar.get(Calendar.YEAR)))
        {
            CalendarYear year = eventsByYear.get(calendar.get(Calendar.YEAR));
            year.addEvent(range);
        }
        else
        {
            // Creates the year on first use and registers it under its year number.
            CalendarYear year = new YearImpl(dateUtils, calendar.get(Calendar.YEAR));
            year.addEvent(range);
            eventsByYear.put(calendar.get(Calendar.YEAR), year);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole SparseArray is written as one value, so each CalendarYear it holds must be a
        // type Parcel.writeValue can write.
        dest.writeValue(eventsByYear);
        timber.log.Timber.d("EventContainer parcel write");
    }

    public static final Parcelable.Creator<EventContainer> CREATOR = new Parcelable.Creator<EventContainer>() {
        @Override
        public EventContainer createFromParcel(Parcel in) {
            return new EventContainer(in);
        }

        @Override
        public EventContainer[] newArray(int size) {
            return new EventContainer[size];
        }
    };
}
