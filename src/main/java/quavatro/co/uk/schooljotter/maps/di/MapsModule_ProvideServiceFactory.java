/*
 * Adapts MapsModule.provideService to a Factory. Each get() pulls a Retrofit and an
 * AnnotationFieldMapper from their providers and asks the module for a new MapsService. The
 * factory keeps nothing between calls, so a single shared service exists only when the component
 * wraps it in a memoizing provider.
 */
package quavatro.co.uk.schooljotter.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.maps.services.MapsService;

public final class MapsModule_ProvideServiceFactory implements Factory<MapsService> {
  private final MapsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AnnotationFieldMapper> connectionProvider;

  @Override
  public MapsService get() {
    return provideService();
  }

  public MapsModule_ProvideServiceFactory(
      MapsModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    // Asserts run only with assertions enabled, so normally null providers are accepted and fail
    // on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  public MapsService provideService() {
    // Both providers are queried on every call, before the module runs; a null service throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideService(retrofitProvider.get(), connectionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapsService> create(
      MapsModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<AnnotationFieldMapper> connectionProvider) {
    return new MapsModule_ProvideServiceFactory(module, retrofitProvider, connectionProvider);
  }
}
