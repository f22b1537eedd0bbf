/*
 * Supplies an ImageGalleryViewModel by building a new ImageGalleryActivityViewModel from the given
 * Context on every call.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import android.content.Context;

import quavatro.co.uk.schooljotter.galleries.viewmodels.ImageGalleryActivityViewModel;
import quavatro.co.uk.schooljotter.galleries.contracts.ImageGalleryViewModel;

public class GalleryRepositoryModule {

    public ImageGalleryViewModel provideGalleryRepository(Context context) {
        return new ImageGalleryActivityViewModel(context);
    }

}
