/*
 * Drives the links section end to end: it opens the section from the drawer, checks the first page
 * request, and reads the first row's icon glyph, name, address, icon font and background colour.
 * It then taps the row and checks that the in-app browser loads that same address.
 */
package quavatro.co.uk.schooljotter.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavatro.schooljotter.ballynahinch8802.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import quavatro.co.uk.jotterviews.RoundableImageView;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.utility.FontAwesomeMap;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;

/** The links list from the drawer; a tapped link opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {

    @Test
    public void linkRowsShowNameColourAndIconAndOpenInTheBrowser() {
        Activity activity = AppHost.launch().get();
        AppHost.openSection(activity, "links");
        // Both paging fields come from the latest links request the server recorded, so they
        // reflect the initial load before any scrolling.
        assertEquals("10", AppHost.server().lastRequest("links").get("limit"));
        assertEquals("0", AppHost.server().lastRequest("links").get("offset"));

        View row = AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(0);
        String url = AppHost.server().baseUrl() + "pages/uniform";
        TextView icon = AppHost.find(row, TextView.class);
        // The row's texts come in view order: the glyph string FontAwesomeMap gives for the icon
        // name, then the link name, then its full address built from the server's base URL.
        assertEquals(Arrays.asList(FontAwesomeMap.getUnicodeByName("fa-graduation-cap"), "School uniform", url),
                AppHost.visibleTexts(row));
        // The glyph only renders when the icon TextView uses the typeface loaded from the asset
        // path held in the string resource.
        assertEquals(Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.font_awesome_path)),
                icon.getTypeface());
        assertEquals(0xFF2E7D32, ((ColorDrawable) AppHost.find(row, RoundableImageView.class).getBackground()).getColor());

        row.performClick();
        Activity browser = AppHost.shownActivity(activity);
        assertEquals(WebBrowserActivity.class, browser.getClass());
        assertEquals(url, shadowOf(AppHost.find(browser.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
