/*
 * Binds one MapsData entry to a map list row by wrapping it in a new MapItemViewModel on every
 * bind.
 */
package quavatro.co.uk.schooljotter.maps.ui.items;

import quavatro.co.uk.jottermodel.Data.Model.MapsData;
import quavatro.co.uk.schooljotter.databinding.MapListItemBinding;
import quavatro.co.uk.schooljotter.general.presentation.ui.viewholders.DataBindingViewHolder;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapItemViewModel;

public class MapItemViewHolder extends DataBindingViewHolder<MapListItemBinding, MapsData> {

    public MapItemViewHolder(MapListItemBinding binding) {
        super(binding);
    }

    @Override
    public void bind(MapsData item) {
        MapItemViewModel mapViewModel = new MapItemViewModel(item);
        ((MapListItemBinding) this.binding).setMapItem(mapViewModel);
        ((MapListItemBinding) this.binding).executePendingBindings();
    }
}
