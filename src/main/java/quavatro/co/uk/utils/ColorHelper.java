/*
 * Resolves a color resource and rebuilds a color with a new alpha while keeping its red, green and
 * blue channels.
 */
package quavatro.co.uk.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ColorHelper {
    public static int getColorWithAlpha(Context context, @ColorRes int colorId, int alpha) {
        int color = getColor(context,colorId);
        return withAlpha(color, alpha);
    }

    public static int withAlpha(int color, int alpha) {
        // Alpha above 255 is capped, so 300 becomes 255 before Color.argb packs the channels.
        alpha = alpha > 255 ? 255 : alpha;
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColor(Context context, @ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
