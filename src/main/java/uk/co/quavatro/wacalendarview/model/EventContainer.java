package uk.co.quavatro.wacalendarview.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Events indexed by year, month and day, as the calendar view reads them.
 */
public interface EventContainer extends Parcelable {

    CalendarYear getYear(int year);

    boolean hasYear(int year);

    /**
     * Files the range under every year it touches.
     */
    void addEventRange(CalendarItem range);

    /**
     * @return whether the day of the date holds events
     */
    boolean hasEvent(Date date);

    /**
     * @return whether the month of the date holds events
     */
    boolean hasMonthEvents(Date date);

    void clearAll();
}
