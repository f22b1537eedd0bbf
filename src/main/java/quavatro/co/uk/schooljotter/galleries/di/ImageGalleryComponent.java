/*
 * Declares the inject call that DaggerImageGalleryComponent implements for ImageGalleryActivity.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import quavatro.co.uk.schooljotter.galleries.ui.ImageGalleryActivity;

public interface ImageGalleryComponent {
    void inject(ImageGalleryActivity imageGalleryActivity);
}
