/*
 * Tests DefaultDateFormatter directly with the application context. formatRelativeDay names today
 * and yesterday, writes an ordinal day and month for other dates this year, and a day, month and
 * year for other years. formatRecent gives the time of day for today. Dates are built from the
 * current clock, so the results hold on any run date.
 */
package quavatro.co.uk.schooljotter.general.utility.date;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The relative dates the lists show (news, alerts, newsletters). */
@RunWith(RobolectricTestRunner.class)
public class DefaultDateFormatterTest {

    /**
     * Passed as the pattern argument, but the expected strings below use spaces, so these cases
     * don't follow it.
     */
    private static final String FORMAT = "d-MMM-yyyy";

    private final DefaultDateFormatter formatter = new DefaultDateFormatter();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Moves back whole days from now and keeps the current time of day; 0 gives the current
     * moment.
     */
    private static long daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return calendar.getTimeInMillis();
    }

    /** The 3rd of a month of this year that is neither today nor yesterday, or of the year before. */
    private static long third(int yearsBack) {
        Calendar calendar = Calendar.getInstance();
        // Shifts the month six ahead, wrapping: in April (3) this gives (3+6)%12 = 9, October, and
        // in October (9) it gives 15%12 = 3, April. The result stays within the current year and
        // is far from today and yesterday.
        calendar.set(Calendar.MONTH, (calendar.get(Calendar.MONTH) + 6) % 12);
        calendar.set(Calendar.DAY_OF_MONTH, 3);
        // A yearsBack of 1 moves the same day into last year, which turns on the year in the
        // output.
        calendar.add(Calendar.YEAR, -yearsBack);
        return calendar.getTimeInMillis();
    }

    @Test
    public void todayAndYesterdayAreNamedOtherDaysAreDatesWithTheYearOnlyWhenNotThisYear() {
        assertEquals("Today", formatter.formatRelativeDay(context, daysAgo(0), FORMAT));
        assertEquals("Yesterday", formatter.formatRelativeDay(context, daysAgo(1), FORMAT));
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(third(0));
        // trim drops the trailing space that this-year dates carry.
        assertEquals("3rd " + month, formatter.formatRelativeDay(context, third(0), FORMAT).trim());
        assertEquals(new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(third(1)),
                formatter.formatRelativeDay(context, third(1), FORMAT));
        // formatRecent for the current moment returns the HH:mm time in the default locale.
        assertEquals(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(daysAgo(0)),
                formatter.formatRecent(context, daysAgo(0), FORMAT));
    }
}
