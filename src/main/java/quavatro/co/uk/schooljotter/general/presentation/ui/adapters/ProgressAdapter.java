package quavatro.co.uk.schooljotter.general.presentation.ui.adapters;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import io.reactivex.Observable;

import java.util.List;

import quavatro.co.uk.schooljotter.databinding.ProgressIndicatorBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.LoaderItemViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

/**
 * Decorates an existing adapter with an extra view at the end,
 * which displays an indeterminate progress bar
 *
 */

public class ProgressAdapter<T> extends DiffAdapter {

    /**
     * All diffing, item access and load-more events go to this delegate, so the trailing loader
     * row never takes part in a diff.
     */
    private DiffAdapter<T, DataBindingViewHolder> delegate;
    private LoaderItemViewModel loaderViewModel;

    public ProgressAdapter(DiffAdapter<T, DataBindingViewHolder> delegate, LoaderItemViewModel vm) {
        this.delegate = delegate;
        this.loaderViewModel = vm;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    /**
     * View type 1 gets the progress row and every other type is built by the delegate, so the
     * delegate's own view types must avoid 1.
     */
    public DataBindingViewHolder createViewHolderForType(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBindingViewHolder holder;
        if (viewType == 1) {
            ProgressIndicatorBinding binding = android.databinding.DataBindingUtil.inflate(inflater,
                    R.layout.row_progress_indicator, parent, false);
            holder = new LoaderItemViewHolder(binding);
        } else {
            holder = delegate.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        // The loader row is picked by position, not by holder class, so getItemViewType must
        // return 1 only for the index after the delegate's items.
        if (getItemViewType(position) == 1) {
            holder.bind(loaderViewModel);
        } else {
            delegate.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // With no delegate items the loader row is left out too, so an empty list shows nothing.
        if (delegate.getItemCount() == 0) {
            return 0;  //what's the point of showing progress if there's nothing there?
        } else {
            return delegate.getItemCount() + 1;  //return delegate count + extra item for progress
        }
    }

    @Override
    protected boolean areItemsSame(Object oldItem, Object newItem) {
        // These casts are unchecked; items of the wrong type fail only inside the delegate.
        return delegate.areItemsSame((T)  oldItem, (T) newItem);
    }

    @Override
    protected boolean areContentsEqual(Object oldItem, Object newItem) {
        return delegate.areContentsEqual((T) oldItem, (T) newItem);
    }

    public int getItemViewType(int position) {
        // Positions from the delegate's count upward are the loader row: with 5 items, positions 0
        // to 4 return the delegate's own view type and position 5 returns 1.
        if (position >= delegate.getItemCount()) {
            return 1;
        } else {
            return delegate.getItemViewType(position);
        }
    }

    @Override
    public DiffUtil.DiffResult calculateDiff(List list) {
        return delegate.calculateDiff(list);
    }

    @Override
    public List<T> getItems() {
        return delegate.getItems();
    }

    @Override
    public void setItems(List items) {
        delegate.setItems(items);
    }

    public Observable<Integer> loadMoreEvents() {
        return delegate.loadMoreEvents();
    }
}
