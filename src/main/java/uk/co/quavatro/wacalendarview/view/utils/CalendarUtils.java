/*
 * Compares two calendars by era, year and day of year, or by era, year and month, reading fields
 * in each calendar's own time zone.
 */
package uk.co.quavatro.wacalendarview.view.utils;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * Returns false when either argument is null.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        return cal1 != null
                && cal2 != null
                && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        // Unlike isSameDay, a null argument throws instead of returning false.
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

}
