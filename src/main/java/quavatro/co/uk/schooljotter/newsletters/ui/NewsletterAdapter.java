/*
 * Paged list adapter for newsletters. The item collection and the loader view model go to
 * PagedAdapter, and each item row is inflated from newsletter_item and wrapped in a
 * NewsletterPresenter.
 */
package quavatro.co.uk.schooljotter.newsletters.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.NewsletterData;
import quavatro.co.uk.schooljotter.databinding.NewsletterItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.newsletters.presentation.NewsletterPresenter;

public class NewsletterAdapter extends PagedAdapter<NewsletterData> {

    public NewsletterAdapter(Collection<NewsletterData> items, LoaderItemViewModel loaderItemViewModel) {
        super(items, loaderItemViewModel);

    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent,
                                                         LayoutInflater layoutInflater) {

        // The parent supplies layout parameters, but attachToParent is false because the
        // RecyclerView adds the row itself. Attaching it here as well would give the view a parent
        // twice.
        NewsletterItemBinding itemBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.newsletter_item, parent, false);
        return new NewsletterPresenter(itemBinding);
    }

}
