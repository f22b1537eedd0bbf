/*
 * Forwards changes of the observed parent list to the matching parent-level notifications of an
 * ExpandableRecyclerAdapter, so the flattened rows follow insertions, removals, changes and moves.
 * The adapter is held through a weak reference, so a list that outlives it does not keep it alive.
 * Once the adapter is collected, each callback returns without effect.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters.expandable;

import android.databinding.ObservableList;

import java.lang.ref.WeakReference;

public class ObservableListListener extends ObservableList.OnListChangedCallback {
    private final WeakReference<ObservableExpandableAdapter> adapter;

    public ObservableListListener(ObservableExpandableAdapter adapter) {
        this.adapter = new WeakReference<>(adapter);
    }
    @Override
    public void onChanged(ObservableList sender) {
        com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter adapterRef = adapter.get();

        if (adapterRef != null) {
            // A whole-list change rebuilds every parent row, and true asks the base adapter to
            // keep each parent's expansion state.
            adapterRef.notifyParentDataSetChanged(true);
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.notifyParentRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

        com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.notifyParentRangeInserted(positionStart, itemCount);
        }    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter adapterRef = adapter.get();
        if (adapterRef != null) {
            adapterRef.notifyParentRangeRemoved(positionStart, itemCount);
        }    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter adapterRef = adapter.get();
        if (adapterRef != null) {
            // Only the start and end positions are passed on, so a move is reported as a single
            // parent moving from fromPosition to toPosition.
            adapterRef.notifyParentMoved(fromPosition, toPosition);
        }
    }
}
