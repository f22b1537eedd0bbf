/*
 * Draws one month page as a grid of 5 or 6 week rows by 7 columns, passing one CellState per cell
 * to a chain of day drawers. The constructor takes the current month, the month before it and a
 * selection calendar, builds the drawer chain once, and then derives the 1st's weekday and the row
 * count. Layout values arrive through setters and must be set before drawMonth. drawMonth
 * re-derives the weekday and row count on every call, lays the cells out below the header band,
 * and shifts every cell horizontally by the given offset.
 */
package uk.co.quavatro.wacalendarview.view.month;

import android.graphics.Canvas;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.model.DayEvents;
import uk.co.quavatro.wacalendarview.view.day.CurrentMonthDrawer;
import uk.co.quavatro.wacalendarview.view.day.DayDrawer;
import uk.co.quavatro.wacalendarview.view.day.OutOfMonthDrawer;
import uk.co.quavatro.wacalendarview.view.day.PlainDayDrawer;
import uk.co.quavatro.wacalendarview.view.day.TodayDrawer;
import uk.co.quavatro.wacalendarview.view.cell.CellState;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * This class draws one page with current month dates.
 * It contains methods for drawing month
 */
public class MonthView implements MonthRenderable {
    /**
     * validateArgs checks only that the array is non-null and has length 3; it does not check the
     * elements themselves.
     */
    private static String WRONG_CALENDARS_MESSAGE = "Wrong calendars parameter. Calendars is array of length 3 with elements: 0 - current calendar, 1 - previous calendar, 2 - selection calendar";
    private static String NULL_STYLE_MESSAGE = "Calendar style cannot be null";

    private CalendarStyle style;
    private int top;
    /**
     * Head of the drawer chain linked in createRenderers; drawMonth hands every cell to this head
     * only.
     */
    private DayDrawer renderer;
    private int height;
    private int weekCount;
    /**
     * Calendar.DAY_OF_WEEK of the month's 1st, from 1 for Sunday to 7 for Saturday.
     */
    private int firstWeekday;
    private int cellWidth;
    private float headerHeight;

    private Calendar currentMonth;
    private Calendar previousMonth;
    private Calendar selectionCalendar;
    /**
     * computeFirstWeekday uses this as scratch space, so after the first refresh it holds the 1st
     * of the current month rather than the present moment.
     */
    private Calendar today;
    private int left;
    private int textOffset;

    private boolean mondayFirst;

    /**
     * @param calendars calendars, where first(0) element is current calendar
     * @param style     styling parameters
     */
    public MonthView(Calendar[] calendars, CalendarStyle style) {
        validateArgs(calendars, style);
        // Index 2 is kept as selectionCalendar and handed to CurrentMonthDrawer; MonthPager passes its
        // selection calendar there.
        this.currentMonth = calendars[0];
        this.previousMonth = calendars[1];
        this.selectionCalendar = calendars[2];
        this.style = style;
        createRenderers();
        // today must exist before refresh runs, because computeFirstWeekday writes into it.
        today = Calendar.getInstance();
        refresh();
    }

    /**
     * This runs again on each draw and each week-count query, so changes to the referenced
     * current-month calendar or to mondayFirst are picked up without any notice.
     */
    private void refresh() {
        firstWeekday = computeFirstWeekday(currentMonth);
        weekCount = computeWeekCount(firstWeekday);
    }

    private void validateArgs(Calendar[] calendars, CalendarStyle style) throws IllegalArgumentException {
        if (calendars == null) {
            throw new IllegalArgumentException(WRONG_CALENDARS_MESSAGE);
        }
        if (calendars.length != 3) {
            throw new IllegalArgumentException(WRONG_CALENDARS_MESSAGE);
        }
        if (style == null) {
            throw new IllegalArgumentException(NULL_STYLE_MESSAGE);
        }
    }

    private void createRenderers() {
        renderer = new CurrentMonthDrawer(currentMonth, selectionCalendar, style);
        final DayDrawer outOfMonthRenderer = new OutOfMonthDrawer(currentMonth, previousMonth, style);
        final DayDrawer todayRenderer = new TodayDrawer(currentMonth, style);
        final PlainDayDrawer plainDayRenderer = new PlainDayDrawer(style);
        renderer.setNext(outOfMonthRenderer);
        outOfMonthRenderer.setNext(todayRenderer);
        todayRenderer.setNext(plainDayRenderer);
    }

    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setHeaderHeight(float height) {
        this.headerHeight = height;
    }

