/*
 * Supplies the logging interceptor from NetworkModule.createLoggingInterceptor on the held module;
 * that method takes no inputs, so no providers are needed.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class LoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor();
  }

  public Interceptor provideLoggingInterceptor() {
    // A new LoggingInterceptor is created on every get(), and a null would throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.createLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }
}
