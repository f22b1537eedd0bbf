/*
 * Supplies the SettingsApi service by calling createSettingsApi on the held RetrofitApiModule with
 * the Retrofit from its provider.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.settings.data.network.SettingsApi;

public final class SettingsApiFactory implements Factory<SettingsApi> {
  /**
   * Needed because createSettingsApi is an instance method, unlike the static AlertsApi and
   * RegisterApi creators.
   */
  private final RetrofitApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SettingsApiFactory(RetrofitApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApi get() {
    return provideSettingsApi();
  }

  public SettingsApi provideSettingsApi() {
    // A new service proxy is made on every get(); a null would throw NullPointerException.
    return Preconditions.checkNotNull(module.createSettingsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsApi> create(RetrofitApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SettingsApiFactory(module, retrofitProvider);
  }
}
