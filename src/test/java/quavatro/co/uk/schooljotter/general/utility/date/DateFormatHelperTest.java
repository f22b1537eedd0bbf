/*
 * Tests DateFormatHelper.formatRelativeDate with DefaultDateFormatter for the "news" and
 * "newsletters" contexts. The test builds four dates (today at 00:05, yesterday, the 3rd of a
 * distant month this year, and the same day last year) and compares all the outputs at once. The
 * expected month name comes from the default locale, as the formatter's does.
 */
package quavatro.co.uk.schooljotter.general.utility.date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The relative dates of the news and newsletter rows. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatHelperTest {

    private static String format(Calendar day, String place) {
        // The place string chooses the style; the second assert shows "newsletters" naming today
        // where "news" shows a time.
        return DateFormatHelper.formatRelativeDate(day.getTimeInMillis(), place, new DefaultDateFormatter());
    }

    @Test
    public void todayYesterdayThisYearAndOtherYears() {
        Calendar today = Calendar.getInstance();
        // 00:05 today, so the news form of today must read "00:05".
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 5);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar thisYear = Calendar.getInstance();
        // Picks December during January to June and January during July to December, so the 3rd is
        // always at least five months from today but in the same year. For example, in March this
        // gives 3 December and in August 3 January.
        thisYear.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH) < 6 ? Calendar.DECEMBER : Calendar.JANUARY, 3);
        Calendar lastYear = (Calendar) thisYear.clone();
        lastYear.add(Calendar.YEAR, -1);
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(thisYear.getTime());

        // News shows the time for today, "Yesterday" for yesterday, "3rd MMM " with a trailing
        // space for this year, and "3 MMM yyyy" for other years.
        assertEquals(Arrays.asList("00:05", "Yesterday", "3rd " + month + " ", "3 " + month + " " + lastYear.get(Calendar.YEAR)),
                Arrays.asList(format(today, "news"), format(yesterday, "news"), format(thisYear, "news"), format(lastYear, "news")));
        assertEquals(Arrays.asList("Today", "Yesterday", "3rd " + month + " "),
                Arrays.asList(format(today, "newsletters"), format(yesterday, "newsletters"), format(thisYear, "newsletters")));
    }
}
