/*
 * Supplies the KeyValueInterceptor that NetworkModule.createKeyValueInterceptor builds from the
 * Application given by its provider.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import quavatro.co.uk.schooljotter.Application;

public final class KeyValueInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public KeyValueInterceptorFactory(NetworkModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Interceptor get() {
    return provideKeyValueInterceptor();
  }

  public Interceptor provideKeyValueInterceptor() {
    // The Application is fetched on every get() and its device and school identifiers are read at
    // that moment, so an interceptor built earlier keeps the values getDeviceUuid and getSchoolId
    // returned then.
    return Preconditions.checkNotNull(module.createKeyValueInterceptor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module, Provider<Application> applicationProvider) {
    return new KeyValueInterceptorFactory(module, applicationProvider);
  }
}
