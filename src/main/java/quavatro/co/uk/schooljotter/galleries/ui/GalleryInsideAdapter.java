/*
 * Paged RecyclerView adapter for the images inside a gallery. The PagedAdapter base class receives
 * the GalleryInsideData collection and the loader item view model. This subclass builds each item
 * view holder by inflating the gallery inside item layout and wrapping the resulting binding in a
 * GalleryInsidePresenter.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.GalleryInsideData;
import quavatro.co.uk.schooljotter.databinding.GalleryInsideItemBinding;
import quavatro.co.uk.schooljotter.galleries.ui.adapter.GalleryInsidePresenter;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;

public class GalleryInsideAdapter extends PagedAdapter<GalleryInsideData> {
    public GalleryInsideAdapter(Collection<GalleryInsideData> data, LoaderItemViewModel loaderViewModel) {
        super(data, loaderViewModel);
    }

    @Override
    protected DataBindingViewHolder createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // The item is inflated without attaching it to the parent, because the RecyclerView adds
        // the view itself.
        GalleryInsideItemBinding binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.gallery_inside_item, parent, false);
        return new GalleryInsidePresenter(binding);
    }
}
