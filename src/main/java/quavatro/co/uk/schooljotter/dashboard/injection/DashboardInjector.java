/*
 * Entry points that fill in each dashboard fragment's injected members; DaggerDashboardInjector
 * implements both calls with one shared view model provider.
 */
package quavatro.co.uk.schooljotter.dashboard.injection;

import quavatro.co.uk.schooljotter.injection.HorizontalDashboardFragment;
import quavatro.co.uk.schooljotter.injection.TableDashboardFragment;

public interface DashboardInjector {
    void injectHorizontalFragment(HorizontalDashboardFragment fragment);
    void injectTableFragment(TableDashboardFragment fragment);
}
