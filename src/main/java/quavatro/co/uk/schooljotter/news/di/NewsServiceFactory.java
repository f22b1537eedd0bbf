/*
 * Produces a NewsService by asking the module each time, with Retrofit and the field mapper taken
 * fresh from their providers on every get. It does no caching itself; the news component wraps it
 * in DoubleCheck, so there the service is built only once.
 */
package quavatro.co.uk.schooljotter.news.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.news.services.NewsService;

public final class NewsServiceFactory implements Factory<NewsService> {
  private final NewsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnnotationFieldMapper> connectionProvider;

  public NewsServiceFactory(
      NewsModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored as
    // is.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public NewsService get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNewsService(retrofitProvider.get(), connectionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsService> create(
      NewsModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    // Static entry point used by the component, equivalent to calling the constructor.
    return new NewsServiceFactory(module, retrofitProvider, connectionProvider);
  }
}
