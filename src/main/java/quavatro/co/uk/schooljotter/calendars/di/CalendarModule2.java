package quavatro.co.uk.schooljotter.calendars.di;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import quavatro.co.uk.schooljotter.calendars.adapters.CalendarMonthPagerAdapter;
import quavatro.co.uk.schooljotter.calendars.view.EventListFragment;

/**
 * Provide the calendar related dependencies
 */

@SuppressWarnings("unused")
public class CalendarModule2 {

    /**
     * Held as a plain Fragment; only its child fragment manager is used.
     */
    private final Fragment fragment;

    public CalendarModule2(EventListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Create the adapter for the calendar view pager
     * @param fragmentManager The child fragment manager of the fragment
     * @return The adapter
     */
    CalendarMonthPagerAdapter createAdapter(FragmentManager fragmentManager) {
        // Returns a new adapter on every call; nothing here caches it.
        return new CalendarMonthPagerAdapter(fragmentManager);
    }


    /**
     * The child manager ties the pager's month pages to this fragment rather than to its activity.
     */
    FragmentManager provideChildFragmentManager() {
        return fragment.getChildFragmentManager();
    }
}
