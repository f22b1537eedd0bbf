/*
 * Plain construction methods that the generated factories call to build the newsletter service and
 * the adapter.
 */
package quavatro.co.uk.schooljotter.newsletters.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.newsletters.services.NewsletterService;
import quavatro.co.uk.schooljotter.newsletters.ui.NewsletterAdapter;
import quavatro.co.uk.schooljotter.newsletters.viewmodel.NewsletterListViewModel;

public class NewsletterModule {


    NewsletterService provideNewsletterService(Retrofit retrofit, AnnotationFieldMapper fieldMapper) {

        return new NewsletterService(retrofit, fieldMapper);
    }


    NewsletterAdapter provideNewsletterAdapter(NewsletterListViewModel list) {
        // Passes the view model's items field itself, not a copy made here, together with its
        // loader item view model.
        return new NewsletterAdapter(list.items, list.getLoaderItemViewModel());
    }

}
