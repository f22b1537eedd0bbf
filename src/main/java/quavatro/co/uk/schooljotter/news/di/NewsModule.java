package quavatro.co.uk.schooljotter.news.di;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.news.services.NewsService;
import quavatro.co.uk.schooljotter.news.ui.NewsAdapter;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModelImpl;

/**
 * Stateless, so DaggerNewsComponent creates one when none is supplied.
 */
public class NewsModule {

    NewsService provideNewsService(Retrofit retrofit, AnnotationFieldMapper connectionManager) {
        return new NewsService(retrofit, connectionManager);
    }

    /**
     * Hands the repository's own items and loader view model to the adapter.
     */
    NewsAdapter provideNewsViewModel(NewsListViewModelImpl repository) {
        return new NewsAdapter(repository.items, repository.getLoaderItemViewModel());
    }
}
