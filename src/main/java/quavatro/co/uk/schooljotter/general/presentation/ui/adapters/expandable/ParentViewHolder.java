package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.a.s;

/**
 * Holder for a parent row. It keeps its binding, and its view comes from binding.f().
 */
public abstract class ParentViewHolder<P extends com.c.a.a.b_2<C>, C, B extends s>
        extends com.c.a.c_2<P, C> {

    public B binding;

    public ParentViewHolder(B binding) {
        super(binding.f());
        this.binding = binding;

    }


    public abstract void bindParent(P parent);
}
