/*
 * Maps navigation keys to new fragment instances for the app's screens. Two keys need an extra
 * decision. The calendar key reads a stored preference to choose the calendar or the event list
 * view. The dashboard key reads a theme integer resource to choose the horizontal or table layout.
 * Each call builds a fresh fragment, and an unknown key falls back to a table dashboard.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.alerts.ui.AlertsFragment;
import quavatro.co.uk.schooljotter.about.ui.AboutFragment;
import quavatro.co.uk.schooljotter.calendars.view.CalendarFragment;
import quavatro.co.uk.schooljotter.calendars.view.EventListFragment;
import quavatro.co.uk.schooljotter.contacts.ui.ContactsFragment;
import quavatro.co.uk.schooljotter.injection.HorizontalDashboardFragment;
import quavatro.co.uk.schooljotter.injection.TableDashboardFragment;
import quavatro.co.uk.schooljotter.viewmodels.DashboardViewModel;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsFragment;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryFragment;
import quavatro.co.uk.schooljotter.general.presentation.ui.base.BaseFragment;
import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.links.ui.LinksFragment;
import quavatro.co.uk.schooljotter.maps.ui.MapFragment;
import quavatro.co.uk.schooljotter.news.ui.NewsFragment;
import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterFragment;
import quavatro.co.uk.schooljotter.settings.view.SettingsFragment;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserFragment;

public class FragmentFactory {
    /**
     * The slide-in-from-right and exit-to-left pair appears twice, so the array holds four
     * animation ids with the same slide in each half.
     */
    public static int[] slideAnimations = {R.anim.slide_in_from_right, R.anim.slide_exit_to_left, R.anim.slide_in_from_right, R.anim.slide_exit_to_left};

    private PreferenceStore preferences;
    private Context context;

    public FragmentFactory(Context context, PreferenceStore preferenceStore) {
        this.preferences = preferenceStore;
        this.context = context;
    }

    /**
     * Matching is exact and case-sensitive. A null name throws NullPointerException from the
     * string switch. The keys mix lowercase menu names with class names, and both
     * "WebBrowserFragment" and "hotlink" give a web browser fragment.
     */
    public Fragment createFragment(String name) {
        Fragment fragment;
        switch (name) {
            case "dashboard":
                fragment = createDashboardFragment();
                break;
            case "news":
                fragment = new NewsFragment();
                break;
            case "calendars":
                fragment = createCalendarFragment();
                break;
            case "EventListMainFragment":
                fragment = new EventListFragment();
                break;
            case "CalendarFragment":
                fragment = new CalendarFragment();
                break;
            case "newsletters":
                fragment = new NewsletterFragment();
                break;
            case "galleries":
                fragment = new GalleryFragment();
                break;
            case "maps":
                fragment = new MapFragment();
                break;
            case "contacts":
                fragment = new ContactsFragment();
                break;
            case "alerts":
                fragment = new AlertsFragment();
                break;
            case "links":
                fragment = new LinksFragment();
                break;
            case "settings":
                fragment = new SettingsFragment();
                break;
            case "about":
                fragment = new AboutFragment();
                break;
            case "WebBrowserFragment":
            case "hotlink":
                fragment = new WebBrowserFragment();
                break;
            case "GalleryDetailsFragment":
                fragment = new GalleryDetailsFragment();
                break;
            // Unknown keys get a table dashboard directly, skipping the theme check that
            // "dashboard" goes through.
            default:
                fragment = new TableDashboardFragment();
                break;
        }

        return fragment;
    }

    /**
     * Defaults to the calendar view when no eventViewType is stored, and any other stored value
     * picks the event list. If nothing is stored, the read returns 1 and gives CalendarFragment. A
     * stored 2 gives EventListFragment.
     */
    private Fragment createCalendarFragment() {
        Fragment fragment;
        final int CALENDAR = 1;
        if (preferences.getInt("eventViewType", CALENDAR) == CALENDAR) {
            fragment = new CalendarFragment();
        } else {
            fragment = new EventListFragment();
        }
        return fragment;
    }

    private Fragment createDashboardFragment() {
        BaseFragment<DashboardViewModel> fragment;
        // theme_id comes from resources, so the choice follows the resource values. A value of 2
        // gives the horizontal dashboard, and 1 or any other value gives the table dashboard.
        int variant = context.getResources().getInteger(R.integer.theme_id);
        switch (variant) {
            case 2:
                fragment = new HorizontalDashboardFragment();
                break;
            case 1:
            default:
                fragment = new TableDashboardFragment();
                break;
        }

        return fragment;
    }
}
