/*
 * Covers the newsletters section: paging with date headings, a reload through the event bus, and
 * the download confirm dialog that queues a DownloadManager request. A helper launches the app,
 * waits up to ten settles for the drawer to list Newsletters, and opens the section. The paging
 * test appends eight copies to the shared data and trims it back to the four originals in finally.
 */
package quavatro.co.uk.schooljotter.newsletters;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.Arrays;

import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewslettersTest {

    private static Activity openNewsletters() {
        Activity main = AppHost.launch().get();
        for (int i = 0; i < 10 && !AppHost.drawerItems(main).contains("Newsletters"); i++) {
            AppHost.settle(); // a cold start may bring the sections later
        }
        AppHost.openSection(main, "newsletters");
        return main;
    }

    private static RecyclerView list(Activity activity) {
        return AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void newslettersListPagesAndReloads() {
        JsonArray newsletters = AppHost.server().data().getAsJsonArray("newsletters");
        // Current time in seconds, the unit of start_date; 86400 below makes a date one day
        // earlier.
        long today = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 8; i++) { // 12 newsletters: a full page and a short one
            JsonObject extra = newsletters.get(i % 4).getAsJsonObject().deepCopy();
            extra.addProperty("id", 61 + i);
            extra.addProperty("title", "Extra " + i);
            // Extra 7 is dated now and Extra 6 a day earlier, while the other copies keep the date
            // of the item they copy.
            extra.addProperty("start_date", i == 7 ? today : i == 6 ? today - 86400 : extra.get("start_date").getAsLong());
            newsletters.add(extra);
        }
        try {
            RecyclerView list = list(openNewsletters());
            assertEquals("0", AppHost.server().lastRequest("newsletters").get("offset"));
            assertEquals("10", AppHost.server().lastRequest("newsletters").get("limit"));
            // The Today and Yesterday headings come before the newsletters of those days, so the
            // two newest extras lead the list.
            assertEquals(Arrays.asList("Today", "Extra 7", "Yesterday", "Extra 6"),
                    AppHost.visibleTexts(list).subList(0, 4));
            assertEquals(10 + 1, list.getAdapter().getItemCount()); // a page and the loader row

            // Eight scrolls reach the loader row, which fetches the second page from offset 10:
            // twelve newsletters in all, with the loader row still at the end.
            for (int i = 0; i < 8; i++) {
                list.scrollBy(0, 300);
                AppHost.settle();
            }
            assertEquals("10", AppHost.server().lastRequest("newsletters").get("offset"));
            assertEquals(12 + 1, list.getAdapter().getItemCount());

            // Posting the request resets the list to the first page from offset zero.
            EventBus.getDefault().post(new NamedRequest("newsletters"));
            AppHost.settle();
            assertEquals("0", AppHost.server().lastRequest("newsletters").get("offset"));
            assertEquals(10 + 1, list.getAdapter().getItemCount());
        } finally {
            while (newsletters.size() > 4) {
                newsletters.remove(4);
            }
        }
    }

    @Test
    public void downloadHandsTheNewsletterToTheDownloadManager() {
        Activity main = openNewsletters();
        list(main).findViewHolderForAdapterPosition(1).itemView.performClick(); // Christmas fair
        AppHost.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("Christmas fair", "Stalls, raffle prizes and helpers needed.", "Cancel", "Download"),
                AppHost.visibleTexts(dialog.getWindow().getDecorView()));
        // Download is the positive button. After settling, exactly one request is queued with the
        // file URL, the newsletter title, a fixed description and a notification that stays after
        // completion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(AppHost.server().baseUrl() + "files/christmas-fair.pdf", request.getUri().toString());
        assertEquals("Christmas fair", request.getTitle().toString());
        assertEquals("Downloading the newsletter", request.getDescription().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
    }
}
