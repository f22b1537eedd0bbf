/*
 * Decoration that puts spacing below every item. When includeTop holds, it also puts spacing above
 * items whose adapter position is below topItemCount.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final boolean includeTop;
    // check how much item are on the top position
    private int topItemCount;

    public VerticalSpacingDecoration(int spacing, int topItemCount) {
        this.spacing = spacing;
        this.includeTop = true;
        this.topItemCount = topItemCount;
    }

    public VerticalSpacingDecoration(int spacing, boolean includeTop) {
        this.spacing = spacing;
        this.includeTop = includeTop;
        this.topItemCount = 1;
    }

    /**
     * Same as topItemCount 1 with includeTop: only position 0 gets a top gap.
     */
    public VerticalSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.includeTop = true;
        this.topItemCount = 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = spacing;
        // Example: with topItemCount 2, positions 0 and 1 get a top gap and 2 does not; a view at
        // NO_POSITION (-1) also passes the check.
        if (parent.getChildAdapterPosition(view) < topItemCount && includeTop) {
            outRect.top = spacing;
        }

    }
}
