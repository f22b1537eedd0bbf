/*
 * Supplies the row views for the paged news list. The PagedAdapter base receives the item
 * collection and the loader view model, and this subclass only inflates a news row and wraps its
 * binding in a NewsDetailPresenter view holder.
 */
package quavatro.co.uk.schooljotter.news.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.NewsData;
import quavatro.co.uk.schooljotter.databinding.NewsListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.news.ui.detail.NewsDetailPresenter;

/**
 * Adapter for representing news item on view.
 */
public class NewsAdapter extends PagedAdapter<NewsData> {
    public NewsAdapter(Collection<NewsData> collection, LoaderItemViewModel viewModel) {
        super(collection, viewModel);
    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToParent is false because the RecyclerView adds the row view to itself when the
        // holder is used.
        NewsListItemBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.news_list_item, parent, false);
        return new NewsDetailPresenter(binding);
    }
}
