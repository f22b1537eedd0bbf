/*
 * Builds the AlertApi by handing a RemoteAlertsSource and an AlertsMemoryCache, each taken from
 * its provider, to the static DataModule.provideAlertsRepository. No module instance is held.
 * Nothing is kept between calls, so each get() asks both providers and the module method again.
 */
package quavatro.co.uk.schooljotter.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.alerts.domain.repository.AlertApi;
import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;

public final class AlertsPresenterFactory implements Factory<AlertApi> {
  private final Provider<RemoteAlertsSource> remoteAlertsSourceProvider;
  private final Provider<AlertsMemoryCache> alertsStoreProvider;

  public AlertsPresenterFactory(Provider<RemoteAlertsSource> remoteAlertsSourceProvider, Provider<AlertsMemoryCache> alertsStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert remoteAlertsSourceProvider != null;
    this.remoteAlertsSourceProvider = remoteAlertsSourceProvider;
    assert alertsStoreProvider != null;
    this.alertsStoreProvider = alertsStoreProvider;
  }

  @Override
  public AlertApi get() {
    return createAlertsRepository();
  }

  public AlertApi createAlertsRepository() {
    return Preconditions
        .checkNotNull(DataModule.provideAlertsRepository(remoteAlertsSourceProvider.get(), alertsStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertApi> create(Provider<RemoteAlertsSource> remoteAlertsSourceProvider, Provider<AlertsMemoryCache> alertsStoreProvider) {
    return new AlertsPresenterFactory(remoteAlertsSourceProvider, alertsStoreProvider);
  }

}
