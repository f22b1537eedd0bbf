/*
 * Turns epoch-millisecond timestamps into display text and answers calendar questions, all in the
 * device's default time zone and locale. formatRecent and formatRelativeDay test against today and
 * yesterday, then fall back to formatDate. formatDate drops the year for current-year dates, adds
 * an ordinal suffix taken from a string array, and passes the result to formatWithPattern.
 */
package quavatro.co.uk.schooljotter.general.utility.date;

import android.content.Context;
import android.util.Log;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DefaultDateFormatter implements DateFormatter{

    @Override
    public String formatWithPattern(String pattern, long timeInMillis){
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        calendar.setTimeInMillis(timeInMillis);
        // A new SimpleDateFormat is built on every call, and a malformed pattern makes it throw
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(calendar.getTime());
    }

    /**
     * Formats a given datetime for display: the time for today, "yesterday" for yesterday
     * and the date for other days.
     *
     * @param context        the context used to read string resources.
     * @param millisTime     the milli seconds.
     * @param dateTimeFormat the date format used for other days.
     * @return a formatted date.
     */
    @Override
    public String formatRecent(Context context, long millisTime, String dateTimeFormat) {

        if (isToday(millisTime)) {

            // Entries from today show only the time, in the pattern held by the ShortHourFormat
            // resource.
            return formatWithPattern(context.getString(R.string.ShortHourFormat), millisTime);

        } else if (isYesterday(millisTime)) {

            return context.getString(R.string.yesterday);
        }

        return formatDate(context, millisTime, dateTimeFormat);
    }

    @Override
    public String formatRelativeDay(Context context, long timeInMillis, String dateTimeFormat) {

        if (isToday(timeInMillis)) {

            return context.getString(R.string.today);

        } else if (isYesterday(timeInMillis)) {

            return context.getString(R.string.yesterday);
        }

        return formatDate(context, timeInMillis, dateTimeFormat);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public String formatDate(Context context, long timeInMillis, String dateTimeFormat) {

        // Hyphens become spaces in every case, so a dashed pattern always prints with spaces.
        String formatString = dateTimeFormat.replaceAll("-", " ");
        // Matches a word character followed by one or more y, so in "d MMM yyyy" it takes the
        // whole "yyyy" and leaves "d MMM " with a trailing space.
        String yearSearchRegex = "\\wy+";

        Calendar currentCalender = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());

        // isSameYear is false for a timeInMillis of 0, so that value keeps its year.
        if (isSameYear(currentCalender.getTimeInMillis(), timeInMillis)) {

            Calendar unknownDate = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            unknownDate.setTimeInMillis(timeInMillis);

            String dayRegex = "d";

            formatString = formatString.replaceAll(yearSearchRegex, "");

            // The empty result on a null context arises only on this current-year path, since
            // other years never read the context.
            if (context == null) {

                Log.d("DataUtils", "context was null");
                return "";
            }

            // Worked case: for the 3rd of a month this year, "d MMM " becomes "d'X' MMM ", where X
            // is the array entry at index 3. The output is the day number, X as literal text, then
            // the short month.
            String day = getDaySuffix(unknownDate.get(Calendar.DATE), context);
            day = dayRegex + "'" + day + "'";

            // replace is literal and swaps every d in the pattern, not only the first.
            formatString = formatString.replace("d", day);
        }

        return formatWithPattern(formatString, timeInMillis);
    }

    /**
     * The day of month (1 to 31 from Calendar.DATE) indexes the array directly, so the resource
     * needs an entry at each of those indices.
     */
    private String getDaySuffix(int day, Context context) {

        if (day > 31)
            throw new IllegalArgumentException("Day number exceeds maximum month days");

        return context.getResources().getStringArray(R.array.date_day_ordinal_suffix_map)[day];
    }

    @Override
    public boolean isSameYear(long t0, long t1) {

        // A zero on either side counts as no date and gives false.
        if (t0 == 0 || t1 == 0) {
            return false;
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(t0);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(t1);

        return isSameYear(cal1, cal2);

    }

    public boolean isYesterday(long timeInMillis) {

        Calendar calendar = Calendar.getInstance();

        // add rolls across month and year boundaries, so on the first day of a year this lands in
        // the prior year, which isSameDay's year check then matches.
        calendar.add(Calendar.DAY_OF_YEAR, -1);

        return isSameDay(calendar.getTimeInMillis(), timeInMillis);
    }

    public boolean isToday(long timeInMillis) {

        Calendar calendar = Calendar.getInstance();

        return isSameDay(calendar.getTimeInMillis(), timeInMillis);
    }

    /**
     * Both instants are read in the default time zone, so two times a minute either side of local
     * midnight are different days.
     */
    @Override
    public boolean isSameDay(long t0, long t1) {

        Calendar cal1 = new GregorianCalendar();
        cal1.setTimeInMillis(t0);
        Calendar cal2 = new GregorianCalendar();
        cal2.setTimeInMillis(t1);

        return isSameDay(cal1, cal2);
    }

    @Override
    public boolean isSameDay(Calendar cal1, Calendar cal2) {

        if (cal1 == null || cal2 == null)
            throw new IllegalArgumentException("The dates must not be null");

        // Dates with equal year and day in different eras differ.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public boolean isSameMonth(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
            && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH));
    }

    @Override
    public boolean isSameYear(Calendar cal1, Calendar cal2) {

        if (cal1 == null || cal2 == null)
            throw new IllegalArgumentException("The dates must not be null");

        // Compares only YEAR, without the ERA check made by isSameDay and isSameMonth.
        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR));
    }

    @Override
    public void setEndOfDay(Calendar cal){

        // Together with setStartOfDay, this gives the inclusive bounds of one local day for use
        // with isInRange.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    @Override
    public void setStartOfDay(Calendar cal){
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public int monthsBetween(Calendar start, Calendar end){
        // Days are ignored. Example: November (MONTH 10) to February (MONTH 1) of the next year
        // gives 12 + (1 - 10) = 3. With the arguments swapped, endAfterStart is false and the
        // result is again 12 + (1 - 10) = 3.
        boolean endAfterStart = start.before(end);// decides which month is subtracted from which

        // 12 months for every year between the dates
        int numMonthsBetween = (Math.abs(start.get(Calendar.YEAR) - end.get(Calendar.YEAR)) * 12)
            // plus the difference of the months, later date minus earlier date
            + (endAfterStart ? end.get(Calendar.MONTH)- start.get(Calendar.MONTH) : start.get(Calendar.MONTH)- end.get(Calendar.MONTH));

        return numMonthsBetween;
    }

    @Override
    public boolean isInRange(long millis, long start, long end){
        // Both bounds are inclusive, and if start is after end nothing is in range.
        if (millis >= start && millis <= end)
            return true;

        return false;

    }
}
