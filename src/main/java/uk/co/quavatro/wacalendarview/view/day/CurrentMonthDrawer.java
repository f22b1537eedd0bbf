/*
 * Link in the DayDrawer chain that draws a cell with the selected-day paints when its index, read
 * as a day of the month calendar, equals the selected date; every other cell goes to the next
 * drawer. The month and selected Calendars are kept as given, not copied, so any change made to
 * those objects shows on the next draw.
 */
package uk.co.quavatro.wacalendarview.view.day;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.view.cell.CellState;
import uk.co.quavatro.wacalendarview.view.utils.CalendarUtils;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * Draws the day of the shown month that matches the selected date.
 */
public class CurrentMonthDrawer extends DayDrawer {
    private final Calendar month;
    private final Calendar selected;
    /**
     * Reused for each check, so no Calendar is allocated per cell.
     */
    private final Calendar scratch;
    private Paint textPaint;
    private Paint circlePaint;

    public CurrentMonthDrawer(Calendar month, Calendar selected, CalendarStyle style) {
        this.month = month;
        this.selected = selected;
        scratch = (Calendar) month.clone();
        textPaint = style.getSelectedDayPaint();
        circlePaint = style.getSelectedEventPaint();
    }

    @Override
    public void draw(Canvas canvas, CellState state) {
        if(isSelectedDay(state.getIndex())) {
            drawSelectedDay(canvas, state);
        } else {
            drawNext(canvas, state);
        }
    }

    private void drawSelectedDay(Canvas canvas, CellState state) {
        canvas.drawText(Integer.toString(state.getIndex()), state.getX(), state.getY(), textPaint);
        // The event circle is only added when the cell's state is selected.
        if (state.isSelected()) {
            canvas.drawCircle(state.getX(), state.getTextY(), state.getRadius(), circlePaint);
        }
    }

    private boolean isSelectedDay(int index) {
        boolean equal = false;
        // Indices outside 1 to the month's length belong to neighbouring months and never match;
        // in a 30-day month, index 31 returns false.
        if (index >= 1 && index <= month.getActualMaximum(Calendar.DATE)) {
            // Year and month are copied before the day each time, so scratch always names a day in
            // the shown month.
            scratch.set(Calendar.YEAR, month.get(Calendar.YEAR));
            scratch.set(Calendar.MONTH, month.get(Calendar.MONTH));
            scratch.set(Calendar.DATE, index);
            equal = CalendarUtils.isSameDay(scratch, selected);
        }
        return equal;
    }
}
