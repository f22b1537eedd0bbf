/*
 * Relays ObservableList change events to a RecyclerView adapter. The adapter and the view are held
 * only through weak references, so this callback does not keep either one alive. Once either is
 * collected, its events are dropped. Insert events reach the adapter only after setRecyclerView
 * has supplied a view; before that, insertions are ignored.
 */
package quavatro.co.uk.schooljotter.general.presentation.observable;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.WeakReference;

import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.ObservableListAdapter;

public class ObservableListCallback<T> extends ObservableList.OnListChangedCallback {

    private final WeakReference<ObservableListAdapter> adapterRef;
    private WeakReference<RecyclerView> recyclerViewRef;

    public ObservableListCallback(ObservableListAdapter adapter) {

        adapterRef = new WeakReference<>(adapter);
        // Starts with an empty reference, so get returns null until setRecyclerView is called.
        recyclerViewRef = new WeakReference<>(null);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
    }

    @Override
    public void onChanged(ObservableList list) {
        // The adapter may already have been collected, in which case the change is ignored.
        RecyclerView.Adapter adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList list, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList list, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = adapterRef.get();
        RecyclerView recyclerView = recyclerViewRef.get();
        // Both references must still be live, so without a recycler view no insertion is reported.
        // For example, inserting 3 items at position 0 notifies the range (0, 3) and then scrolls
        // to 0.
        if (adapter != null && recyclerView != null) {
            // Items added at the head scroll the list back to its top.
            adapter.notifyItemRangeInserted(positionStart, itemCount);
            if (positionStart == 0) {
                recyclerView.scrollToPosition(0);
            }
        }
    }


    @Override
    public void onItemRangeMoved(ObservableList list, int fromPosition, int toPosition, int itemCount) {
        RecyclerView.Adapter adapter = adapterRef.get();
        if (adapter != null) {
            // The move is passed to the adapter as a single item move between the two positions.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemRangeRemoved(ObservableList list, int positionStart, int itemCount) {
        RecyclerView.Adapter adapter = adapterRef.get();
        if (adapter != null) {
            // The removed range is passed through unchanged.
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }
}
