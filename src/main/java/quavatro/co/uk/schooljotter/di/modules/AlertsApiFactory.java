/*
 * Supplies the AlertsApi service by passing the Retrofit instance from its provider to the static
 * RetrofitApiModule.createAlertsApi, so no module instance is held.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;

public final class AlertsApiFactory implements Factory<AlertsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AlertsApiFactory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AlertsApi get() {
    return provideAlertsApi();
  }

  public AlertsApi provideAlertsApi() {
    // Each call asks the Retrofit provider again and has Retrofit create a new service proxy; a
    // null result becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(RetrofitApiModule.createAlertsApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertsApi> create(Provider<Retrofit> retrofitProvider) {
    return new AlertsApiFactory(retrofitProvider);
  }
}
