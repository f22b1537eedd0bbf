package quavatro.co.uk.schooljotter.calendars.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import uk.co.quavatro.wacalendarview.model.DayEvents;
import uk.co.quavatro.wacalendarview.model.EventContainer;

import quavatro.co.uk.schooljotter.calendars.view.CalendarMonthFragment;
import quavatro.co.uk.schooljotter.general.utility.date.DateFormatter;
import quavatro.co.uk.schooljotter.general.utility.date.DefaultDateFormatter;

/**
 * Calendar adapter that can be paired with a Calendar view pager
 * widget to allow swiping through the months, five years either
 * side of the start date
 * */


public class CalendarMonthPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until set. With no source, every page gets an empty CalendarMonthFragment.
     */
    private EventContainer eventSource;
    private Calendar startDate;
    private DateFormatter dateHelper;

    public CalendarMonthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Set the start date of the calendar
     * @param today date to use as the starting point for the calendar
     */
    public void setStartDate(Calendar today){
        // Cloned so later changes to the caller's calendar cannot move the pages. This must run
        // before any page or title is requested, because startDate and dateHelper are null until
        // then.
        this.startDate = (Calendar) today.clone();
        setEventSource(eventSource);
        dateHelper = new DefaultDateFormatter();
    }

    @Override
    public Fragment getItem(int position) {

        // A page gets the source's month only when the source contains that date. The flag marks
        // the current month.
        Calendar cal = getCalendarForPosition(position);
        if (eventSource != null && eventSource.hasMonthEvents(cal.getTime())) {
            return CalendarMonthFragment.newInstance(
                    eventSource.getYear(cal.get(Calendar.YEAR)).getMonth(cal.get(Calendar.MONTH)),
                    dateHelper.isSameMonth(cal, Calendar.getInstance()),
                    cal.get(Calendar.YEAR));
        }
        return new CalendarMonthFragment();
    }

    public Calendar getCalendarForPosition(int position) {
        Calendar cal = (Calendar) startDate.clone();
        // Position 60 is the start month, 0 is 60 months earlier and 119 is 59 months later. For
        // example, a start of March 2020 gives March 2015 at position 0.
        cal.add(Calendar.MONTH, position - 60);
        return cal;
    }

    @Override
    public int getCount() {
        // 120 positions, matching the offset of 60 in getCalendarForPosition.
        return 120;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Calendar cal = getCalendarForPosition(position);
        return formatTitle(cal);
    }

    /**
     * Format the given calendar as a page title.
     * Gives e.g. September, 2006 (full month name and year).
     * @param cal  The cal.
     * @return Formatted text.
     */
    private String formatTitle(Calendar cal) {
        // The month name uses the default locale. The year is appended as a plain integer with no
        // grouping.
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG,Locale.getDefault()) + ", " +
                cal.get(Calendar.YEAR);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            // Both argument keys must be present before the year and month can be read back.
            boolean hasParameters = fragment.getArguments()!=null && fragment.getArguments().containsKey("events")
                    && fragment.getArguments().containsKey("eventsYear");
            if (!hasParameters)
                return POSITION_NONE;
            int year = fragment.getArguments().getInt("eventsYear");
            DayEvents month = fragment.getArguments().getParcelable("events");
            // Time comes from now and the day is the first; only the year and month are taken from the arguments.
            Calendar fragmentCalendar = new GregorianCalendar();
            fragmentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            fragmentCalendar.set(Calendar.YEAR,year);
            fragmentCalendar.set(Calendar.MONTH, month.getMonth());
            // Kept in place only while the source still contains that month; otherwise the method
            // falls through to POSITION_NONE.
            if (eventSource != null && eventSource.hasMonthEvents(fragmentCalendar.getTime())) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    /**
     * Clear the calendar event source
     */
    public void clearEventSource() {
        // Pages created after this become empty fragments.
        eventSource = null;
    }

    /**
     * Show the events from the supplied source in the calendar
     * @param eventSource The calendar event source
     */
    public void setEventSource(EventContainer eventSource) {
        this.eventSource= eventSource;
    }
}
