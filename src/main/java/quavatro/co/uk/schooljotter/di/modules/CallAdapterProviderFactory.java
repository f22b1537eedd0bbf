/*
 * Supplies Retrofit's call adapter factory from RetrofitModule.createCallAdapterFactory, which
 * returns the RxJava 2 adapter that RetrofitModule.createRetrofit can add to its builder.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class CallAdapterProviderFactory implements Factory<CallAdapter.Factory> {
  private final RetrofitModule module;

  public CallAdapterProviderFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory();
  }

  public CallAdapter.Factory provideCallAdapterFactory() {
    // A new adapter factory is made on every get(); a null one would throw NullPointerException.
    return Preconditions.checkNotNull(module.createCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(RetrofitModule module) {
    return new CallAdapterProviderFactory(module);
  }
}
