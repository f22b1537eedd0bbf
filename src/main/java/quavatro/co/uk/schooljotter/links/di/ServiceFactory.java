/*
 * Produces a LinksService on each get() by reading a Retrofit and an AnnotationFieldMapper from
 * its providers and passing them to LinksModule.provideLinksService. It caches nothing itself;
 * DaggerLinksComponent wraps it in DoubleCheck so each component gets a single service.
 */
package quavatro.co.uk.schooljotter.links.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.links.services.LinksService;

public final class ServiceFactory implements Factory<LinksService> {
  private final LinksModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the AnnotationFieldMapper, which becomes the second argument to provideLinksService.
   */
  private final Provider<AnnotationFieldMapper> connectionProvider;

  public ServiceFactory(
      LinksModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise, null providers are
    // stored and fail later, inside get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public LinksService get() {
    // Both providers are read on every call. A null service throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideLinksService(retrofitProvider.get(), connectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinksService> create(
      LinksModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    return new ServiceFactory(module, retrofitProvider, connectionProvider);
  }
}
