/*
 * Contract for one month page, which MonthPager drives three times over. The layout setters
 * receive the same values for every page, and drawMonth paints the page shifted horizontally by
 * offset, with per-day events that may be null.
 */
package uk.co.quavatro.wacalendarview.view.month;

import android.graphics.Canvas;

import uk.co.quavatro.wacalendarview.model.DayEvents;

public interface MonthRenderable {

    /**
     * Draws month objects on canvas
     */
    void drawMonth(Canvas canvas, float offset, DayEvents dayEvents);


    /**
     * @return week count
     */
    int getWeekCount();

    /**
     * Sets month view height
     */
    void setHeight(int height);


    void setHeaderHeight(float height);


    void setTop(int top);


    void setCellWidth(int width);

    void setLeft(int left);


    void setTextOffset(int textOffset);

    void setMondayFirst(boolean mondayFirst);
}
