/*
 * Builds map-list collaborators: a MapsService from Retrofit and the field mapper, and a
 * MapsAdapter from a view model's items and loader item view model.
 */
package quavatro.co.uk.schooljotter.maps.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.maps.services.MapsService;
import quavatro.co.uk.schooljotter.maps.ui.MapsAdapter;
import quavatro.co.uk.schooljotter.maps.viewmodels.MapListViewModelImpl;

public class MapsModule {
    MapsAdapter provideMapsAdapter(MapListViewModelImpl viewModel) {
        // Reads items and the loader item at the moment the adapter is built, from whichever view
        // model instance is passed in.
        return new MapsAdapter(viewModel.items, viewModel.getLoaderItemViewModel());
    }

    MapsService provideService(Retrofit retrofit, AnnotationFieldMapper fieldMapper) {
        return new MapsService(retrofit, fieldMapper);
    }
}
