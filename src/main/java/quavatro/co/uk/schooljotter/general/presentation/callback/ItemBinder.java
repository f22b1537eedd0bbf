package quavatro.co.uk.schooljotter.general.presentation.callback;

import android.databinding.ViewDataBinding;

/**
 * Binds the item at a position into a data binding.
 */
public interface ItemBinder<B extends ViewDataBinding> {
    void bindItem(int position, B binding);
}
