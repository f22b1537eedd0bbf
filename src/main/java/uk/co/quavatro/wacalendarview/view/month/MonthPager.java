package uk.co.quavatro.wacalendarview.view.month;

import android.graphics.Canvas;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.model.DayEvents;
import uk.co.quavatro.wacalendarview.model.EventContainer;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * This class draws three pages with three different
 * calendars.
 *
 * @see MonthView
 */
public class MonthPager {
    /**
     * Needs at least four entries. 1, 2 and 3 are the months of the previous, current and next
     * pages, and each page also gets the entry before its own.
     */
    private final Calendar[] calendars;
    private MonthRenderable currentPage;
    private MonthRenderable previousPage;
    private MonthRenderable nextPage;
    private int pageWidth;
    private EventContainer events;

    /**
     * @param calendars        part of calendars, where first element(0) is current month
     * @param selectionCalendar calendar to use for selecting day background
     * @param style            style to be applied parameters
     */
    public MonthPager(
            Calendar[] calendars,
            Calendar selectionCalendar,
            CalendarStyle style) {
        this.calendars = calendars;
        // The third element becomes MonthView's selectionCalendar, so all pages share one selection
        // calendar.
        currentPage = new MonthView(new Calendar[]{calendars[2], calendars[1], selectionCalendar}, style);
        previousPage = new MonthView(new Calendar[]{calendars[1], calendars[0], selectionCalendar}, style);
        nextPage = new MonthView(new Calendar[]{calendars[3], calendars[2], selectionCalendar}, style);
    }

    /**
     * Sets height and keeps page width.
     *
     * @param pageWidth - width of month view page in pixels
     * @param height    - height of month view page in pixels
     */
    public void setPageWidth(int pageWidth, int height) {
        // Forwards height to all pages; pageWidth is only read by drawPages.
        setHeight(height);
        this.pageWidth = pageWidth;
    }

    /**
     * Draws three pages with different offsets, so it seems, that all pages are one big month view.
     * NOTE - side effect for different weekCount - it can be last week of current month, which will
     * have same area as need for a week.
     * NOTE - all moving of pager is performed by parameter - pageOffset.
     *
     * @param canvas      Canvas to draw on.
     * @param pageOffset  - pages offset width.
     * @param firstPageIndex - number of index of first page from left in app relatively.
     * @see #pageWidth
     */
    public void drawPages(Canvas canvas, float pageOffset, int firstPageIndex) {
        // Pages sit one pageWidth apart, e.g. width 1080, firstPageIndex 0, pageOffset 0: previous
        // at -1080, current at 0, next at 1080.
        currentPage.drawMonth(canvas, -firstPageIndex * pageWidth + pageOffset, getDayEvents(calendars[2]));
        previousPage.drawMonth(canvas, (-firstPageIndex - 1) * pageWidth + pageOffset, getDayEvents(calendars[1]));
        nextPage.drawMonth(canvas, (-firstPageIndex + 1) * pageWidth + pageOffset, getDayEvents(calendars[3]));
    }


    /**
     * Sets specified value to each of {@link #previousPage},
     * {@link #currentPage} and {@link #nextPage} page.
     *
     * @param height - height of month view in pixels.
     */
    public void setHeight(int height) {
        previousPage.setHeight(height);
        currentPage.setHeight(height);
        nextPage.setHeight(height);
    }

    public void setHeaderHeight(float height) {
        previousPage.setHeaderHeight(height);
        currentPage.setHeaderHeight(height);
        nextPage.setHeaderHeight(height);
    }

    public void setTop(int top) {
        previousPage.setTop(top);
        currentPage.setTop(top);
        nextPage.setTop(top);
    }

    public void setCellWidth(int width) {
        previousPage.setCellWidth(width);
        currentPage.setCellWidth(width);
        nextPage.setCellWidth(width);
    }

    public void setLeft(int left) {
        previousPage.setLeft(left);
        currentPage.setLeft(left);
        nextPage.setLeft(left);
    }

    public void setTextOffset(int textOffset) {
        previousPage.setTextOffset(textOffset);
        currentPage.setTextOffset(textOffset);
        nextPage.setTextOffset(textOffset);
    }

    public void setMondayFirst(boolean mondayFirst) {
        // WeekdayHeader takes mondayFirst at construction and needs the same value, or its labels
        // will not line up with these columns.
        previousPage.setMondayFirst(mondayFirst);
        currentPage.setMondayFirst(mondayFirst);
        nextPage.setMondayFirst(mondayFirst);
    }

    /**
     * @return number of weeks of the current month page.
     */
    public int getWeekCount() {
        return currentPage.getWeekCount();
    }

    private DayEvents getDayEvents(Calendar month) {
        if (!hasEvents(month)) {
            // drawMonth treats null as no events and selects no cell.
            return null;
        }
        int year = month.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so EventContainer months must use the same
        // numbering.
        int monthNumber = month.get(Calendar.MONTH);
        return events.getYear(year).getMonth(monthNumber);
    }

    private boolean hasEvents(Calendar month) {
        // Checks each level before getDayEvents descends into it.
        return events != null &&
                events.hasYear(month.get(Calendar.YEAR)) &&
                events.getYear(month.get(Calendar.YEAR)).hasMonth(month.get(Calendar.MONTH));
    }

    /**
     * Read on each drawPages; null means no cell is selected.
     */
    public void setEvents(EventContainer events) {
        this.events = events;
    }
}
