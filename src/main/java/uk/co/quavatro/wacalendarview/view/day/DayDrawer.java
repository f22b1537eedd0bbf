package uk.co.quavatro.wacalendarview.view.day;

import android.graphics.Canvas;

import uk.co.quavatro.wacalendarview.view.cell.CellState;

/**
 * Defines the handler pattern for drawing the days in the currently selected Calendar month
 */
public abstract class DayDrawer {
    /**
     * The next handler in the chain. When it is null the chain ends, and a cell nobody handles is
     * not drawn.
     */
    protected DayDrawer next;

    public void setNext(DayDrawer next) {
        this.next = next;
    }

    protected boolean hasNext() {
        return next != null;
    }

    /**
     * When day isn't found responsibility is passed to the next DayDrawer to handle
     */
    protected void drawNext(Canvas canvas, CellState state) {
        // With no next drawer the cell is left blank.
        if (hasNext()) {
            next.draw(canvas, state);
        }
    }

    public abstract void draw(Canvas canvas, CellState state);
}
