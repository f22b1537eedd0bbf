/*
 * Contract for filling an AlertsFragment's injected fields from a built component.
 */
package quavatro.co.uk.schooljotter.alerts.di;

import quavatro.co.uk.schooljotter.alerts.ui.AlertsFragment;

public interface AlertsInjector {
    void inject(AlertsFragment alertsFragment);
}
