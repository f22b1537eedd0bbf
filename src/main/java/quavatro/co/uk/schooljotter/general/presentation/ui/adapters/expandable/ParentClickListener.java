/*
 * ObservableExpandableAdapter attaches this listener once to each parent row. Each click calls the
 * adapter's onParentClick with the holder, which reads the holder's position at that moment.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.view.View;

final class ParentClickListener implements View.OnClickListener {
    private final ObservableExpandableAdapter adapter;
    private final ParentViewHolder holder;

    private ParentClickListener(ObservableExpandableAdapter adapter, ParentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(ObservableExpandableAdapter adapter, ParentViewHolder holder) {
        return new ParentClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        adapter.onParentClick(holder);
    }




}
