/*
 * ObservableExpandableAdapter attaches this click listener to child rows. Each click passes the
 * holder and a parent position, fixed when the listener is created, to the adapter's onChildClick.
 * That method reports them only when a child click callback is set.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.view.View;

final class ChildClickListener2 implements View.OnClickListener {
    private final ObservableExpandableAdapter adapter;
    private final ChildViewHolder holder;
    private final int position;

    private ChildClickListener2(ObservableExpandableAdapter adapter, ChildViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(ObservableExpandableAdapter adapter, ChildViewHolder holder, int position) {
        return new ChildClickListener2(adapter, holder, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onChildClick(holder, position);
    }




}
