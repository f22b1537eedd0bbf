/*
 * Load-more callback that hands each selected index to GalleryFragment.onLoadMore for the fragment
 * it holds, which advances the page by one.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import quavatro.co.uk.schooljotter.general.presentation.callback.IndexListener;

final class GalleryPageListener implements IndexListener {
    private final GalleryFragment fragment;

    private GalleryPageListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static IndexListener create(GalleryFragment fragment) {
        return new GalleryPageListener(fragment);
    }

    @Override
    public void onIndexSelected(int index) {
        GalleryFragment.onLoadMore(fragment, index);
    }
}
