/*
 * Mutable holder for one calendar cell's drawing values. MonthView fills a fresh instance per cell
 * with position, radius and selection, then hands it to the head of its day drawer chain.
 */
package uk.co.quavatro.wacalendarview.view.cell;

public class CellState {
    /**
     * Day of the month for the cell. MonthView leaves it at zero or below for leading cells, and
     * above the month length for trailing cells.
     */
    private int index;
    private float x;
    private float y;
    private boolean selected;
    private float textY;
    private float radius;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTextY(float textY) {
        this.textY = textY;
    }

    public float getTextY() {
        return textY;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }
}
