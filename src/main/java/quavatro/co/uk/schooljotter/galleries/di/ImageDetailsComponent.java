/*
 * Declares one inject entry point, filling a GalleryFragment's dependencies.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import quavatro.co.uk.schooljotter.galleries.ui.GalleryFragment;

public interface ImageDetailsComponent {
    void inject(GalleryFragment galleryFragment);
}
