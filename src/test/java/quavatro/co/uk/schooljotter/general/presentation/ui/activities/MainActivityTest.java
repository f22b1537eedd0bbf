/*
 * Tests navigation in MainActivity, starting from a launch and a wait until the first fragment
 * sits in fragment_wrapper. Navigation goes through the drawer via AppHost.openSection, or by
 * tapping dashboard text with tap and find. The checks use the fragment shown and the toolbar
 * title. The mcc001 qualifier selects resources with theme 2, which replace the table dashboard
 * with a horizontal strip.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.injection.HorizontalDashboardFragment;
import quavatro.co.uk.schooljotter.injection.TableDashboardFragment;
import quavatro.co.uk.schooljotter.news.ui.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Drawer navigation and the dashboard, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns null until the first fragment has been added, which start waits for.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_wrapper);
    }

    /**
     * String.valueOf turns a null title into "null" rather than throwing.
     */
    private static String title(MainActivity activity) {
        return String.valueOf(AppHost.find(activity.getWindow().getDecorView(), Toolbar.class).getTitle());
    }

    /** Taps the clickable view holding the given text. */
    private static void tap(View root, String text) {
        // The text must be present under root, because find returns null otherwise.
        View view = find(root, text);
        // The click listener may sit on an ancestor row rather than on the TextView, so the walk
        // climbs parents until it finds one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle();
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text matches.
     * contentEquals compares the characters of any CharSequence, so styled text still matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // The instanceof test in the loop condition makes a leaf view skip the loop and return
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MainActivity start() {
        MainActivity activity = AppHost.launch().get();
        AppHost.settleUntil(() -> shown(activity) != null);
        return activity;
    }

    @Test
    public void aDrawerItemReplacesTheScreenAndBackReturns() {
        MainActivity activity = start();
        AppHost.openSection(activity, "news");
        assertTrue(shown(activity) instanceof NewsFragment);
        assertEquals("News", title(activity));
        // Back pops the news screen and returns to the table dashboard with the "Home" title.
        activity.onBackPressed();
        AppHost.settle();
        assertTrue(shown(activity) instanceof TableDashboardFragment);
        assertEquals("Home", title(activity));
    }

    @Test
    public void theGridDashboardOpensTheTappedSection() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof TableDashboardFragment);
        // Searches only inside fragment_wrapper, so the tap reaches the dashboard cell and not the
        // drawer's "News" item.
        tap(activity.findViewById(R.id.fragment_wrapper), "News");
        assertTrue(shown(activity) instanceof NewsFragment);
    }

    /** values-mcc001 (a test network) sets theme_id 2. */
    @Test
    @Config(qualifiers = "mcc001")
    public void themeTwoShowsTheHorizontalStrip() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof HorizontalDashboardFragment);
        RecyclerView strip = AppHost.find(shown(activity).getView(), RecyclerView.class);
        // The strip must scroll sideways, which distinguishes it from the grid dashboard.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
        assertTrue(AppHost.visibleTexts(strip).contains("News"));
    }
}
