/*
 * Drives the galleries section through the real UI on Robolectric. openGalleries launches the main
 * activity and opens the section from the drawer. tap clicks a grid cell and settles, and
 * openViewer chains two taps to reach the details screen and then the image viewer. touch builds
 * single- or multi-pointer MotionEvents for the zoom and drag checks, and scale reads the zoom
 * back from the image matrix. The paging test grows the shared server gallery list and trims it
 * back to four entries in finally.
 */
package quavatro.co.uk.schooljotter.galleries;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.quavatro.schooljotter.ballynahinch8802.R;

import quavatro.co.uk.jotterviews.layouts.ZoomImageView;
import quavatro.co.uk.schooljotter.AppHost;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsActivity;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsFragment;
import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;
import quavatro.co.uk.schooljotter.general.presentation.request.NamedRequest;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.TabPagerAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.fragments.ImageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleriesTest {

    /**
     * Settles at most ten times and stops as soon as the drawer lists "Galleries"; openSection is
     * then called in either case.
     */
    private static Activity openGalleries() {
        Activity main = AppHost.launch().get();
        for (int i = 0; i < 10 && !AppHost.drawerItems(main).contains("Galleries"); i++) {
            AppHost.settle(); // a cold start may bring the sections later
        }
        AppHost.openSection(main, "galleries");
        return main;
    }

    /**
     * Uses the RecyclerView that AppHost.find locates under the activity's decor view, which
     * serves for both the main grid and the details grid.
     */
    private static RecyclerView grid(Activity activity) {
        return AppHost.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    /**
     * Scrolls eight steps of 300 px, 2400 px in all, and settles after each step so that load-more
     * and binding run between scrolls.
     */
    private static void scrollDown(RecyclerView grid) {
        for (int i = 0; i < 8; i++) {
            grid.scrollBy(0, 300);
            AppHost.settle();
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that isn't laid out, so the
     * position must be on screen when this is called.
     */
    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.settle();
    }

    /** Sports day (the fourth gallery) opened, its third image shown in the viewer. */
    private static ImageGalleryActivity openViewer() {
        Activity main = openGalleries();
        tap(grid(main), 3);
        Activity details = AppHost.shownActivity(main);
        tap(grid(details), 2);
        return (ImageGalleryActivity) AppHost.shownActivity(details);
    }

    /**
     * xy holds x,y pairs, and the pointer count is xy.length / 2; for example, four floats give
     * two pointers with ids 0 and 1 at (xy[0],xy[1]) and (xy[2],xy[3]). Down time and event time
     * are both now; pressure and size are 1, and meta state, button state, device, edge flags,
     * source and flags are 0.
     */
    private static MotionEvent touch(int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Reads only the horizontal scale of the 3x3 matrix, which the checks below treat as the zoom
     * factor.
     */
    private static float scale(ZoomImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void galleriesGridPagesAndReloads() {
        JsonArray galleries = AppHost.server().data().getAsJsonArray("galleries");
        // Appends copies of the first four galleries in turn, with ids 45 to 52. deepCopy keeps
        // the originals unchanged when the id is overwritten.
        for (int i = 0; i < 8; i++) { // 12 galleries: a full page and a short one
            JsonObject extra = galleries.get(i % 4).getAsJsonObject().deepCopy();
            extra.addProperty("id", 45 + i);
            galleries.add(extra);
        }
        try {
            Activity main = openGalleries();
            RecyclerView grid = grid(main);
            // The first rows of the grid reach the load-more point: the second page follows at once.
            assertEquals("10", AppHost.server().lastRequest("galleries").get("offset"));
            assertEquals("10", AppHost.server().lastRequest("galleries").get("limit"));
            // The two pages hold 10 + 2 galleries, and one more item is the loader row.
            assertEquals(12 + 1, grid.getAdapter().getItemCount()); // both pages and the loader row
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount()); // 320 px, columns of 120 or more
            scrollDown(grid);
            // This gallery is reached only after scrolling, so the text assert also proves the
            // later rows were bound.
            assertTrue(AppHost.visibleTexts(grid).contains("Gallery (4 images)")); // the "-" title

            grid.scrollToPosition(0);
            AppHost.settle();
            // Index 11 is the last copy added, i = 7, whose id is 45 + 7 = 52.
            AppHost.server().data().getAsJsonArray("galleries").remove(11); // gallery 52 is gone
            // Posting the named request makes the list reload from the first page.
            EventBus.getDefault().post(new NamedRequest("galleries"));
            AppHost.settle();
            assertEquals("10", AppHost.server().lastRequest("galleries").get("offset")); // paging works again
            assertEquals(11 + 1, grid.getAdapter().getItemCount());
        } finally {
            // Removes entries at index 4 until only the original four remain, whether or not the
            // test passed.
            while (galleries.size() > 4) {
                galleries.remove(4);
            }
        }
    }

    @Test
    public void galleryShowsTheImagesOfTheTappedGallery() {
        Activity main = openGalleries();
        // Position 3 is the fourth gallery, "Sports day", which the next asserts expect to carry
        // id 41.
        tap(grid(main), 3);
        Activity details = AppHost.shownActivity(main);

        assertTrue(details instanceof GalleryDetailsActivity);
        assertEquals("Sports day", AppHost.find(details.getWindow().getDecorView(), Toolbar.class).getTitle());
        GalleryDetailsFragment fragment = (GalleryDetailsFragment) ((GalleryDetailsActivity) details)
                .getSupportFragmentManager().findFragmentById(R.id.gallery_details_container);
        assertEquals(41, fragment.getArguments().getInt("galleryId"));
        assertEquals("41", AppHost.server().lastRequest("galleries/show").get("gallery_id"));
        // Five images from the gallery/show response plus the loader row.
        assertEquals(5 + 1, grid(details).getAdapter().getItemCount()); // the images and the loader row
        assertEquals(3, ((GridLayoutManager) grid(details).getLayoutManager()).getSpanCount()); // columns of 96 or more
    }

    @Test
    public void imageViewerPagesZoomsAndClosesOnADragDown() {
        ImageGalleryActivity viewer = openViewer();
        ViewPager pager = AppHost.find(viewer.getWindow().getDecorView(), ViewPager.class);
        // The pager holds all five images and opens on the one tapped, index 2.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        // Takes the ZoomImageView from the fragment for page 2, the page on screen.
        ZoomImageView image = ((ImageFragment) ((TabPagerAdapter) pager.getAdapter()).getFragment(2)).getImageView();
        float fitted = scale(image);
        // Two down/up pairs at the same point form a double tap.
        for (int tap = 0; tap < 2; tap++) { // double tap
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 200));
            image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 200));
        }
        // Lets the zoom animation run for 500 ms before the scale is read; the expected result is
        // twice the fitted scale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2 * fitted, scale(image), 0.01);

        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 140, 200));
        // The pointer index 1 is packed into the action bits, so this is the second finger going
        // down at (180,200) while the first stays at (140,200).
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 200, 180, 200));
        // The fingers move from 40 px apart to 120 px apart, which zooms in.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 200, 220, 200)); // pinch out
        assertTrue(viewer.isImageZoomed());
        // Moving them to 20 px apart shrinks the image back to or below its fitted size, so after
        // the fingers lift the viewer reports no zoom.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 200, 170, 200)); // and back in
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 170, 200));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 200));
        assertFalse(viewer.isImageZoomed());

        // A 300 px downward drag on the activity, with no zoom in effect, is the close gesture.
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 160, 100));
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160, 400));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The close waits for the finger to lift; 500 ms of idling alone must not finish the
        // activity.
        assertFalse(viewer.isFinishing()); // not while the finger is down
        viewer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160, 400));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(viewer.isFinishing());
    }
}
