package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.databinding.ViewDataBinding;

/**
 * Binds an item given its position and the total count.
 */
public interface RangeBinder<B extends ViewDataBinding> {
    void bindRange(int position, int total, B binding);
}
