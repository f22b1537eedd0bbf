/*
 * Spreads calendar events over the months of one year. addEvent works out which zero-based month
 * indices the event covers within this year and passes the whole event to a MonthImpl for each
 * one. Each month is created lazily in a SparseArray and then clips the event to its own days.
 * clearMonths cascades down to every month's days. The object is Parcelable with year and months,
 * and the date formatter is replaced by a default one on restore.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import uk.co.quavatro.wacalendarview.model.CalendarMonth;
import uk.co.quavatro.wacalendarview.model.CalendarYear;
import uk.co.quavatro.wacalendarview.model.TimedEvent;
import quavatro.co.uk.schooljotter.calendars.contract.CalendarEvent;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/**
 * Wraps a sparse array holding instances of MonthImpl
 */
public class YearImpl implements CalendarYear<CalendarEvent>, Parcelable {
    /**
     * Keyed by Calendar.MONTH values, 0 to 11, and holds MonthImpl instances created in addMonth.
     */
    private SparseArray<CalendarMonth> months;
    private int year;
    private DateFormatter dateHelper;

    public YearImpl(DateFormatter dateFormatter, int year) {
        this.year = year;
        this.months = new SparseArray<>();
        this.dateHelper = dateFormatter;
    }

    protected YearImpl(Parcel in) {
        this.year = in.readInt();
        // Reads back the value written by writeValue in writeToParcel, after the year, and the
        // cast to the typed array is unchecked.
        this.months = (SparseArray<CalendarMonth>) in.readValue(YearImpl.class.getClassLoader());
        this.dateHelper = new DefaultDateFormatter();
    }

    @Override
    public CalendarMonth getMonth(int i) {
        return this.months.get(i);
    }

    @Override
    public boolean hasMonth(int i) {
        return this.months.get(i) != null;
    }

    @Override
    public void addEvent(CalendarEvent calendarEvent) {
        // Same rule as in MonthImpl: an event ending before it starts is ignored.
        if (this.isValidRange(calendarEvent)) {
            final TimeZone timeZone;
            if (calendarEvent.isAllDay()) {
                timeZone = TimeZone.getTimeZone("UTC");
            } else {
                timeZone = TimeZone.getDefault();
            }

            final Calendar eventStart = new GregorianCalendar(timeZone);
            eventStart.setTimeInMillis(calendarEvent.getStartTime());

            final Calendar eventEnd = new GregorianCalendar(timeZone);
            eventEnd.setTimeInMillis(calendarEvent.getEndTime());

            // This is the current moment with only the year replaced, so it is some point inside
            // this year. It serves for year comparisons, for the 0 and 11 month bounds, and as the
            // pivot in the last branch.
            final Calendar yearStart = new GregorianCalendar();
            yearStart.set(Calendar.YEAR, this.year);

            // Both ends fall in this year. For example, a timed event from 10 March to 1 June
            // 00:00 gives months 2 through 4, because getLastMonthIndex moves the midnight end
            // back to May.
            if (this.dateHelper.isSameYear(calendarEvent.getStartTime(), yearStart.getTimeInMillis()) && dateHelper.isSameYear(calendarEvent.getEndTime(), yearStart.getTimeInMillis())) {
                final int endIndex = this.getLastMonthIndex(eventEnd, calendarEvent.isAllDay());
                this.addMonthsInRange(calendarEvent, eventStart.get(Calendar.MONTH), endIndex);
            } else if (this.dateHelper.isSameYear(yearStart, eventStart)) {
                // The event starts this year and continues into a later year, so it goes to every
                // month from its start month through December.
                this.addMonthsInRange(calendarEvent, eventStart.get(Calendar.MONTH), yearStart.getActualMaximum(Calendar.MONTH));
            } else if (this.dateHelper.isSameYear(yearStart, eventEnd)) {
                // The event started in an earlier year and ends this year, so it goes to months
                // from January through its last covered month.
                final int endIndex = this.getLastMonthIndex(eventEnd, calendarEvent.isAllDay());
                this.addMonthsInRange(calendarEvent, yearStart.getActualMinimum(Calendar.MONTH), endIndex);
            } else if (calendarEvent.getStartTime() < yearStart.getTimeInMillis() && calendarEvent.getEndTime() > yearStart.getTimeInMillis()) {
                this.addMonthsInRange(calendarEvent, yearStart.getActualMinimum(Calendar.MONTH), yearStart.getActualMaximum(Calendar.MONTH));
            }
        }
    }

    @Override
    public void clearMonths() {
        // Each month clears its days first, so months already handed out by getMonth are emptied
        // as well.
        for (int i = 0; i < this.months.size(); i++) {
            this.months.valueAt(i).clearDays();
        }

        this.months.clear();
    }


    private boolean isValidRange(final TimedEvent calendarEvent) {
        return calendarEvent.getEndTime() >= calendarEvent.getStartTime();
    }

    /**
     * Both bounds are inclusive, so an end index below the start, such as -1, adds no months.
     */
    private void addMonthsInRange(final TimedEvent calendarEvent, final int startIndex, final int endIndex) {
        int newStartIndex = startIndex;
        while (newStartIndex <= endIndex) {
            this.addMonth(calendarEvent, newStartIndex);
            newStartIndex += 1;
        }
    }

    /**
     * Every month gets the full event rather than a slice, and MonthImpl decides which of its days
     * it covers.
     */
    private void addMonth(final TimedEvent calendarEvent, final int monthOfYear) {
        if (this.hasMonth(monthOfYear)) {
            this.months.get(monthOfYear).addEvent(calendarEvent);
        } else {
            final CalendarMonth month = new MonthImpl(this.dateHelper, monthOfYear, this.year);
            month.addEvent(calendarEvent);
            this.months.put(monthOfYear, month);
        }

    }

    /**
     * A timed event ending 1 July 00:00 returns 5 (June), while an all-day one returns 6. A timed
     * end at midnight on 1 January returns -1.
     */
    private int getLastMonthIndex(final Calendar end, final boolean isAllDay) {
        // An end exactly at midnight on the first of a month belongs to the previous month, unless the event is all-day
        boolean isInnerBoundsBorder = end.get(Calendar.HOUR_OF_DAY) == 0 &&
                end.get(Calendar.MINUTE) == 0 && end.get(Calendar.DAY_OF_MONTH) == 1 && !isAllDay;

        return isInnerBoundsBorder ? end.get(Calendar.MONTH) - 1 : end.get(Calendar.MONTH);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.year);
        // Written after the year, to match the read order in the Parcel constructor, and each
        // month must be writable by Parcel.writeValue.
        dest.writeValue(this.months);
    }

    public static final Creator<YearImpl> CREATOR = new Creator<YearImpl>() {
        @Override
        public YearImpl createFromParcel(Parcel in) {
            return new YearImpl(in);
        }

        @Override
        public YearImpl[] newArray(int size) {
            return new YearImpl[size];
        }
    };
}
