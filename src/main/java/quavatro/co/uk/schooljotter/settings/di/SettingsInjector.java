/*
 * Contract for injecting settings dependencies into a SettingsFragment.
 */
package quavatro.co.uk.schooljotter.settings.di;

import quavatro.co.uk.schooljotter.settings.view.SettingsFragment;

public interface SettingsInjector {
    void injectMembers(SettingsFragment fragment);
}
