/*
 * Chain link for grid cells whose index falls outside the shown month. Indices below 1 are drawn
 * as days of the previous month, and indices past the month's length as days of the next month,
 * both with the non-current paints. Cells inside the month go on to the next drawer.
 */
package uk.co.quavatro.wacalendarview.view.day;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.view.cell.CellState;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * Draws the days of the neighbouring months that fill the grid.
 */
public class OutOfMonthDrawer extends DayDrawer {
    private Calendar previousMonth;
    private Calendar month;
    private Paint textPaint;
    private Paint circlePaint;

    public OutOfMonthDrawer(Calendar month, Calendar previousMonth, CalendarStyle style) {
        this.month = month;
        this.previousMonth = previousMonth;
        textPaint = style.getNonCurrentDayPaint();
        circlePaint = style.getNonCurrentEventPaint();
    }

    @Override
    public void draw(Canvas canvas, CellState state) {
        if(isAfterMonth(state.getIndex())) {
            drawNextMonthDay(canvas, state);
        } else if(isBeforeMonth(state.getIndex())) {
            drawPreviousMonthDay(canvas, state);
        } else {
            drawNext(canvas, state);
        }
    }

    private void drawPreviousMonthDay(Canvas canvas, CellState state) {
        // Index 0 is the previous month's last day, so the day is that month's length plus the
        // index: after a 31-day month, 0 gives 31 and -2 gives 29.
        drawDayNumber(canvas, previousMonth.getActualMaximum(Calendar.DATE) + state.getIndex(), state);
    }

    private void drawNextMonthDay(Canvas canvas, CellState state) {
        // Counts on from the month's end: in a 30-day month, index 31 gives 1 and 32 gives 2.
        drawDayNumber(canvas, (state.getIndex() - month.getActualMaximum(Calendar.DATE)), state);
    }

    private void drawDayNumber(Canvas canvas, int dayNumber, CellState state) {
        canvas.drawText(Integer.toString(dayNumber), state.getX(), state.getY(), textPaint);
        if (state.isSelected()) {
            canvas.drawCircle(state.getX(), state.getTextY(), state.getRadius(), circlePaint);
        }
    }

    private boolean isBeforeMonth(int index) {
        return index < 1;
    }

    private boolean isAfterMonth(int index) {
        return index > month.getActualMaximum(Calendar.DATE);
    }
}
