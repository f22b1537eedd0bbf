/*
 * Contract the full-screen image pager reads: once handleIntent has run, it supplies the image
 * URLs for the pages and the page to open first.
 */
package quavatro.co.uk.schooljotter.galleries.contracts;

import android.content.Intent;

import java.util.List;

import quavatro.co.uk.schooljotter.general.presentation.viewmodels.AttachableViewModel;

public interface ImageGalleryViewModel extends AttachableViewModel {
    List<String> getImageUrls();

    int getCurrentPosition();

    void handleIntent(Intent intent);
}
