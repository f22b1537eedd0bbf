/*
 * Dagger Factory that supplies CustomMessagesService by calling CustomMessagesModule with values
 * taken from a Retrofit provider and an AnnotationFieldMapper provider.
 */
package quavatro.co.uk.schooljotter.custommessages.di;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.custommessages.services.CustomMessagesService;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;

public final class CustomMessagesServiceFactory implements dagger.internal.Factory<CustomMessagesService> {
  private final CustomMessagesModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  private final javax.inject.Provider<AnnotationFieldMapper> connectionProvider;

  public CustomMessagesServiceFactory(
      CustomMessagesModule module,
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<AnnotationFieldMapper> connectionProvider) {
    // These asserts only check anything when Java assertions are enabled; otherwise a null
    // argument goes unnoticed until get is called.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public CustomMessagesService get() {
    return createInstance();
  }

  public CustomMessagesService createInstance() {
    // Each call reads both providers again and builds a new service, so results are not cached. A
    // null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCustomMessagesService(retrofitProvider.get(), connectionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerCustomMessagesComponent to wire this factory.
   */
  public static dagger.internal.Factory<CustomMessagesService> create(
      CustomMessagesModule module,
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<AnnotationFieldMapper> connectionProvider) {
    return new CustomMessagesServiceFactory(module, retrofitProvider, connectionProvider);
  }
}
