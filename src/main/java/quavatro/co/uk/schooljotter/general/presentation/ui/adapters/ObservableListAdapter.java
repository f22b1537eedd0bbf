package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Collection;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.observable.ObservableListCallback;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

/**
 * Adapter for rendering data in RecyclerViews.
 *
 */

public abstract class ObservableListAdapter<T, VH extends DataBindingViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Affects how clicks are handled. When set, a click arriving within 400 ms of the
     * previous one is ignored.
     */
    private boolean debounceClicks = true;

    /**
     * Underlying items to render. The default is an {@code ObservableArrayList}.
     * Since this is essential to keeping the adapter and data binding list in sync, any
     * additions to this should be added to {@code setItems}.
     */
    protected ObservableList<T> items;

    /**
     * May stay null; isClickAllowed then rejects every click.
     */
    private ItemBinder clickListener;
    private long lastClickTime;
    private ObservableListCallback listChangeCallback =
            new ObservableListCallback<>(this);

    public ObservableListAdapter(Collection<T> items) {
        setItems(items);
    }


    /**
     *  Sets a new batch of items. This should replace the existing ones.
     *  The backing list box also needs to change.
     */
    public void setItems(Collection<T> newItems) {


        // Passing the list already held does nothing, so the callback is never registered on it
        // twice.
        if (items != newItems) {
            if (items != null) {
                //unregister from the old list
                items.removeOnListChangedCallback(listChangeCallback);
                //and tell anyone listening that whatever was there is now gone.
                notifyItemRangeRemoved(0, items.size());
            }
            // An observable list is kept as given rather than copied, so later changes the caller
            // makes to it reach this adapter through the callback.
            if (newItems instanceof ObservableList) {
                items = (ObservableList<T>) newItems;

                //there are now possibly new items
                notifyDataSetChanged();
                items.addOnListChangedCallback(listChangeCallback);

            } else if (newItems != null) {
                //wrap and register for changes
                items = new ObservableArrayList<>();
                // Other collections are copied into a fresh list with the callback registered
                // before the copy; later changes to the caller's collection are not seen.
                items.addOnListChangedCallback(listChangeCallback);
                items.addAll(newItems);


                //there are now possibly new items
                notifyDataSetChanged();
            } else {
                // With no list, getItemCount() returns 0 and getItem returns null.
                items = null;
            }
        }
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        if (items != null) {
            // Registration is dropped here; it is registered again when the adapter is attached.
            items.removeOnListChangedCallback(listChangeCallback);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        listChangeCallback.setRecyclerView(view);
        if (items != null) {
            items.removeOnListChangedCallback(listChangeCallback);
            items.addOnListChangedCallback(listChangeCallback);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return (items == null) ? null : items.get(position);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {

        if (holder != null) {
            if (getItem(position) != null) {
                holder.bind(getItem(position));
            } else {
                // A null entry hides the row instead of binding it.
                holder.itemView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isClickAllowed()) {
                        clickListener.onItemClick(holder.getAdapterPosition(), holder.binding);

                    }

                    // The time is recorded on every click, including ignored ones, so a run of
                    // taps under 400 ms apart keeps being ignored.
                    lastClickTime = System.currentTimeMillis();
                }
            });

        }
    }

    private boolean isClickAllowed() {
        // With debouncing on, a tap 350 ms after the last one is dropped and one 401 ms after it
        // passes.
        return clickListener != null && (!debounceClicks ||
                (System.currentTimeMillis() - lastClickTime > 400L));
    }

    public void setClickListener(ItemBinder itemBinder) {
        clickListener = itemBinder;
    }
}
