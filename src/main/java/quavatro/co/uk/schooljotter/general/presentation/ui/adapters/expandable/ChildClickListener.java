/*
 * Click listener for a child row that, on each click, reads the holder's current parent and child
 * adapter positions and passes them, with the holder's binding, to a RangeBinder callback.
 * Instances are made only through create, which ChildViewHolder.setClickCallback uses.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.callback.RangeBinder;

final class ChildClickListener implements View.OnClickListener {

    private final ChildViewHolder holder;
    private final RangeBinder callback;

    private ChildClickListener(
            ChildViewHolder holder,
            RangeBinder callback
    ) {
        this.holder = holder;
        this.callback = callback;
    }

    public static View.OnClickListener create(
            ChildViewHolder holder,
            RangeBinder callback
    ) {
        return new ChildClickListener(
                holder, callback
        );
    }

    @Override public void onClick(View view) {
        callback.onChildClick(holder.getParentAdapterPosition(), holder.getChildAdapterPosition(), holder.binding);

    }
}
