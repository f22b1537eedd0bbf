/*
 * Adapter click callback that forwards each item click, with its position and binding, to
 * GalleryDetailsFragment.onImageClicked for the fragment it was created with.
 */
package quavatro.co.uk.schooljotter.galleries.ui;

import android.databinding.ViewDataBinding;

import quavatro.co.uk.schooljotter.general.presentation.callback.ItemBinder;

final class GalleryDetailsItemListener implements ItemBinder {
    private final GalleryDetailsFragment fragment;

    private GalleryDetailsItemListener(GalleryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static ItemBinder create(GalleryDetailsFragment fragment) {
        return new GalleryDetailsItemListener(fragment);
    }

    @Override
    public void onItemClick(int position, ViewDataBinding itemBinding) {
        GalleryDetailsFragment.onImageClicked(fragment, position, itemBinding);
    }
}
