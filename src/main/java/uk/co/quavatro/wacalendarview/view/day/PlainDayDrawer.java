/*
 * Fallback link for the DayDrawer chain. It draws any cell it receives with the plain day paints,
 * using the index as the day number, and it never calls drawNext, so the chain ends here.
 */
package uk.co.quavatro.wacalendarview.view.day;

import android.graphics.Canvas;
import android.graphics.Paint;

import uk.co.quavatro.wacalendarview.view.cell.CellState;
import uk.co.quavatro.wacalendarview.view.style.CalendarStyle;

/**
 * Draws any day with the plain day paints.
 */
public class PlainDayDrawer extends DayDrawer {

    private Paint textPaint;
    private Paint circlePaint;

    public PlainDayDrawer(CalendarStyle style) {
        textPaint = style.getDayTextPaint();
        circlePaint = style.getDayEventPaint();
    }

    @Override
    public void draw(Canvas canvas, CellState state) {
            drawDayText(canvas, state);
            // The event circle is only added for a cell whose state is selected, centred on the
            // cell's text position.
            if (state.isSelected()) {
                drawHighlight(canvas, state);
            }
    }

    private void drawHighlight(Canvas canvas, CellState state) {
        canvas.drawCircle(state.getX(), state.getTextY(), state.getRadius(), circlePaint);
    }

    private void drawDayText(Canvas canvas, CellState state) {
        canvas.drawText(Integer.toString(state.getIndex()), state.getX(), state.getY(), textPaint);
    }
}
