/*
 * Declares one inject entry point, filling a GalleryDetailsFragment's dependencies.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsFragment;

public interface GalleryListComponent {
    void inject(GalleryDetailsFragment galleryDetailsFragment);

}
