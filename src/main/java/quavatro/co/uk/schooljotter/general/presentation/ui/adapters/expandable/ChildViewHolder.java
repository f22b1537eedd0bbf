/*
 * Child-row holder that keeps its data binding, takes its view from the binding root, and leaves
 * the drawing of a child to subclasses through bindChild.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;

public abstract class ChildViewHolder<C, B extends ViewDataBinding> extends com.bignerdranch.expandablerecyclerview.ChildViewHolder<C> {
    public B binding;

    public ChildViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;

    }
    /**
     * Replaces any click listener on the root with one that reports current positions to the given
     * callback.
     */
    public void setClickCallback(RangeBinder<B> callback) {
       binding.getRoot().setOnClickListener(
               ChildClickListener.create(this, callback)
       );
    }

    public abstract void bindChild(C child);
}
