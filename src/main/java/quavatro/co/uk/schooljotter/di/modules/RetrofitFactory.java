/*
 * Assembles a Retrofit from four provided parts: the OkHttpClient, the parsed base URL, the
 * converter factory and the call adapter factory, all handed to RetrofitModule.createRetrofit.
 * Each get() pulls every part again and builds a new Retrofit, so consumers of a Retrofit provider
 * get whatever instance that provider yields.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * Retrofit rejects a base URL whose path does not end in a slash: a path of /api makes
   * createRetrofit throw IllegalArgumentException, while /api/ passes.
   */
  private final Provider<HttpUrl> baseUrlProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public RetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    // Providers are called left to right, so a failure in any of them stops the call before the
    // Retrofit is built; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createRetrofit(clientProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      RetrofitModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> baseUrlProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new RetrofitFactory(module, clientProvider, baseUrlProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }
}
