/*
 * Supplies gallery detail objects: a GalleryDetailsService made from Retrofit and an
 * AnnotationFieldMapper, and a GalleryInsideAdapter made from a GalleryDetailsListViewModel's
 * items and its loader item view model. Each call creates a new instance.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.galleries.services.GalleryDetailsService;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryInsideAdapter;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleryDetailsListViewModel;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public class GalleryDetailsModule {
    GalleryDetailsService provideGalleryDetailsService(Retrofit retrofit, AnnotationFieldMapper annotationFieldMapper) {
        return new GalleryDetailsService(retrofit, annotationFieldMapper);
    }

    GalleryInsideAdapter provideGalleryDetailsPresenter(GalleryDetailsListViewModel galleryDetailsListViewModel) {
        return new GalleryInsideAdapter(galleryDetailsListViewModel.items, galleryDetailsListViewModel.getLoaderItemViewModel());
    }
}
