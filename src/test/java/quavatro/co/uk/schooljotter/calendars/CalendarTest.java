/*
 * Drives the calendar section through the launched app under Robolectric, with AppHost serving the
 * calendar events. The helpers find the visible fragment of a type and read the start and end of
 * the last calendar/events request as calendars. They count whole months from now and tap a day
 * cell by computing its position in the month grid. The tests cover the range first requested and
 * the extra range fetched near its edge. They also cover switching between month and list views
 * and reloading after a time-zone change.
 */
package quavatro.co.uk.schooljotter.calendars;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import quavatro.co.uk.jotterviews.indicators.ArrowsPageIndicator;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.calendars.adapters.DayHeaderEventAdapter;
import quavatro.co.uk.schooljotter.calendars.view.CalendarFragment;
import quavatro.co.uk.schooljotter.calendars.view.CalendarMonthFragment;
import quavatro.co.uk.schooljotter.calendars.view.EventListFragment;
import uk.co.quavatro.wacalendarview.view.WaCalendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** The launched app with the drawer's calendar section open. */
    private static FragmentActivity openCalendar() {
        // launch() yields a controller whose get() is the activity; opening the section goes
        // through the navigation drawer.
        FragmentActivity activity = AppHost.launch().get();
        AppHost.openSection(activity, "calendar");
        return activity;
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment that is both of the type and visible; hidden fragments of the
        // same type are skipped, and finding none fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " shown");
    }

    /** The request's start or end (unix seconds) as a calendar in the default zone. */
    private static Calendar requested(String field) {
        Calendar calendar = Calendar.getInstance();
        // The server gets unix seconds, so the value is multiplied by 1000 for setTimeInMillis;
        // the calendar uses the default zone current at the call.
        calendar.setTimeInMillis(Long.parseLong(AppHost.server().lastRequest("calendar/events").get(field)) * 1000);
        return calendar;
    }

    private static int monthsFromNow(Calendar date) {
        Calendar now = Calendar.getInstance();
        // Counts whole months and ignores the day: a date in March of next year against November
        // of this year gives 12 + 2 - 10 = 4.
        return (date.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + date.get(Calendar.MONTH) - now.get(Calendar.MONTH);
    }

    /** Taps the day's cell in the shown month (Monday first). */
    private static void tapDay(WaCalendarView view, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers Sunday 1 to Saturday 7, so (d + 5) % 7 maps Monday to 0 and Sunday to
        // 6, giving blank cells before the 1st in a Monday-first grid.
        int offset = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The cell index counts row by row over seven columns; the 1st sits at index offset.
        int index = offset + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Rounds up to whole weeks: a 31-day month whose 1st is a Sunday (offset 6) needs (6 + 31
        // + 6) / 7 = 6 rows.
        int weeks = (offset + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        // The weekday header takes its text size plus padding at the top; the week rows share the
        // rest of the height equally.
        float header = view.style.getHeaderTextPaint().getTextSize() + view.style.getHeaderTextToLinePadding();
        // The touch aims at the centre of the cell, e.g. index 9 is column 2 and row 1.
        float x = (index % 7 + 0.5f) * view.getWidth() / 7f;
        float y = header + (index / 7 + 0.5f) * (view.getHeight() - header) / weeks;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart reads as a tap; settle lets the resulting
        // selection and list update run.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle();
    }

    @Test
    public void monthViewListsTheTappedDaysEventsAndFetchesMoreNearTheEdge() {
        FragmentActivity activity = openCalendar();
        CalendarFragment fragment = shown(activity, CalendarFragment.class);
        // The first request covers the 1st of the month six months back to the end of the month six months ahead.
        assertEquals(-6, monthsFromNow(requested("start")));
        assertEquals(1, requested("start").get(Calendar.DAY_OF_MONTH));
        assertEquals(6, monthsFromNow(requested("end")));
        assertEquals(requested("end").getActualMaximum(Calendar.DAY_OF_MONTH), requested("end").get(Calendar.DAY_OF_MONTH));
        // Today is selected: the reading week (days 0 to 4) is listed, and today has a dot.
        assertTrue(AppHost.visibleTexts(fragment.getView()).containsAll(java.util.Arrays.asList("Reading week", "@Library")));
        Calendar day = Calendar.getInstance();
        assertTrue(fragment.viewModel.getEventContainer().hasEvent(day.getTime()));

        // Tapping another day lists that day's events: choir practice tomorrow, or the trip 3 days back.
        day.add(Calendar.DAY_OF_MONTH, 1);
        // If tomorrow falls in the next month it is not in the shown grid, so the day moves to
        // three days before today; today is then the month's last day, so that day is still in
        // this month.
        boolean tomorrow = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        if (!tomorrow) {
            day.add(Calendar.DAY_OF_MONTH, -4);
        }
        tapDay(AppHost.find(fragment.getView(), WaCalendarView.class), day);
        RecyclerView rows = AppHost.find(fragment.getView(), RecyclerView.class);
        // Scrolling to the last row makes sure the day's last event, whose location is checked, is
        // laid out.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(fragment.getView()).contains(tomorrow ? "@Music room" : "@Town museum"));

        // Four months on the selection is two months from the loaded end: six more months are fetched.
        Map<String, String> first = AppHost.server().lastRequest("calendar/events");
        ArrowsPageIndicator arrows = AppHost.find(fragment.getView(), ArrowsPageIndicator.class);
        for (int month = 1; month <= 4; month++) {
            // Checked before each page turn, so the first three turns must not trigger a fetch;
            // the fourth does.
            assertTrue(first == AppHost.server().lastRequest("calendar/events"));
            // Runs main-looper work due within 400 ms before the next arrow press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            arrows.next();
            AppHost.settle();
        }
        // The loaded end was six months ahead, so the new request runs from the 1st of month seven
        // to the end of month twelve.
        assertEquals(7, monthsFromNow(requested("start")));
        assertEquals(1, requested("start").get(Calendar.DAY_OF_MONTH));
        assertEquals(12, monthsFromNow(requested("end")));
    }

    @Test
    public void menuSwitchesToTheEventListWithDayHeadersAndBack() {
        FragmentActivity activity = openCalendar();
        // Choosing the list view stores 2 under eventViewType; switching back stores 1, as checked
        // at the end.
        shadowOf(activity).clickMenuItem(R.id.action_event_list);
        AppHost.settle();
        EventListFragment list = shown(activity, EventListFragment.class);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("eventViewType", 0));
        ViewPager pager = AppHost.find(list.getView(), ViewPager.class);
        Calendar today = Calendar.getInstance();
        // The pager's title for the current page is the full month name, a comma and the year, in
        // the default locale.
        assertEquals(today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + ", " + today.get(Calendar.YEAR),
                pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // The current month's page opens at today's events, under a header naming today.
        CalendarMonthFragment page = (CalendarMonthFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertTrue(AppHost.visibleTexts(page.getView()).contains("Reading week"));
        RecyclerView rows = (RecyclerView) page.getView();
        DayHeaderEventAdapter adapter = (DayHeaderEventAdapter) rows.getAdapter();
        // The header is bound for the first visible row, which opens at today, to read the text
        // shown above it.
        int first = ((android.support.v7.widget.LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition();
        RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(rows);
        adapter.onBindHeaderViewHolder(header, first);
        // The ordinal-suffix array is indexed by day of month, so it needs an entry for each day
        // number up to 31.
        String suffix = activity.getResources().getStringArray(R.array.date_day_ordinal_suffix_map)[today.get(Calendar.DAY_OF_MONTH)];
        // %1$tA is the weekday, %1$te the unpadded day, then the suffix, %1$tB the month name and
        // %1$tY the year.
        assertEquals(String.format(Locale.getDefault(), "%1$tA %1$te%2$s %1$tB %1$tY", today, suffix),
                ((TextView) header.itemView).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.action_calendar);
        AppHost.settle();
        assertTrue(AppHost.visibleTexts(shown(activity, CalendarFragment.class).getView()).contains("Reading week"));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("eventViewType", 0));
    }

    @Test
    public void timeZoneChangeReloadsTheCalendar() {
        FragmentActivity activity = openCalendar();
        long start = requested("start").getTimeInMillis();
        TimeZone zone = TimeZone.getDefault();
        try {
            // The default zone is JVM-wide; this zone is far ahead of most others, so midnight on
            // the 1st there is a different instant.
            TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            AppHost.settle();
            // The range is fetched again from midnight in the new zone.
            Calendar reloaded = requested("start");
            assertNotEquals(start, reloaded.getTimeInMillis());
            // requested() reads under the new default zone, so the reloaded start must be midnight
            // on the 1st there.
            assertEquals(0, reloaded.get(Calendar.HOUR_OF_DAY));
            assertEquals(1, reloaded.get(Calendar.DAY_OF_MONTH));
            assertTrue(AppHost.visibleTexts(shown(activity, CalendarFragment.class).getView()).contains("Reading week"));
        } finally {
            // Restored so that later tests run in the zone they started with.
            TimeZone.setDefault(zone);
        }
    }
}
