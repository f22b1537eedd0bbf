/*
 * Turns the adapter's item clicks into calls to MapFragment.openItem for the fragment given at
 * creation, passing along the click position and the item's binding.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class MapFragmentItemListener implements ItemBinder {

    private final MapFragment fragment;

    private MapFragmentItemListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemBinder create(MapFragment fragment) {
        return new MapFragmentItemListener(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding d) {
        MapFragment.openItem(fragment, position, d);
    }
}
