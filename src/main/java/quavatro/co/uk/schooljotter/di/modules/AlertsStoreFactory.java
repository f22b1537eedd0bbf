/*
 * Supplies the AlertsMemoryCache from the static, argument-free
 * DataModule.provideAlertsMemoryCache.
 */
package quavatro.co.uk.schooljotter.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import quavatro.co.uk.schooljotter.alerts.data.source.AlertsMemoryCache;

public final class AlertsStoreFactory implements Factory<AlertsMemoryCache> {
  /**
   * The factory has no state, so create() hands out this one shared instance; each get() still
   * calls the module method again.
   */
  private static final AlertsStoreFactory INSTANCE = new AlertsStoreFactory();

  @Override
  public AlertsMemoryCache get() {
    return createAlertsStore();
  }

  public AlertsMemoryCache createAlertsStore() {
    return Preconditions.checkNotNull(DataModule.provideAlertsMemoryCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertsMemoryCache> create() {
    return INSTANCE;
  }

}
