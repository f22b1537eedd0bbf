/*
 * Chain link that draws the cell for today's date with the current-day paints and passes every
 * other cell on. It builds a date from the cell index and the month's year and month on its own
 * copy, then compares that date with today.
 */
package uk.co.quavatro.wacalendarview.view.day;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

import uk.co.quavatro.wacalendarview.view.cell.CellState;
import uk.co.quavatro.wacalendarview.view.utils.CalendarUtils;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * Draws today's date with its own paints.
 */
public class TodayDrawer extends DayDrawer{
    private Calendar dayCalendar;
    private Calendar month;
    private Calendar today;
    private Paint textPaint;
    private Paint circlePaint;

    public TodayDrawer(Calendar month, CalendarStyle style) {
        this.month = month;
        // Today is read once, when the drawer is built, and does not advance while the drawer
        // lives.
        today = Calendar.getInstance();
        dayCalendar = (Calendar) month.clone();
        textPaint = style.getCurrentDayPaint();
        circlePaint = style.getCurrentEventPaint();
    }

    @Override
    public void draw(Canvas canvas, CellState state) {
        if(isToday(state.getIndex())) {
            drawToday(canvas, state);
        } else {
            drawNext(canvas, state);
        }
    }

    private boolean isToday(int index) {
        // Only the private copy is changed; month is read but never written, so the shared
        // Calendar is left as it was.
        dayCalendar.set(Calendar.DATE, index);
        dayCalendar.set(Calendar.MONTH, month.get(Calendar.MONTH));
        dayCalendar.set(Calendar.YEAR, month.get(Calendar.YEAR));
        return CalendarUtils.isSameDay(dayCalendar, today);
    }

    private void drawToday(Canvas canvas, CellState state) {
        canvas.drawText(Integer.toString(state.getIndex()), state.getX(), state.getY(), textPaint);
        if (state.isSelected()) {
            canvas.drawCircle(state.getX(), state.getTextY(), state.getRadius(), circlePaint);
        }
    }
}
