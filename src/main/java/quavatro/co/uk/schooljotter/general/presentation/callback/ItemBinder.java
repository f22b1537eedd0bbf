package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.databinding.ViewDataBinding;

/**
 * Handles a click on the item at a position.
 */
public interface ItemBinder<B extends ViewDataBinding> {
    void onItemClick(int position, B binding);
}
