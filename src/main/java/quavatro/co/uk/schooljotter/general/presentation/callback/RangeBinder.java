package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.databinding.ViewDataBinding;

/**
 * Handles a click on a child item given its parent and child positions.
 */
public interface RangeBinder<B extends ViewDataBinding> {
    void onChildClick(int parentPosition, int childPosition, B binding);
}
