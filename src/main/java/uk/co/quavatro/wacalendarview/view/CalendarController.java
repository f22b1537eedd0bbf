/*
 * Turns touch gestures on the calendar view into horizontal paging between months. Drag deltas
 * from scroll wait until the view's onDraw calls applyDragOffset, which moves scrollPosition.x. On
 * release, snapToNearestMonth either pages or animates back. Each page changes monthOffset, and a
 * page's resting x is monthOffset times the view width. The OverScroller runs the animation, the
 * view's computeScroll pulls each frame through updateScroll, and page changes less than 300 ms
 * apart are dropped.
 */
package uk.co.quavatro.wacalendarview.view;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * Keeps track of the main view and allows different parts of the calendar to control its behavior.
 */
public class CalendarController {
    private static final int MIN_SCROLL_TIME = 300;
    private static final int SCROLL_VERTICAL = 1;
    private static final int SCROLL_HORIZONTAL = 2;
    private PointF scrollPosition;
    private OverScroller scroller;
    /**
     * Zero until the first scroll of a gesture fixes it to horizontal or vertical; reset to zero
     * when the touch ends.
     */
    private int scrollDirection;
    private boolean animating;
    /**
     * Pages moved so far: minus one for each next month, plus one for each previous month.
     */
    private int monthOffset;
    private float scrollOffset;
    private long lastScrollTime;

    /**
     * Weak reference, so the controller does not keep the view alive; most methods check
     * isViewAttached before using it.
     */
    private WeakReference<WaCalendarView> viewRef;

    public CalendarController(WaCalendarView view) {
        this.scrollPosition = new PointF();
        this.scroller = new OverScroller(view.getContext());
        viewRef = new WeakReference<>(view);
    }

    /**
     * Copies the scroller's current x and returns true while frames remain, telling the caller to
     * redraw.
     */
    public boolean updateScroll() {
        isViewAttached();
        boolean scrollHasUpdated = false;
        if (isViewAttached() && scroller.computeScrollOffset()) {
            scrollPosition.x = scroller.getCurrX();
            scrollHasUpdated = true;
        }
        return scrollHasUpdated;
    }

    private boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * Only the sign of the horizontal velocity matters: a leftward fling (negative) pages forward,
     * a rightward one pages back.
     */
    public void fling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (velocityX < 0) {
            scrollToNextMonth();
        }
        if (velocityX > 0) {
            scrollToPreviousMonth();
        }
    }

    public boolean scroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        if (animating || !isViewAttached()) {
            return true;
        }

        // Decided once per gesture by whichever axis moved more; only a horizontal lock lets
        // applyDragOffset move the page.
        if (scrollDirection == 0) {
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                scrollDirection = SCROLL_HORIZONTAL;
            } else {
                scrollDirection = SCROLL_VERTICAL;
            }
        }

        // Overwritten, not summed: if two scroll events arrive before a draw, only the last delta
        // is applied.
        scrollOffset = distanceX;
        return true;
    }

    public void handleTouch(MotionEvent e) {
        if (isViewAttached()) {
            // A new touch stops a running page animation, so the finger takes over from the
            // current position.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                animating = false;
            } else if (e.getAction() == MotionEvent.ACTION_UP
                    || e.getAction() == MotionEvent.ACTION_CANCEL) {
                finishTouch();
            }
        }
    }

    private void finishTouch() {
        snapToNearestMonth();
        scrollDirection = 0;
    }

    /**
     * The gesture detector reports distance as previous minus current position, so subtracting it
     * makes x follow the finger: a rightward drag raises x.
     */
    public void applyDragOffset() {
        if (scrollDirection == SCROLL_HORIZONTAL) {
            scrollPosition.x -= scrollOffset;
            scrollOffset = 0;
        }
    }

    private void snapToNearestMonth() {
        if (!isViewAttached() || animating) {
            return;
        }
        // Distance from this page's resting point. Example: width 1080, monthOffset 0, x 600 gives
        // 600, above the 540 threshold, so the previous month is shown.
        int offsetAmount = (int) (scrollPosition.x - (viewRef.get().getWidth() * monthOffset));
        int threshold = viewRef.get().getWidth() / 2;
        if (offsetAmount > threshold && canScroll()) {
            scrollToPreviousMonth();
        } else if (offsetAmount < -threshold && canScroll()) {
            scrollToNextMonth();
        } else {
            animating = false;
            returnToCenter();
        }
    }

    public void scrollToNextMonth() {
        if (!canScroll()) {
            Log.d("Scroll to often", "next month scroll cancaled");
            return;
        }
        // monthOffset changes before startSnapAnimation and scrollByMonths, because both read it
        // to place the new page and selection.
        lastScrollTime = System.currentTimeMillis();
        monthOffset--;
        startSnapAnimation();
        viewRef.get().scrollByMonths(1);
        notifyCalendarCallback();
    }

    public void scrollToPreviousMonth() {
        if (!canScroll()) {
            Log.d("Scroll to often", "previous month scroll cancaled");
            return;
        }
        lastScrollTime = System.currentTimeMillis();
        monthOffset++;
        startSnapAnimation();
        viewRef.get().scrollByMonths(-1);
        notifyCalendarCallback();
    }

    private void notifyCalendarCallback() {
        if(viewRef.get().getCalendarCallback() != null){
            // Index 2 is the shown month of the view's five calendars, which scrollByMonths has
            // already shifted.
            Calendar selectedDate = viewRef.get().getCalendars()[2];
            viewRef.get().getCalendarCallback().onMonthChanged(selectedDate);
        }
    }

    private boolean canScroll() {
        return System.currentTimeMillis() - lastScrollTime > MIN_SCROLL_TIME;
    }

    private void startSnapAnimation() {
        if (!isViewAttached()) {
            return;
        }
        // Duration scales with distance, 700 ms for a full width. Example: width 1080, monthOffset
        // -1, x -300 gives -780 px over 505 ms.
        int monthViewOffset = (int) ((monthOffset * viewRef.get().getWidth() - scrollPosition.x));
        int duration = (int) (((float) Math.abs((int) monthViewOffset) / viewRef.get().getWidth()) * 700);
        scroller.startScroll((int) scrollPosition.x, 0, monthViewOffset, 0, duration);
        animating = true;
    }

    private void returnToCenter() {
        if (!isViewAttached()) {
            return;
        }
        float x = scrollPosition.x - (viewRef.get().getWidth() * monthOffset);
        // Animates x back to this page's resting point over the scroller's default duration.
        scroller.startScroll((int) scrollPosition.x, 0, (int) -x, 0);
    }

    public int getMonthOffset() {
        return monthOffset;
    }

    public float getScrollPosition() {
        return scrollPosition.x;
    }
}
