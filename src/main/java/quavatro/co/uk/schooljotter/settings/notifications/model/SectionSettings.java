/*
 * Abstract value type holding the settings sections keyed by display name. Its builder returns the
 * package-private SectionSettingsValue implementation.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.Map;

public abstract class SectionSettings {

    public abstract Map<String, SettingsSection> getSettings();

    public static SectionSettingsBuilder builder() {
        return new SectionSettingsValue.SectionSettingsValueBuilder();
    }

    public static abstract class SectionSettingsBuilder {

        public abstract SectionSettingsBuilder settings(Map<String, SettingsSection> settings);

        public abstract SectionSettings build();
    }
}
