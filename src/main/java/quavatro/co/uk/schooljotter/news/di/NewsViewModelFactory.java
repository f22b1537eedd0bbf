/*
 * Produces a NewsAdapter on each get by passing the view model from its provider to the module.
 * When that provider is cached, as in the news component, every adapter is built from the same
 * view model.
 */
package quavatro.co.uk.schooljotter.news.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import quavatro.co.uk.schooljotter.news.ui.NewsAdapter;
import quavatro.co.uk.schooljotter.news.viewmodels.NewsListViewModelImpl;

public final class NewsViewModelFactory implements Factory<NewsAdapter> {
  private final NewsModule module;

  private final Provider<NewsListViewModelImpl> newsRepositoryProvider;

  public NewsViewModelFactory(
      NewsModule module,
      Provider<NewsListViewModelImpl> newsRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert newsRepositoryProvider != null;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsAdapter get() {
    // A null adapter from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(newsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(
      NewsModule module,
      Provider<NewsListViewModelImpl> newsRepositoryProvider) {
    return new NewsViewModelFactory(module, newsRepositoryProvider);
  }
}
