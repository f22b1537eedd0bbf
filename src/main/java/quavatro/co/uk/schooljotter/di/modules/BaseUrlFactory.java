/*
 * Supplies the parsed base HttpUrl by calling RetrofitModule.parseBaseUrl on the module it holds.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

public final class BaseUrlFactory implements Factory<HttpUrl> {
  private final RetrofitModule module;

  public BaseUrlFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return provideBaseUrl();
  }

  public HttpUrl provideBaseUrl() {
    // HttpUrl.parse returns null for a malformed string, for instance one lacking an http or https
    // scheme, so a bad configured URL fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.parseBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpUrl> create(RetrofitModule module) {
    return new BaseUrlFactory(module);
  }
}
