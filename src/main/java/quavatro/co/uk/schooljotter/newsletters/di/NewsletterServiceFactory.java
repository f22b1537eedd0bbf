/*
 * Dagger factory that builds a NewsletterService through NewsletterModule from a Retrofit instance
 * and an AnnotationFieldMapper, each taken from its own provider.
 */
package quavatro.co.uk.schooljotter.newsletters.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.newsletters.services.NewsletterService;

public final class NewsletterServiceFactory implements Factory<NewsletterService> {
  private final NewsletterModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnnotationFieldMapper> connectionHelperProvider;

  public NewsletterServiceFactory(NewsletterModule module, Provider<Retrofit> retrofitProvider, Provider<AnnotationFieldMapper> connectionHelperProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert connectionHelperProvider != null;
    this.connectionHelperProvider = connectionHelperProvider;
  }

  @Override
  public NewsletterService get() {  
    // Both providers are asked on every get(), and a new service is built each time; caching comes
    // from the DoubleCheck wrapper in DaggerNewsletterComponent. The providers' get() calls may
    // throw if the parent component returns null, and a null service throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideNewsletterService(retrofitProvider.get(), connectionHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsletterService> create(NewsletterModule module, Provider<Retrofit> retrofitProvider, Provider<AnnotationFieldMapper> connectionHelperProvider) {  
    return new NewsletterServiceFactory(module, retrofitProvider, connectionHelperProvider);
  }
}
