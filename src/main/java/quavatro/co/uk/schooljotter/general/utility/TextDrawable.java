/*
 * A Drawable that draws a string centred in its bounds. The text is scaled to fill the bounds'
 * width, but never beyond their smaller side. setState halves the alpha when the enabled state is
 * absent. Each state or tint change recomputes the paint colour from the tint list for the current
 * state. The text starts white and stays white until a tint is set.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class TextDrawable extends Drawable implements android.support.v4.graphics.drawable.TintAwareDrawable {

    public static int defaultSize = 24;

    public ColorStateList tintList;

    /**
     * An intrinsic size of -1 means the drawable has no preferred size and takes whatever bounds
     * it is given. alpha keeps the full value, so halving for the disabled state never compounds.
     */
    private int intrinsicSize = -1, alpha = 255;

    private final String text;

    private final Context context;

    private TextPaint paint;


    public TextDrawable(Context context, String text, Typeface typeface) {
        this.context = context;
        this.text = text;
        paint = new TextPaint();
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override public int getIntrinsicHeight() {
        return intrinsicSize;
    }

    @Override public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override public void draw(Canvas canvas) {
        // Example: bounds of 100×40 give a maximum size of 40, so text that would need size 60 to
        // span 100 pixels is capped at 40.
        float proposedSize = Math.min(getBounds().height(), getBounds().width());
        fitTextSize(paint, text, 1f, proposedSize, getBounds().width());
        Rect bounds = new Rect();
        // Only the first character's bounds are measured, so the text must be non-empty.
        paint.getTextBounds(text, 0, 1, bounds);
        // This is the baseline. With a height of 40 and glyph bounds of top -20 and bottom 0, y =
        // (40 - 20) / 2 + 20 - 0 = 30, so the glyph spans 10 to 30.
        float y = ((getBounds().height() - bounds.height()) / 2f) + bounds.height() - bounds.bottom;
        // Because the paint aligns to the centre, x is the horizontal midpoint.
        canvas.drawText(text, getBounds().width() / 2f, y, paint);
    }

    /**
     * Sets the text size of the <code>paint</code> object such that the text <code>s</code> would span the given
     * width, clamped between <code>startSize</code> and <code>maxSize</code>.
     *
     * @param paint The Paint object used to render the text.
     * @param s The String of text to be rendered.
     * @param startSize The smallest allowed text size.
     * @param maxSize The largest allowed text size.
     * @param targetWidth The width the text should span.
     *
     * @see Paint#setTextSize(float)
     */
    private void fitTextSize(Paint paint, String s, float startSize, float maxSize, float targetWidth) {
        // The text is measured at a reference size of 10 and then scaled linearly, because text
        // width grows in proportion to text size.
        paint.setTextSize(10);

        // Example: if the text is 50 wide at size 10 and the target is 100, the size becomes 10 ×
        // (100 / 50) = 20, which is then clamped to the range [startSize, maxSize].
        float size = 10 * (targetWidth / paint.measureText(s));
        size = Math.min(size, maxSize);
        size = Math.max(size, startSize);

        paint.setTextSize(size);
    }

    @Override public boolean isStateful() {
        return true;
    }

    @Override public boolean setState(int[] stateSet) {
        super.setState(stateSet);

        int oldAlpha = paint.getAlpha();
        // The halving uses the stored alpha, not the paint's current alpha. With integer division,
        // 255 becomes 127.
        int newAlpha = containsEnabledState(stateSet) ? alpha : alpha / 2;
        paint.setAlpha(newAlpha);

        updatePaintColor();

        invalidateSelf();
        // A change is reported only when the alpha differs. Colour changes made by
        // updatePaintColor do not affect the return value.
        return oldAlpha != newAlpha;
    }

    public static boolean containsEnabledState(int[] stateSet) {
        // A state set counts as enabled only if it contains state_enabled itself. The scan stops
        // at the first match.
        boolean enabledFound = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabledFound = true;
                break;
            }
        }
        return enabledFound;
    }

    @Override public void setAlpha(int alpha) {
        // The value is stored so that later setState calls can derive the disabled alpha from it.
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override public void clearColorFilter() {
        paint.setColorFilter(null);
    }

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override public void setTint(int tint) {
        // A single colour is applied to every state.
        tintList = ColorStateList.valueOf(tint);
        updatePaintColor();
        invalidateSelf();
    }

    @Override public void setTintList(ColorStateList tint) {
        // A null tint list is ignored, so the previous tint stays in effect.
        if (tint != null) {
            tintList = tint;
            updatePaintColor();
            invalidateSelf();
        }
    }

    public void updatePaintColor() {
        if (tintList != null) {
            // If the tint list has no entry for the current state, the text falls back to white.
            int color = tintList.getColorForState(getState(), Color.WHITE);
            paint.setColor(color);
        }
    }
}
