package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.databinding.ViewDataBinding;

/**
 * Holder for a parent row. It keeps its binding, and its view comes from binding.getRoot().
 */
public abstract class ParentViewHolder<P extends com.bignerdranch.expandablerecyclerview.model.Parent<C>, C, B extends ViewDataBinding>
        extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<P, C> {

    public B binding;

    public ParentViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;

    }


    public abstract void bindParent(P parent);
}
