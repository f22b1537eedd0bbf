/*
 * Supplies gallery list objects: an adapter built from a GalleriesListViewModel's items and loader
 * item view model, and a GalleriesService built from Retrofit and an AnnotationFieldMapper. Both
 * methods return a new instance per call.
 */
package quavatro.co.uk.schooljotter.galleries.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.galleries.services.GalleriesService;
import quavatro.co.uk.schooljotter.galleries.ui.GalleryDashboardAdapter;
import quavatro.co.uk.schooljotter.galleries.viewmodels.GalleriesListViewModel;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public class GalleriesModule {
    GalleryDashboardAdapter provideGalleriesPresenter(GalleriesListViewModel galleriesListViewModel) {
        return new GalleryDashboardAdapter(galleriesListViewModel.items, galleriesListViewModel.getLoaderItemViewModel());
    }

    GalleriesService provideGalleriesService(Retrofit retrofit, AnnotationFieldMapper annotationFieldMapper) {
        return new GalleriesService(retrofit, annotationFieldMapper);
    }
}
