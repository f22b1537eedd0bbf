/*
 * Supplies the OkHttpClient by pulling the interceptor set and hostname verifier from their
 * providers and passing them to NetworkModule.createOkHttpClient. Each get() builds a brand new
 * client with its own connection pool and dispatcher, so whether callers share one client depends
 * on how the result is scoped.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Fetched anew per get(); every element becomes an interceptor on the client, in the set's
   * iteration order.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<HostnameVerifier> hostnameVerifierProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Set<Interceptor>> interceptorsProvider, Provider<HostnameVerifier> hostnameVerifierProvider) {
    assert module != null;
    this.module = module;
    assert interceptorsProvider != null;
    this.interceptorsProvider = interceptorsProvider;
    assert hostnameVerifierProvider != null;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(
        module.createOkHttpClient(interceptorsProvider.get(), hostnameVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Set<Interceptor>> interceptorsProvider, Provider<HostnameVerifier> hostnameVerifierProvider) {
    return new OkHttpClientFactory(module, interceptorsProvider, hostnameVerifierProvider);
  }
}
