/*
 * Base RecyclerView holder that keeps a data-binding object, makes its root view the item view,
 * and lets subclasses push a model of type T into it through bind.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.viewholders;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public abstract class DataBindingViewHolder<B extends ViewDataBinding, T> extends RecyclerView.ViewHolder {

    public B binding;

    public DataBindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void bind(T model);

}
