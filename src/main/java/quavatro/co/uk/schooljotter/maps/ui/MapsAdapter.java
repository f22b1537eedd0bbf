/*
 * A paged list adapter for MapsData whose rows are inflated from the map list layout and held by
 * MapItemViewHolder; the items collection and loader view model go straight to the paging base
 * class.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavatro.schooljotter.ballynahinch8802.R;

import java.util.Collection;

import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.databinding.MapListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.adapters.PagedAdapter;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.general.presentation.viewmodels.view.LoaderItemViewModel;
import quavatro.co.uk.schooljotter.maps.ui.items.MapItemViewHolder;

public class MapsAdapter extends PagedAdapter<MapsData> {

    public MapsAdapter(Collection<MapsData> items, LoaderItemViewModel loaderItemViewModel) {
        super(items, loaderItemViewModel);
    }

    @Override
    protected DataBindingViewHolder<MapListItemBinding, MapsData> createItemViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Inflated with the parent for layout parameters but not attached, since the RecyclerView
        // attaches item views itself.
        MapListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.map_list_item, parent, false);
        return new MapItemViewHolder(binding);
    }
}
