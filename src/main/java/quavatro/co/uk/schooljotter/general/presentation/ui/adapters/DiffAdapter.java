/*
 * Holds a private copy of list items for a RecyclerView and binds each one to a data-binding view
 * holder. It reports through an RxJava subject when scrolling nears the end of the list.
 * Subclasses define item identity and content equality, and calculateDiff feeds these to DiffUtil
 * against a proposed new list. Each bound row gets an ItemClickListener that reads this adapter's
 * clickListener and lastClickTime, so every row shares the click throttling state kept here.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;

/**
 * Adapter which leverages a prepopulated List<T> and the diff algorithm of RecyclerView
 *
 */

public abstract class DiffAdapter<T, VH extends DataBindingViewHolder> extends RecyclerView.Adapter<VH> {


    /**
     * How far down the list a user has to scroll before load-more is triggered
     */
    private final static int LOAD_MORE_THRESHOLD = 7;

    // when set, every click is let through without waiting for the previous one
    private boolean debounceClicks;
    /**
     * Package-private so that ItemClickListener can call it and update lastClickTime; while it is
     * null, every click does nothing.
     */
    ItemBinder clickListener;
    long lastClickTime;
    private List<T> items;
    private io.reactivex.subjects.PublishSubject<Integer> loadMoreSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Highest adapter position bound so far, starting at 0; load-more is only checked when a bind
     * goes past it, so scrolling back to rows already seen fires nothing.
     */
    private int maxBoundPosition;

    public DiffAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    public T getItem(int position) {
        return (items == null) ? null : items.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        if (holder != null) {
            if (holder.getAdapterPosition() > maxBoundPosition) {
                maxBoundPosition = holder.getAdapterPosition();
                loadMoreIfNeeded(holder.getAdapterPosition());
            }
            // A null item hides the row instead of binding it.
            if (getItem(position) != null) {
                holder.bind(getItem(position));
            } else {
                holder.itemView.setVisibility(View.GONE);
            }

            attachClickListener(holder);
        }
    }

    public void attachClickListener(VH holder) {
        holder.itemView.setOnClickListener(ItemClickListener.create(this, holder));
    }

    final boolean isClickAllowed() {
        // Without debounceClicks, a click passes only if more than 400 ms have passed since the
        // last recorded click; a tap at 1000 ms after one at 700 ms is dropped.
        return clickListener != null && (debounceClicks ||
                (System.currentTimeMillis() - lastClickTime > 400L));
    }


    /**
     * Only computes the diff and leaves items unchanged. A comparator that throws is logged and
     * counted as false, so DiffUtil sees a removal plus an insertion, or a content change.
     */
    public DiffUtil.DiffResult calculateDiff(final List<T> newItems) {

        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return items.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                boolean same = false;
                try {
                    same = areItemsSame(items.get(oldItemPosition),
                            newItems.get(newItemPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return same;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                boolean same = false;
                try {
                    same = areContentsEqual(items.get(oldItemPosition),
                            newItems.get(newItemPosition));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return same;
            }
        });
    }

    protected abstract boolean areContentsEqual(T oldItem, T newItem);

    protected abstract boolean areItemsSame(T oldItem, T newItem);

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen; a
     * null list makes addAll throw, and no notify call is made here.
     */
    public void setItems(List<T> list) {
        items.clear();
        items.addAll(list);

        timber.log.Timber.d("incons set items %d", items.size());
    }


    private void loadMoreIfNeeded(int position) {
        if (getItemCount() > LOAD_MORE_THRESHOLD) {
            // With 20 items this fires when position 13 is first bound; lists of 7 items or fewer
            // never fire, and nothing is emitted without a subscriber.
            if (position == (getItemCount() - LOAD_MORE_THRESHOLD)) {
                if (loadMoreSubject.hasObservers()) {
                    loadMoreSubject.onNext(position);
                }
            }
        }
    }

    public Observable<Integer> loadMoreEvents() {
        return loadMoreSubject;
    }
}
