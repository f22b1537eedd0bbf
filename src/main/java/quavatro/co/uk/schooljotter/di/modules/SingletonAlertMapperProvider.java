/*
 * Supplies the AlertsData-to-Alert transformer through one shared factory instance, since
 * MapperModule.provideAlertsMapper is static and the factory holds no state.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.alerts.data.entities.AlertsData;
import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

public final class SingletonAlertMapperProvider implements Factory {
  private static final SingletonAlertMapperProvider INSTANCE = new SingletonAlertMapperProvider();

  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    return provideAlertMapper();
  }

  public DataTransformer<AlertsData,Alert> provideAlertMapper() {
    // The factory is shared, but each call still gets a new AlertsDataMapper from the static
    // module method.
    return Preconditions.checkNotNull(MapperModule.provideAlertsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataTransformer<AlertsData,Alert>> create() {
    return INSTANCE;
  }
}
