/*
 * Builds the RemoteAlertsSource by passing three values to the static
 * DataModule.provideAlertsRemoteSource: the alerts network API, the AnnotationFieldMapper, and the
 * DataTransformer from AlertsData to Alert. Each value is fetched from its provider in that
 * argument order on every get(). No result is cached here, so repeat calls build the source again
 * unless the providers or the module return shared objects.
 */
package quavatro.co.uk.schooljotter.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.data.network.AlertsApi;
import quavatro.co.uk.schooljotter.alerts.data.source.RemoteAlertsSource;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.data.connection.AnnotationFieldMapper;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

public final class AlertsRepositoryFactory implements Factory<RemoteAlertsSource> {
  private final Provider<AlertsApi> alertsApiProvider;
  private final Provider<AnnotationFieldMapper> connectionProvider;
  private final Provider<DataTransformer<AlertsData, Alert>> converterProvider;

  public AlertsRepositoryFactory(Provider<AlertsApi> alertsApiProvider, Provider<AnnotationFieldMapper> connectionProvider, Provider<DataTransformer<AlertsData, Alert>> converterProvider) {
    assert alertsApiProvider != null;
    this.alertsApiProvider = alertsApiProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public RemoteAlertsSource get() {
    return createAlertsRemoteSource();
  }

  public RemoteAlertsSource createAlertsRemoteSource() {
    // Preconditions.checkNotNull turns a null from provideAlertsRemoteSource into a
    // NullPointerException carrying the message below, so null is not handed to callers.
    return Preconditions
        .checkNotNull(DataModule.provideAlertsRemoteSource(alertsApiProvider.get(), connectionProvider.get(), converterProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the three providers without calling them, so nothing is
   * built until get().
   */
  public static Factory<RemoteAlertsSource> create(Provider<AlertsApi> alertsApiProvider, Provider<AnnotationFieldMapper> connectionProvider, Provider<DataTransformer<AlertsData, Alert>> converterProvider) {
    return new AlertsRepositoryFactory(alertsApiProvider, connectionProvider, converterProvider);
  }

}
