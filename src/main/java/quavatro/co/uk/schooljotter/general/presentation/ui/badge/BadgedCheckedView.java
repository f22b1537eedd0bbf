/*
 * Draws the standard drawer arrow icon and, when turned on, a badge drawable over its upper right.
 * The badge is loaded once from a resource id. setShowBadge switches it on or off and asks for a
 * redraw.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

public class BadgedCheckedView extends DrawerArrowDrawable {
    private final Drawable badge;
    private boolean showBadge;

    public BadgedCheckedView(Context context, int badgeDrawable) {
        super(context);
        badge = ContextCompat.getDrawable(context, badgeDrawable);
        showBadge = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (showBadge) {
            // The badge centre sits one bar length across and one gap plus one stroke down. For a
            // bar length of 16, x = round(16 + 2) = 18.
            float centreX = getBarLength();
            float centreY = getGapSize() + getPaint().getStrokeWidth();

            // Place the badge to the right of the centre
            int x = Math.round(centreX + (centreX / 8));
            int y = Math.round(centreY);
            // w is half the badge's side. A stroke width of 2 gives w = round(4.4) = 4, so the
            // badge is an 8 by 8 square centred on (x, y).
            int w = Math.round(getPaint().getStrokeWidth() * 2.2f);

            badge.setBounds(x - w, y - w, x + w, y + w);
            badge.draw(canvas);
        }
    }

    public void setShowBadge(boolean show) {
        showBadge = show;
        // Without invalidateSelf the icon keeps its old pixels until something else triggers draw.
        invalidateSelf();
    }
}