    @Override
    public void setTop(int top) {
        this.top = top;
    }

    @Override
    public void setCellWidth(int width) {
        this.cellWidth = width;
    }

    @Override
    public void setLeft(int left) {
        this.left = left;
    }

    @Override
    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
    }

    @Override
    public void setMondayFirst(boolean mondayFirst) {
        this.mondayFirst = mondayFirst;
    }

    @Override
    public int getWeekCount() {
        refresh();
        return weekCount;
    }

    /**
     * Integer division: a cellWidth of 101 gives 50.
     */
    private int getHalfCellWidth() {
        return cellWidth / 2;
    }

    @Override
    public void drawMonth(Canvas canvas, float offset, DayEvents events) {
        refresh();
        final int colOffset = computeColumnOffset(firstWeekday);
        // Rows split the space below the header evenly; height 600, headerHeight 100 and 5 weeks
        // give 100 each. weekCount is only ever 5 or 6, so this never divides by zero.
        final float rowHeight = (height - headerHeight) / (float) weekCount;
        final float startTop = headerHeight + top;
        for (int row = 0; row < weekCount; ++row) {
            for (int col = 0; col < 7; ++col) {
                // offset is the horizontal page shift from MonthPager, so all columns move
                // together.
                final float cellCenterX = cellWidth * col + left + getHalfCellWidth() + offset - textOffset;
                // The row's top edge; y grows downward.
                final float cellTopY = row * rowHeight + startTop;
                final float cellCenterY = cellTopY + rowHeight / 2f;
                final float textCenterY = cellCenterY - (style.getDayTextPaint().descent() + style.getDayTextPaint().ascent()) / 2;
                // With colOffset 2, the first row reads -2, -1, 0, 1 and so on, and the last cell
                // of row 4 is 32. Values at or below 0, or past the month length, reach the
                // drawers unchanged.
                final int dayOfMonth = row * 7 + col - colOffset;

                // A cellWidth of 150 and a rowHeight of 120 give a radius of 8.
                final float radius = Math.min(cellWidth, rowHeight) / 15f;
                final CellState cellState = new CellState();
                cellState.setIndex(dayOfMonth);
                cellState.setX(cellCenterX);
                cellState.setY(textCenterY);
                // Midway between the day number's baseline and the cell's bottom edge: a centre of
                // 150, rowHeight 100 and textCenterY 166 give (200 - 166) / 2 + 166 = 183.
                cellState.setTextY((cellCenterY + rowHeight / 2f - textCenterY) / 2f + textCenterY);
                cellState.setRadius(radius);
                // Selected here means the day has events; when events is null, no cell is
                // selected.
                boolean selected = (events != null) && (events.hasDay(dayOfMonth));
                cellState.setSelected(selected);
                renderer.draw(canvas, cellState);
            }
        }
    }

    private int computeWeekCount(int firstWeekday) {
        // Returns 6 when the leading cells before the 1st plus the month length exceed 35 cells,
        // taking mondayFirst into account; otherwise 5.
        final int leadingCells = computeColumnOffset(firstWeekday) + 1;
        final int monthLength = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Leading cells equal the 1st's column. Column 3 plus 31 days is 34, which gives 5 rows;
        // column 5 plus 31 days is 36, which gives 6. A 28-day month starting in column 0 still
        // gets 5 rows.
        if (leadingCells + monthLength > 35) {
            return 6;
        } else {
            return 5;
        }
    }

    /**
     * Only the instant is copied from the argument into today, so the argument is left unchanged
     * and today's own time zone decides the weekday.
     */
    private int computeFirstWeekday(Calendar currentMonth) {
        today.setTime(currentMonth.getTime());
        today.set(Calendar.DAY_OF_MONTH, 1);
        return today.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The result ranges from -1 to 5 in both modes, so the 1st's column, which is the offset plus
     * one, runs from 0 to 6.
     */
    private int computeColumnOffset(int firstWeekday) {
        // Shifts the Calendar weekday so that dayOfMonth is 1 in the 1st's column. Sunday first, 1st
        // on Wednesday (4): offset 2, column 3. Monday first, where Sunday counts as 8: offset 5,
        // column 6.
        return ((mondayFirst && (firstWeekday == Calendar.SUNDAY)) ? Calendar.SATURDAY + 1 : firstWeekday) - (mondayFirst ? 1 : 0) - 1 - 1;
    }
}
