/*
 * Declares the single inject entry point that fills a GalleryDetailsActivity's dependencies.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import quavatro.co.uk.schooljotter.galleries.ui.GalleryDetailsActivity;

/**
 * Gallery Details component
 */
public interface GalleryDetailsComponent {
    void inject(GalleryDetailsActivity activity);
}
