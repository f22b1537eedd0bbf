/*
 * Supplies the Alert to AlertItemViewModel mapper by delegating to
 * AlertsModule.provideAlertMapper, which takes no dependencies, so the module is the only thing
 * held.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import quavatro.co.uk.schooljotter.alerts.model.Alert;
import quavatro.co.uk.schooljotter.alerts.viewmodels.AlertItemViewModel;
import quavatro.co.uk.schooljotter.general.data.mapper.DataTransformer;

public final class AlertStoreFactory implements Factory<DataTransformer<Alert, AlertItemViewModel>> {
  private final AlertsModule module;

  public AlertStoreFactory(AlertsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataTransformer<Alert, AlertItemViewModel> get() {
    // Each call yields a new AlertMapper from the module; a null return would throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAlertMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataTransformer<Alert, AlertItemViewModel>> forModule(AlertsModule module) {
    return new AlertStoreFactory(module);
  }
}
