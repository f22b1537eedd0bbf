/*
 * Tests CalendarEventLoader's date-range logic on its own. It checks the initial range, which runs
 * from six months back to six months ahead in whole months. It also checks that selecting a day
 * within two months of either edge reports a further six-month range to a DateRangeListener. The
 * listener records each reported from and to pair in requested, in call order.
 */
package quavatro.co.uk.schooljotter.calendars.implementations;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import quavatro.co.uk.schooljotter.calendars.contract.DateRangeListener;
import quavatro.co.uk.schooljotter.calendars.model.DateRange;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CalendarEventLoaderTest {

    /**
     * Each entry is one reported range as {from, to}.
     */
    private final List<Date[]> requested = new ArrayList<>();
    private final CalendarEventLoader loader = new CalendarEventLoader(new DefaultDateFormatter());
    /** Held here: the loader keeps its listener only weakly. */
    private final DateRangeListener listener = (from, to) -> requested.add(new Date[]{from, to});

    /**
     * month is zero-based as in Calendar; millis is set separately because the constructor has no
     * field for it.
     */
    private static Date at(int year, int month, int day, int hour, int minute, int second, int millis) {
        Calendar calendar = new GregorianCalendar(year, month, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTime();
    }

    private void select(DateRange range, int year, int month, int day) {
        loader.setCalendarDate(range, new GregorianCalendar(year, month, day));
    }

    @Test
    public void sixMoreMonthsAreRequestedWithinTwoMonthsOfAnEdge() {
        loader.setDateRangeListener(listener);
        // A thirteen-month range from the 1st of its first month to the last millisecond of its
        // last month.
        DateRange range = new DateRange(at(2026, Calendar.JUNE, 1, 0, 0, 0, 0),
                at(2027, Calendar.JUNE, 30, 23, 59, 59, 999), Calendar.getInstance());

        select(range, 2026, Calendar.SEPTEMBER, 15);
        select(range, 2027, Calendar.MARCH, 31);
        // Selections up to the last day of the month three months before the end month stay clear
        // of both edges and request nothing.
        assertTrue(requested.isEmpty());

        select(range, 2027, Calendar.APRIL, 1);
        // The 1st of the month two months before the end month is near the edge: the next six
        // months are requested, from the 1st of the month after the end to the last millisecond of
        // the sixth month.
        assertEquals(at(2027, Calendar.JULY, 1, 0, 0, 0, 0), requested.get(0)[0]);
        assertEquals(at(2027, Calendar.DECEMBER, 31, 23, 59, 59, 999), requested.get(0)[1]);
        // Selecting also moves the range's calendar to the chosen day at midnight.
        assertEquals(at(2027, Calendar.APRIL, 1, 0, 0, 0, 0), range.getCalendar().getTime());

        select(range, 2026, Calendar.AUGUST, 20);
        // Two months after the start month is near the leading edge: the six months before the
        // start are requested, ending at the last millisecond of the month before it.
        assertEquals(at(2025, Calendar.DECEMBER, 1, 0, 0, 0, 0), requested.get(1)[0]);
        assertEquals(at(2026, Calendar.MAY, 31, 23, 59, 59, 999), requested.get(1)[1]);
    }

    @Test
    public void initialRangeRunsFromTheFirstSixMonthsBackToTheLastDaySixMonthsAhead() {
        DateRange range = loader.getViewState();
        Calendar start = Calendar.getInstance();
        start.setTime(range.getStart());
        Calendar end = Calendar.getInstance();
        end.setTime(range.getEnd());
        Calendar now = Calendar.getInstance();
        // Whole months from now, ignoring the day, as in the edge checks.
        assertEquals(-6, (start.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + start.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        assertEquals(1, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        // Not rolled past a short month's end into the next month.
        assertEquals(6, (end.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        // The end is the real last day of its month at 23 hours, not a date rolled into the month
        // after.
        assertEquals(end.getActualMaximum(Calendar.DAY_OF_MONTH), end.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, end.get(Calendar.HOUR_OF_DAY));
    }
}
