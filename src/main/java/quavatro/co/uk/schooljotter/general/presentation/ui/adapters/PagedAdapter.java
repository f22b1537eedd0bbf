/*
 * Adds an optional trailing loader row to ObservableListAdapter and asks an IndexListener for more
 * data as the user scrolls toward the end. While loadMoreEnabled is true, getItemCount adds one
 * row and getItemViewType gives that last position type 1. That row gets a LoaderItemViewHolder
 * bound to the shared loaderItem, while other positions use subclass holders bound by the
 * superclass. Each bind past lastNotifiedPosition is checked against getLoadMoreThreshold, and
 * resetLoadMore lowers that mark so the trigger position can fire again.
 */
package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.schooljotter.databinding.ProgressIndicatorBinding;
import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.LoaderItemViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

/**
 * An extension of {@link ObservableListAdapter} which supports loading "pages" of data.
 *
 */

public abstract class PagedAdapter<T> extends ObservableListAdapter {


     protected boolean loadMoreEnabled;


    private IndexListener loadMoreListener;
    /**
     * Highest position bound so far; only binds beyond it are checked for load-more.
     */
    private int lastNotifiedPosition;
    private LoaderItemViewModel loaderItem;

    private int loaderLayoutRes;

    public PagedAdapter(Collection<T> items, LoaderItemViewModel loaderItem) {
        super(items);

        this.loaderItem = loaderItem;
        loaderLayoutRes = R.layout.row_progress_indicator;
        lastNotifiedPosition = 0;
        loadMoreEnabled = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * Use this method to decorate with extra view types
     *
     */
    public int getItemViewType(int position) {
        if (loadMoreEnabled) {
            // super.getItemCount excludes the loader row, so only the single extra position
            // reaches here; with 20 items, position 20 is type 1.
            if (position >= super.getItemCount()) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public DataBindingViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBindingViewHolder holder;
        // Any type other than 0 gets the loader layout.
        if (viewType == 0) {
            holder = createItemViewHolder(parent, inflater);
        } else {
            ProgressIndicatorBinding binding = android.databinding.DataBindingUtil.inflate(inflater,
                    loaderLayoutRes, parent, false);
            holder = new LoaderItemViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // Position 0 never passes this check, and scrolling back over rows already bound fires
        // nothing.
        if (holder.getAdapterPosition() > lastNotifiedPosition) {
            lastNotifiedPosition = position;
            notifyLoadMoreIfNeeded(holder.getAdapterPosition());
        }
        // Only item rows go through the superclass bind, so the loader row gets no click listener.
        if (getItemViewType(position) == 0) {

            super.onBindViewHolder(holder, position);
        } else {
            holder.bind(loaderItem);
        }
    }


    @Override
    public int getItemCount() {
        return loadMoreEnabled ? super.getItemCount() + 1 : super.getItemCount();
    }

    private void notifyLoadMoreIfNeeded(int position) {
        // The count includes the loader row: with 20 items plus the loader it is 21, and 21 - 7 =
        // 14, so binding position 14 fires. Lists not longer than the threshold never fire.
        if (getItemCount() > getLoadMoreThreshold()) {
            if (position == (getItemCount() - getLoadMoreThreshold())) {
                if (loadMoreListener != null) {
                    loadMoreListener.onIndexSelected(position);
                }
            }
        }

    }


    public void setLoadMoreListener(IndexListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Override this to change the pagination threshold
     *
     */

    protected int getLoadMoreThreshold() {
        return 7;
    }

    /**
     * Creates the view holder for a regular item
     *
     */
    protected abstract DataBindingViewHolder createItemViewHolder(ViewGroup parent,
                                                                  LayoutInflater inflater);

    /**
     * Reset pagination listener so if the set of items changes, new items can be fetched.
     */
    public void resetLoadMore() {
        // Lets the next bind of the threshold position fire again, for example after the list is
        // replaced.
        lastNotifiedPosition = 0;
    }
}
