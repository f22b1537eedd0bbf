/*
 * Turns the adapter's load-more callback into MapFragment.loadNextPage for the fragment given at
 * creation, forwarding the index it receives.
 */
package quavatro.co.uk.schooljotter.maps.ui;

import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;

final class MapFragmentPageListener implements IndexListener {

    private final MapFragment fragment;

    private MapFragmentPageListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    public static IndexListener create(MapFragment fragment) {
        return new MapFragmentPageListener(fragment);
    }

    @Override
    public void onIndexSelected(int i) {
        MapFragment.loadNextPage(fragment, i);
    }
}
