/*
 * Decoration that gives every item half the spacing on its left and right, so neighbours end up
 * one spacing apart; integer division turns a spacing of 7 into 3 per side.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.views.decorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration{

    private final int spacing;

    public HorizontalSpacingDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }
}
