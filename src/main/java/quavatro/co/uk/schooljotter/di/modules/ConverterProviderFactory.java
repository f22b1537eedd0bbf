/*
 * Supplies Retrofit's converter factory by handing the Gson from its provider to
 * RetrofitModule.createConverterFactory, which wraps it in a GsonConverterFactory, so whichever
 * Gson the provider yields decides how request and response bodies are converted.
 */
package quavatro.co.uk.schooljotter.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class ConverterProviderFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public ConverterProviderFactory(RetrofitModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory();
  }

  public Converter.Factory provideConverterFactory() {
    // Each get() pulls the Gson again and wraps it anew; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.createConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(RetrofitModule module, Provider<Gson> gsonProvider) {
    return new ConverterProviderFactory(module, gsonProvider);
  }
}
