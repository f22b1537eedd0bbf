/*
 * Displays links in a paged list. PagedAdapter receives the items collection and loader item state
 * and handles the rest. This subclass only creates the holder for an ordinary item, inflating
 * row_link and wrapping it in a LinkViewHolder.
 */
package quavatro.co.uk.schooljotter.links.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.LinksModel;
import quavatro.co.uk.schooljotter.databinding.RowLinkBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class LinksAdapter extends PagedAdapter<LinksModel> {

    public LinksAdapter(Collection<LinksModel> dataSet, LoaderItemViewModel loaderItemState) {
        super(dataSet, loaderItemState);
    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToParent is false because the RecyclerView adds the row itself; attaching here as
        // well would give the view two parents.
        RowLinkBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_link, parent, false);
        return new LinkViewHolder(binding);
    }

}
