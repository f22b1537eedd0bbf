/*
 * Tracks the selected day of a month grid and draws a bouncing circle over its cell for a
 * WaCalendarView held weakly. onSelection turns a tapped column and week into a day, scrolls the
 * view when the cell lies outside the month, or else updates selectedDate, notifies the callback
 * and moves the circle; updateSelection goes from selectedDate back to a cell. Sizes set through
 * setWidthPerDay, setDayHeight and setHeightOfHeader start at zero and feed every position.
 */
package uk.co.quavatro.wacalendarview.view.selectiondrawer;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.animation.BounceInterpolator;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import uk.co.quavatro.wacalendarview.view.WaCalendarView;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

public class SelectionIndicatorDrawable {
    private static final int MONTH_INDEX = 2;

    private final CalendarStyle style;
    /**
     * The caller's Calendar, changed in place, so the caller sees each new selection.
     */
    private final Calendar selectedDate;
    /**
     * Scratch clone used by getGridOffset so that offsets never change selectedDate or the view's
     * calendars.
     */
    private Calendar tempCalendar;
    private WeakReference<WaCalendarView> viewReference;
    private float indicatorY;
    private int indicatorX;
    private float radius;
    private float dayHeight;
    private int widthPerDay;
    private boolean showMondayAsFirstDay;
    private float headerHeight;

    public SelectionIndicatorDrawable(WaCalendarView calendarView, Calendar current, CalendarStyle style) {
        viewReference = new WeakReference<>(calendarView);
        selectedDate = current;
        tempCalendar = (Calendar) current.clone();
        this.style = style;
    }

    public void onSelection(final int dayOfWeekColumn, final int weekInMonth, final int monthOffset) {
        if (isViewAttached()) {
            // The grid offset is one less than the 1st's column, so that cell yields 1: with
            // Monday first and the 1st on a Wednesday (column 2, offset 1), week 0 column 2 gives
            // 0*7+2-1 = 1.
            final int moddedDay = (weekInMonth * 7) + dayOfWeekColumn - getGridOffset(viewReference.get().getCalendars()[MONTH_INDEX]);

            // A cell outside the month scrolls the view and leaves selectedDate unchanged.
            if (moddedDay < 1) {
                viewReference.get().getController().scrollToPreviousMonth();
            } else if (moddedDay > viewReference.get().getCalendars()[MONTH_INDEX].getActualMaximum(Calendar.DAY_OF_MONTH)) {
                viewReference.get().getController().scrollToNextMonth();
            } else if (viewReference.get().getCalendars()[MONTH_INDEX].get(Calendar.YEAR) != selectedDate.get(Calendar.YEAR) || viewReference.get().getCalendars()[MONTH_INDEX].get(Calendar.MONTH) != selectedDate.get(Calendar.MONTH) || selectedDate.get(Calendar.DATE) != moddedDay) {
                // Reached only for a day other than the current selection, so re-tapping it fires
                // no callback.
                selectedDate.set(Calendar.YEAR, viewReference.get().getCalendars()[MONTH_INDEX].get(Calendar.YEAR));
                selectedDate.set(Calendar.MONTH, viewReference.get().getCalendars()[MONTH_INDEX].get(Calendar.MONTH));
                selectedDate.set(Calendar.DATE, moddedDay);
                notifyCallback();
                updatePosition(dayOfWeekColumn, weekInMonth, monthOffset);
            }
        }
    }

    private void notifyCallback() {
        if (isViewAttached() && viewReference.get().getCalendarCallback() != null) {
            viewReference.get().getCalendarCallback().onSelectionChanged(selectedDate);
        }
    }

    private void updatePosition(int dayOfWeekColumn, int weekOfMonth, int monthOffset) {
        int xPadding = viewReference.get().getPaddingLeft() - viewReference.get().getPaddingRight();
        final int leftX = (widthPerDay * dayOfWeekColumn) + xPadding;
        // With width 100, no padding, widthPerDay 20, column 2 and monthOffset 1, centerX =
        // 40+10-100 = -50, one view width to the left.
        final int centerX = leftX + (widthPerDay / 2) + (monthOffset * viewReference.get().getWidth() * -1);

        // Row centre below the header: week 2 with dayHeight 40 and header 60 gives 80+60+20 =
        // 160.
        float indicatorY = (weekOfMonth * dayHeight) + headerHeight + dayHeight / 2f;
        // Skipping an unchanged position avoids restarting the bounce.
        if (this.indicatorX != centerX || this.indicatorY != indicatorY) {
            this.indicatorY = indicatorY;
            this.indicatorX = centerX;
            animateRadius();
        }
    }

    public void updateSelection(int monthOffset) {
        final int gridOffset = getGridOffset(selectedDate);
        final int dayNumber = selectedDate.get(Calendar.DATE);
        // Inverse of onSelection: with offset 1, the 6th gives 7, so week 7/7 = 1 and column 0.
        int dayOfWeek = (dayNumber + gridOffset);
        int weekInMonth = dayOfWeek / 7;
        int dayOfWeekColumn = dayOfWeek - (weekInMonth * 7);

        updatePosition(dayOfWeekColumn, weekInMonth, monthOffset);
    }

    private void animateRadius() {
        // ObjectAnimator reaches "radius" through getRadius and setRadius by name, so renaming
        // them stops the animation; the circle grows from 0 to half a row.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "radius", 0, dayHeight / 2f);
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    public float getRadius() {
        return radius;
    }

    /**
     * Each animation frame lands here, and invalidating the view requests the redraw that shows
     * the new radius.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        if (isViewAttached()) {
            viewReference.get().invalidate();
        }
    }

    private boolean isViewAttached() {
        return viewReference != null && viewReference.get() != null;
    }

    public void setWidthPerDay(int widthPerDay) {
        this.widthPerDay = widthPerDay;
    }

    private int getGridOffset(Calendar currentMonthCal) {
        // Zone is copied before the time so day fields are computed in the given calendar's zone.
        tempCalendar.setTimeZone(currentMonthCal.getTimeZone());
        tempCalendar.setTime(currentMonthCal.getTime());
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return toColumnIndex(tempCalendar.get(Calendar.DAY_OF_WEEK));
    }

    private int toColumnIndex(int dayOfWeek) {
        int weekDay = (dayOfWeek == Calendar.SUNDAY && showMondayAsFirstDay) ? 8 : dayOfWeek;
        int offset = (showMondayAsFirstDay) ? 1 : 0;
        // Column minus one: Sunday first gives Sunday -1 and Saturday 5; Monday first maps Sunday
        // to 8, giving Monday -1 and Sunday 5.
        return weekDay - offset - 1 - 1;
    }

    public void setShouldShowMondayAsFirstDay(boolean isFirstDay) {
        showMondayAsFirstDay = isFirstDay;
    }

    public void setDayHeight(float dayHeight) {
        this.dayHeight = dayHeight;
    }

    public void drawIndicator(final Canvas canvas, final float offset) {
        final float radius = getRadius();

        // offset shifts the circle horizontally, in pixels.
        final float cx = indicatorX + offset;
        final float cy = indicatorY;

        // radius is 0 until the first animation starts.
        canvas.drawCircle(cx, cy, radius, style.getSelectionIndicatorPaint());
    }

    public void setHeightOfHeader(float headerPagerHeight) {
        this.headerHeight = headerPagerHeight;
    }
}
