/*
 * Exercises the news section: paging of the list, a drawer badge that clears once the list is
 * read, a reload through the event bus, and the details screen with its transitions, link and
 * image viewer. Helpers wait for the drawer to fill, find the list, get a row's data binding, find
 * the News badge view and search a view tree for exact text. The paging test grows the shared news
 * data and trims it back to its six original items in finally.
 */
package quavatro.co.uk.schooljotter.news;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.transition.TransitionSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import quavatro.co.uk.jotterviews.RoundableImageView;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;
import quavatro.co.uk.schooljotter.news.ui.NewsDetailsActivity;
import quavatro.co.uk.schooljotter.webbrowser.ui.WebBrowserActivity;
import quavatro.co.uk.utils.animations.RoundingCornersTransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Extra key under which the details screen passes image URLs to the gallery viewer, read back
     * here by name.
     */
    private static final String GALLERY_URLS = "quavatro.co.uk.schooljotter.Data.Constants.galleryDetailsActivity.url";

    private static Activity launch() {
        Activity main = AppHost.launch().get();
        // Settles up to ten times until the drawer lists News, then returns anyway, so later
        // lookups fail if the sections never came.
        for (int i = 0; i < 10 && !AppHost.drawerItems(main).contains("News"); i++) {
            AppHost.settle(); // a cold start may bring the sections later
        }
        return main;
    }

    private static RecyclerView list(Activity activity) {
        return AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * The row must be laid out, or the holder lookup gives null and this throws.
     */
    private static NewsListItemBinding row(RecyclerView list, int position) {
        return (NewsListItemBinding) android.databinding.DataBindingUtil.getBinding(
                list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Scans the drawer menu for the item titled News and returns its action view, where the unread
     * count shows; contentEquals compares the CharSequence title without converting it.
     */
    private static View badge(Activity main) {
        Menu menu = AppHost.drawer(main).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if ("News".contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i).getActionView();
            }
        }
        throw new AssertionError("No News item in the drawer");
    }

    private static View withText(View root, String text) {
        // Depth-first search: a TextView whose text equals the string exactly is returned,
        // otherwise children are searched in order and the first match wins; null when nothing
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newsListPagesReloadsAndClearsTheBadge() {
        JsonArray news = AppHost.server().data().getAsJsonArray("news");
        // The copies get ids 61 to 68 and take their content from items 0 to 5 in turn. The last
        // copy, Extra 7 with id 68, copies item 1 and gets an empty image.
        for (int i = 0; i < 8; i++) { // 14 items: a full page and a short one
            JsonObject extra = news.get(i % 6).getAsJsonObject().deepCopy();
            extra.addProperty("id", 61 + i);
            extra.addProperty("title", "Extra " + i);
            extra.addProperty("image", i == 7 ? "" : extra.get("image").getAsString());
            news.add(extra);
        }
        try {
            Activity main = launch();
            // Before the section is opened, the badge counts all 14 items (6 plus 8) as unread.
            assertEquals(Collections.singletonList("14"), AppHost.visibleTexts(badge(main)));
            AppHost.openSection(main, "news");
            RecyclerView list = list(main);

            assertEquals("0", AppHost.server().lastRequest("news").get("offset"));
            assertEquals("10", AppHost.server().lastRequest("news").get("limit"));
            assertEquals(11, list.getAdapter().getItemCount()); // a page and the loader row
            NewsListItemBinding first = row(list, 0);
            // The first row is Extra 7, the copy of item 1, so its subtitle starts with that
            // item's text.
            assertEquals(Arrays.asList("Extra 7", "Year 5 and 6 runners "),
                    Arrays.asList(first.dateView.getText().toString(), first.subtitleView.getText().toString().substring(0, 21)));
            // Extra 7 has an empty image, so its image view is gone, while row 1 has an image and
            // shows it.
            assertEquals(View.GONE, first.imageView.getVisibility());
            assertEquals(View.VISIBLE, row(list, 1).imageView.getVisibility());
            assertEquals(Collections.emptyList(), AppHost.visibleTexts(badge(main)));
            // Opening the list clears the badge and stores 68, the highest id, as the last seen
            // news id.
            assertEquals(68, PreferenceManager.getDefaultSharedPreferences(main).getInt("lastnewsId", 0));

            // Ten scrolls of 300 pixels reach the loader row, which requests the next page from
            // offset 10.
            for (int i = 0; i < 10; i++) {
                list.scrollBy(0, 300);
                AppHost.settle();
            }
            assertEquals("10", AppHost.server().lastRequest("news").get("offset"));
            // All 14 items plus the loader row are now in the adapter, and lastnewsId stays at 68
            // because no higher id arrived.
            assertEquals(15, list.getAdapter().getItemCount());
            assertEquals(68, PreferenceManager.getDefaultSharedPreferences(main).getInt("lastnewsId", 0));

            // A NamedRequest for news on the event bus restarts from offset zero, so the list
            // drops back to one page and the loader row.
            EventBus.getDefault().post(new NamedRequest("news"));
            AppHost.settle();
            assertEquals("0", AppHost.server().lastRequest("news").get("offset"));
            assertEquals(11, list.getAdapter().getItemCount());
        } finally {
            // Trims back to the six original items so the shared data is unchanged for other
            // tests.
            while (news.size() > 6) {
                news.remove(6);
            }
        }
    }

    @Test
    public void newsDetailsShowsTheItemAndOpensItsLinkAndImage() {
        Activity main = launch();
        AppHost.openSection(main, "news");
        RecyclerView list = list(main);
        row(list, 1).getRoot().performClick(); // Reading week: with image and link
        AppHost.settle();
        assertNotNull(shadowOf(main).peekNextStartedActivityForResult().options); // the shared-element transition

        Activity details = AppHost.shownActivity(main);
        assertTrue(details instanceof NewsDetailsActivity);
        assertNotNull(details.getWindow().getEnterTransition());
        TransitionSet shared = (TransitionSet) details.getWindow().getSharedElementEnterTransition();
        assertTrue(shared.getTransitionAt(shared.getTransitionCount() - 1) instanceof RoundingCornersTransition);
        String link = AppHost.server().baseUrl() + "pages/reading-week";
        // Each string must match one TextView exactly, so the date keeps its trailing space, and
        // the failure message lists every visible text.
        for (String text : new String[]{"Reading week", "1st Dec ", "Dress up as a favourite book character on Friday.", link}) {
            assertNotNull(text + " in " + AppHost.visibleTexts(details.getWindow().getDecorView()),
                    withText(details.getWindow().getDecorView(), text));
        }
        // Tapping the link text starts the in-app browser with the address somewhere in its
        // extras.
        withText(details.getWindow().getDecorView(), link).performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertTrue(String.valueOf(browser.getExtras()).contains(link));

        // The image tap is checked after a pause and resume of the details screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        AppHost.find(details.getWindow().getDecorView(), RoundableImageView.class).performClick();
        Intent viewer = shadowOf(details).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a one-item list holding the news image's full URL.
        assertEquals(Collections.singletonList(AppHost.server().baseUrl() + "images/news-reading.png"),
                viewer.getStringArrayListExtra(GALLERY_URLS));
    }
}
