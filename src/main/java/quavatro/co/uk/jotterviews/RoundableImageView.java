/*
 * Draws the image clipped to a rounded rectangle that fills the view, but only when the radii
 * array has at least eight entries and at least one of them is positive; otherwise it draws
 * exactly as ImageView does. The Path and RectF are fields refilled on each draw, so onDraw
 * allocates nothing.
 */
package quavatro.co.uk.jotterviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rounded rectangle. The radii array holds eight values,
 * an x and a y radius for each corner, clockwise from the top-left one, as Path.addRoundRect takes
 * them.
 */
public class RoundableImageView extends ImageView {

    /**
     * Starts as eight zeros, so no clipping happens until radii are set.
     */
    private float[] cornersRadiusArray = new float[8];

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundableImageView(Context context) {
        this(context, null);
    }

    public RoundableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float[] getCornersRadiusArray() {
        return cornersRadiusArray;
    }

    public void setCornersRadiusArray(float[] cornersRadiusArray) {
        // The caller's array is kept, not copied; later edits to it show on the next redraw.
        this.cornersRadiusArray = cornersRadiusArray;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasRoundedCorners()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring confines the clip to this draw.
        int save = canvas.save();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornersRadiusArray, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private boolean hasRoundedCorners() {
        // Path.addRoundRect needs eight values, so a shorter array skips clipping instead of
        // throwing.
        if (cornersRadiusArray == null || cornersRadiusArray.length < 8) return false;
        for (float radius : cornersRadiusArray) {
            if (radius > 0) return true;
        }
        return false;
    }
}
