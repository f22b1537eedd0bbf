package uk.co.quavatro.wacalendarview.view.header;

import android.graphics.Canvas;

/**
 * Setters only store values; WeekdayHeader reads them at each draw, so set them before drawing.
 */
public interface HeaderLayout {

    /**
     * Sets cell width
     */
    void setCellWidth(int width);


    /**
     * Drawing method
     */
    void draw(Canvas canvas, float offset);

    /**
     * Sets top of header
     */
    void setTop(int top);

    /**
     * Sets left of header
     */
    void setLeft(int left);

    /**
     * Sets text offset
     */
    void setTextOffset(int textOffset);
}
