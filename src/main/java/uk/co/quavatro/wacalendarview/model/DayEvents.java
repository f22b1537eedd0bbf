package uk.co.quavatro.wacalendarview.model;

import android.os.Parcelable;

/**
 * The days of one month that hold events, as the month view reads them: a day is marked when
 * hasDay is true for it.
 */
public interface DayEvents extends Parcelable {

    /**
     * @return the 0-based Calendar.MONTH value of this month
     */
    int getMonth();

    /**
     * @param dayOfMonth 1-based day of the month
     */
    boolean hasDay(int dayOfMonth);
}
