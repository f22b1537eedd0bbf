/*
 * Item decoration that paints the theme's list divider drawable, recoloured to one colour, across
 * the list's padded width. The drawable is read once in the constructor, and onDraw reuses it by
 * moving its bounds for each child. Rows whose adapter view type is 1 get no line, and neither do
 * rows with no adapter position.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private final int dividerColor;

    private Drawable divider;


    public DividerDecoration(Context context, int dividerColor) {

        this.dividerColor = dividerColor;


        // Resolves android.R.attr.listDivider from the context's theme; the TypedArray is recycled
        // right after index 0 is read.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    // draws a tinted divider along the top edge of every child except the first
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Starting at 1 skips the first visible child whatever its adapter position, so a scrolled
        // list also has no line above its top row.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int adapterPosition = parent.getChildAdapterPosition(child);

            if (adapterPosition == RecyclerView.NO_POSITION
                    || parent.getAdapter().getItemViewType(adapterPosition) == 1) {
                continue;
            }

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // Example: a child at top 120 with topMargin 0 and a 2 px drawable gets bounds 120 to
            // 122.
            int top = child.getTop() + params.topMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            // SRC mode replaces the drawable's own colours with dividerColor wherever it draws.
            divider.setColorFilter(dividerColor, PorterDuff.Mode.SRC);
            divider.draw(c);
        }
    }
}
