/*
 * Supplies the HostnameVerifier for the HTTP client by calling
 * NetworkModule.createHostnameVerifier on the held module, which returns OkHttp's shared
 * OkHostnameVerifier instance.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.HostnameVerifier;

public final class HostnameVerifierFactory implements Factory<HostnameVerifier> {
  private final NetworkModule module;

  public HostnameVerifierFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HostnameVerifier get() {
    return provideHostnameVerifier();
  }

  public HostnameVerifier provideHostnameVerifier() {
    // Every get() therefore yields that same shared instance; a null would throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.createHostnameVerifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HostnameVerifier> create(NetworkModule module) {
    return new HostnameVerifierFactory(module);
  }
}
