/*
 * Forwards a row click to its DiffAdapter's clickListener with the holder's current adapter
 * position and binding, but only when the adapter's isClickAllowed check passes.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.view.View;

import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

final class ItemClickListener implements View.OnClickListener {

    private final DiffAdapter adapter;
    private final DataBindingViewHolder holder;

    private ItemClickListener(DiffAdapter adapter, DataBindingViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(DiffAdapter adapter, DataBindingViewHolder holder) {
        return new ItemClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        if (adapter.isClickAllowed()) {
            //noinspection unchecked
            adapter.clickListener.onItemClick(holder.getAdapterPosition(), holder.binding);
        }
        
        // This is recorded even for dropped clicks, so while throttling applies, a run of taps
        // each less than 400 ms apart keeps being ignored.
        adapter.lastClickTime = System.currentTimeMillis();
    }
}
