/*
 * Spreads calendar events over the days of one month, keeping one EventDay per day that has at
 * least one event, stored in a SparseArray keyed by day of month. addEvent reads the event's start
 * and end in UTC for all-day events or in the device zone otherwise, works out which day range
 * falls in this month, and adds the event to each of those days, creating days lazily. Readers use
 * hasDay, getDay and getEntries, and clearDays empties every day before dropping them. The object
 * is Parcelable, writing month, year and days.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import uk.co.quavatro.wacalendarview.model.CalendarMonth;
import uk.co.quavatro.wacalendarview.model.DayEvents;
import uk.co.quavatro.wacalendarview.model.TimedEvent;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/**
 * Holds all the instances for a given month
 */
public class MonthImpl implements CalendarMonth<CalendarEvent, EventDay>, Parcelable {
    /**
     * Keyed by Calendar.DAY_OF_MONTH, so keys start at 1, and a key is only present once an event
     * has been added for that day.
     */
    private final SparseArray<EventDay> days;
    /**
     * Used only for the isSameMonth checks that pick which part of an event lies in this month.
     */
    private DateFormatter dateHelper;
    private int month;
    private int year;

    /**
     * The month is passed straight to GregorianCalendar(year, month, 1) in addEvent, so it follows
     * Calendar's zero-based months (0 is January).
     */
    public MonthImpl(final DateFormatter dateHelper, final int month, final int year) {
        this.month = month;
        this.year = year;
        this.days = new SparseArray<>();
        this.dateHelper = dateHelper;
    }

    /**
     * Reads fields in the order writeToParcel writes them: month, year, then days. The formatter is not
     * parcelled, so a default one is created.
     */
    protected MonthImpl(final Parcel in) {
        this.month = in.readInt();
        this.year = in.readInt();
        this.days = in.readSparseArray(MonthImpl.class.getClassLoader());
        this.dateHelper = new DefaultDateFormatter();
    }

    @Override
    public int getMonth() {
        return this.month;
    }

    @Override
    public boolean hasDay(final int dayOfMonth) {
        return null != this.days.get(dayOfMonth);
    }

    @Override
    public EventDay getDay(final int dayOfMonth) {
        return this.days.get(dayOfMonth);
    }

