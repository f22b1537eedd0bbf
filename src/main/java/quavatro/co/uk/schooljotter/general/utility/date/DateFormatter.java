/*
 * Declares the date formatting and calendar comparison operations that turn epoch millis into
 * display text. DefaultDateFormatter implements them using the default time zone and locale.
 */
package quavatro.co.uk.schooljotter.general.utility.date;

import android.content.Context;

import java.util.Calendar;

public interface DateFormatter {
    String formatWithPattern(String pattern, long timeInMillis);

    String formatRecent(Context context, long timeInMillis, String format);

    String formatRelativeDay(Context context, long timeInMillis, String format);

    String formatDate(Context context, long timeInMillis, String format);

    boolean isSameYear(long t0, long t1);

    boolean isSameDay(long t0, long t1);

    boolean isSameDay(Calendar cal1, Calendar cal2);

    boolean isSameMonth(Calendar cal1, Calendar cal2);

    boolean isSameYear(Calendar cal1, Calendar cal2);

    /**
     * Changes the passed Calendar in place rather than returning a new one; setStartOfDay works
     * the same way.
     */
    void setEndOfDay(Calendar call);

    void setStartOfDay(Calendar call);

    int monthsBetween(Calendar start, Calendar end);

    boolean isInRange(long millis, long start, long end);
}
