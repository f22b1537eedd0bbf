/*
 * Supplies the news service from Retrofit and the field mapper, and the news adapter from the list
 * view model's items and loader view model.
 */
package quavatro.co.uk.schooljotter.news.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.news.services.NewsService;
import quavatro.co.uk.schooljotter.news.ui.NewsAdapter;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModelImpl;

public class NewsModule {

    NewsService provideNewsService(Retrofit retrofit, AnnotationFieldMapper fieldMapper) {
        // Reached through NewsServiceFactory; the news component caches what it returns.
        return new NewsService(retrofit, fieldMapper);
    }

    /**
     * Hands the view model's own items and loader view model to the adapter.
     */
    NewsAdapter provideNewsAdapter(NewsListViewModelImpl viewModel) {
        return new NewsAdapter(viewModel.items, viewModel.getLoaderItemViewModel());
    }
}
