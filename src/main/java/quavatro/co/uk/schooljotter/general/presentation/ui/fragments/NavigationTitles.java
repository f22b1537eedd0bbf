/*
 * Returns the display title for a navigation key, using string resources from the application
 * context so callers need no context of their own. The three calendar keys share one title. Any
 * other key not listed, including "WebBrowserFragment", "hotlink" and "GalleryDetailsFragment",
 * gets the app name.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.fragments;

import android.content.Context;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.schooljotter.Application;

public class NavigationTitles {
    /**
     * A null key throws NullPointerException, and matching is exact and case-sensitive. The
     * Application instance must already exist.
     */
    public static String getTitle(String navigationView) {
        String title;
        Context context = Application.getInstance().getApplicationContext();
        switch (navigationView) {
            case "dashboard":
                title = context.getString(R.string.nav_dashboard);
                break;
            case "news":
                title = context.getString(R.string.nav_news);
                break;
            case "calendars":
            case "EventListMainFragment":
            case "CalendarFragment":
                title = context.getString(R.string.nav_calendar);
                break;
            case "newsletters":
                title = context.getString(R.string.nav_newsletters);
                break;
            case "galleries":
                title = context.getString(R.string.nav_gallery);
                break;
            case "maps":
                title = context.getString(R.string.nav_maps);
                break;
            case "contacts":
                title = context.getString(R.string.nav_contacts);
                break;
            case "alerts":
                title = context.getString(R.string.nav_alerts);
                break;
            case "links":
                title = context.getString(R.string.nav_links);
                break;
            case "settings":
                title = context.getString(R.string.nav_settings);
                break;
            case "about":
                title = context.getString(R.string.nav_about);
                break;
            default:
                // The fallback name comes from the model module's resources, not this app's R.
                title = context.getString(quavatro.co.uk.jottermodel.R.string.app_name);
        }
        return title;
    }
}
