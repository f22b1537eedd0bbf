/*
 * Holds the construction logic for the links service and adapter that ServiceFactory and
 * AdapterFactory call. It keeps no state, so the default instance made by the component builder
 * serves every call.
 */
package quavatro.co.uk.schooljotter.links.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.links.ui.LinksAdapter;
import quavatro.co.uk.schooljotter.links.presentation.LinksListViewModel;
import quavatro.co.uk.schooljotter.links.services.LinksService;

public class LinksModule {
    LinksService provideLinksService(Retrofit retrofit, AnnotationFieldMapper fieldMapper) {
        return new LinksService(retrofit, fieldMapper);
    }

    /**
     * Passes the view model's items field and loader state, which ties the adapter's data to that
     * particular view model instance.
     */
    LinksAdapter provideAdapter(LinksListViewModel viewModel) {
        return new LinksAdapter(viewModel.items, viewModel.getLoaderItemViewModel());
    }
}
