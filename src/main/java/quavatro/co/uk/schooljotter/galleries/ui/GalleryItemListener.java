/*
 * Adapter click callback that forwards each gallery item click, with its position and binding, to
 * GalleryFragment.onGalleryClicked for the fragment it holds.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class GalleryItemListener implements ItemBinder {
    private final GalleryFragment fragment;

    private GalleryItemListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemBinder create(GalleryFragment fragment) {
        return new GalleryItemListener(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding itemBinding) {
        GalleryFragment.onGalleryClicked(fragment, position, itemBinding);
    }
}