    @Override
    public void addEvent(final CalendarEvent calendarEvent) {
        // An event whose end is before its start is dropped without effect, while a zero-length
        // event is still processed.
        if (this.isValidRange(calendarEvent)) {
            final TimeZone timeZone;
            // Reading all-day events in UTC keeps their day of month from shifting with the
            // device's offset.
            if (calendarEvent.isAllDay()) {
                timeZone = TimeZone.getTimeZone("UTC");
            } else {
                timeZone = TimeZone.getDefault();
            }

            final Calendar eventStart = new GregorianCalendar(timeZone);
            eventStart.setTimeInMillis(calendarEvent.getStartTime());

            final Calendar eventEnd = new GregorianCalendar(timeZone);
            eventEnd.setTimeInMillis(calendarEvent.getEndTime());

            // Built in the default zone at midnight on the first of this month, and used only to
            // compare months and to read the month's first and last day numbers.
            final Calendar monthStart = new GregorianCalendar(this.year, this.month, 1);

            // Start and end share a month, so days run from the start day to the last covered day.
            // For example, a timed event from the 3rd 09:00 to the 5th 00:00 fills days 3 and 4.
            if (this.dateHelper.isSameMonth(eventStart, eventEnd)) {
                final int endIndex = this.getLastDayIndex(eventEnd, calendarEvent.isAllDay());
                this.addDaysInRange(calendarEvent, eventStart.get(Calendar.DAY_OF_MONTH), endIndex);
            } else if (this.dateHelper.isSameMonth(monthStart, eventStart)) { // In case of an overflow this is the lower bundary
                // The event starts here and runs past the month, so it fills the start day through
                // the last day, for example 30 for April.
                this.addDaysInRange(calendarEvent, eventStart.get(Calendar.DAY_OF_MONTH), monthStart.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else if (this.dateHelper.isSameMonth(monthStart, eventEnd)) { //In case of an overflow this is the upper bundary
                // The event began in an earlier month and ends here, so it fills day 1 through its
                // last covered day.
                final int endIndex = this.getLastDayIndex(eventEnd, calendarEvent.isAllDay());
                this.addDaysInRange(calendarEvent, monthStart.getActualMinimum(Calendar.DAY_OF_MONTH), endIndex);
            } else {
                // Otherwise every day from 1 to the month's last day receives the event.
                this.addDaysInRange(calendarEvent, monthStart.getActualMinimum(Calendar.DAY_OF_MONTH), monthStart.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        }

    }

    /**
     * For a timed event ending on the 5th at 00:00 this returns 4, and for an all-day one it
     * returns 5. A timed end at 00:00 on the 1st gives 0, which leaves addDaysInRange with an
     * empty range.
     */
    private int getLastDayIndex(final Calendar end, final boolean isAllDay) {
        // An end exactly at midnight belongs to the previous day, unless the event is all-day
        boolean isInnerBoundsBorder = end.get(Calendar.HOUR_OF_DAY) == 0 &&
                end.get(Calendar.MINUTE) == 0 && !isAllDay;

        return isInnerBoundsBorder ? end.get(Calendar.DAY_OF_MONTH) - 1 : end.get(Calendar.DAY_OF_MONTH);
    }

    private boolean isValidRange(final TimedEvent calendarEvent) {
        return calendarEvent.getEndTime() >= calendarEvent.getStartTime();
    }

    /**
     * Both bounds are inclusive, and nothing is added when startIndex is greater than endIndex.
     */
    private void addDaysInRange(final CalendarEvent calendarEvent, final int startIndex, final int endIndex) {
        int newStartIndex = startIndex;
        while (newStartIndex <= endIndex) {
            this.addDay(calendarEvent, newStartIndex);
            newStartIndex += 1;
        }
    }

    /**
     * Builds a new list in ascending day order, since SparseArray keeps its keys sorted, so
     * changing the list does not change this month.
     */
    public Collection<EventDay> getEntries() {
        final List<EventDay> eventDays = new ArrayList<>();
        for (int i = 0; i < this.days.size(); i++) {
            final int key = this.days.keyAt(i);
            eventDays.add(this.days.get(key));
        }

        return eventDays;
    }

    @Override
    public void clearDays() {
        // Each day's events are cleared before the map is emptied, so EventDay objects already
        // handed out by getDay or getEntries are emptied too.
        for (int i = 0; i < this.days.size(); i++) {
            this.days.valueAt(i).clearEvents();
        }

        this.days.clear();
    }

    /**
     * The same event may reach a day more than once if addEvent is called again with it, and each
     * call adds it again.
     */
    private void addDay(final CalendarEvent calendarEvent, final int dayOfMonth) {
        if (this.hasDay(dayOfMonth)) {
            this.days.get(dayOfMonth).addEvent(calendarEvent);
        } else {
            final EventDay eventDay = new EventDay(dayOfMonth);
            eventDay.addEvent(calendarEvent);
            this.days.put(dayOfMonth, eventDay);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.month);
        dest.writeInt(this.year);
        // The raw cast lets the typed array go to writeSparseArray. Each EventDay value is written
        // through Parcel.writeValue and must be a type Parcel can write.
        dest.writeSparseArray((SparseArray) this.days);
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Creator<MonthImpl> CREATOR = new Creator<MonthImpl>() {
        @Override
        public MonthImpl createFromParcel(final Parcel in) {
            return new MonthImpl(in);
        }

        @Override
        public MonthImpl[] newArray(final int size) {
            return new MonthImpl[size];
        }
    };
}
