/*
 * Paged RecyclerView adapter for the gallery dashboard. The PagedAdapter base class receives the
 * data collection and the loader item view model. This subclass supplies each item view holder by
 * inflating the gallery dashboard item layout and wrapping the resulting binding in a
 * GalleryDashboardPresenter.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.GalleryDashboardData;
import quavatro.co.uk.schooljotter.databinding.GalleryDashboardItemBinding;
import quavatro.co.uk.schooljotter.galleries.ui.adapter.GalleryDashboardPresenter;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class GalleryDashboardAdapter extends PagedAdapter<GalleryDashboardData> {
    public GalleryDashboardAdapter(Collection<GalleryDashboardData> data, LoaderItemViewModel loaderViewModel) {
        super(data, loaderViewModel);
    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        GalleryDashboardItemBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.gallery_dashboard_item, parent, false);
        return new GalleryDashboardPresenter(binding);
    }
}
