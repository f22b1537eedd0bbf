/*
 * Changes a Drawable's look in place. It can tint a drawable with a source-atop filter, or give a
 * GradientDrawable a stroke whose color, opacity and width come from resources looked up by name.
 */
package quavatro.co.uk.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;

public class DrawableHelper {

    public static void setTint(@ColorInt int tintColor, Drawable drawable) {
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        // mutate() gives the drawable its own state, so the filter does not reach other drawables
        // that share the same resource.
        drawable.mutate().setColorFilter(colorFilter);
    }

    public static void applyElementsBorder(GradientDrawable drawable, Context context) {
        // getIdentifier returns 0 when no resource of that name exists, so a missing color falls
        // back to transparent.
        int borderColorId = context.getResources().getIdentifier("elementsBorderColor", "color", context.getPackageName());
        @ColorInt int borderColor = borderColorId != 0 ? ContextCompat.getColor(context, borderColorId) : Color.TRANSPARENT;

        int borderOpacityId = context.getResources().getIdentifier("elementsBorderOpacity", "integer", context.getPackageName());
        @IntRange(from=0, to=255) int borderOpacity = borderOpacityId != 0 ? ContextCompat.getColor(context, borderOpacityId) : 0;

        int borderSizeId = context.getResources().getIdentifier("elementsBorderWidth", "dimen", context.getPackageName());
        int borderSize = borderSizeId != 0 ? context.getResources().getDimensionPixelOffset(borderSizeId) : 0;

        // setAlphaComponent replaces only the alpha byte, so an opacity of 128 makes the color
        // half transparent. A missing opacity resource leaves 0, so no stroke shows.
        @ColorInt int color = ColorUtils.setAlphaComponent(borderColor, borderOpacity);
        ((GradientDrawable)drawable.mutate()).setStroke(borderSize, color);
    }
}
