/*
 * A GridLayoutManager whose constructors pass straight to the superclass and whose only change is
 * in onLayoutChildren, where an index error from the normal layout pass is contained instead of
 * thrown.
 */
package quavatro.co.uk.schooljotter.general.utility.RecyclerView.ItemAnimations;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SortableGridLayoutManager extends GridLayoutManager {
    /**
     * Used when the layout manager is named in an XML layout, where the attributes supply settings
     * such as the span count.
     */
    public SortableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SortableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SortableGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // An IndexOutOfBoundsException from super.onLayoutChildren is logged and swallowed, so it never reaches
        // the caller; other exceptions still propagate.
        try {
            super.onLayoutChildren(recycler, state);
        }
        catch (IndexOutOfBoundsException e){
            // Logged at info level only, and the failed layout pass is not retried here.
            timber.log.Timber.i("recycler Index out of bounds while sorting exception");
        }
    }
}
