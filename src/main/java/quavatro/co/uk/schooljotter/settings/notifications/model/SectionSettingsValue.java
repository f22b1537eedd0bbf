/*
 * Value implementation of SectionSettings with equality and hashing based on the settings map. Its
 * nested builder refuses to build without a map.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.Map;

final class SectionSettingsValue extends SectionSettings {

    /**
     * Kept as given, not copied, so later changes to the map show through.
     */
    private final Map<String, SettingsSection> settings;

    private SectionSettingsValue(Map<String, SettingsSection> settings) {
        this.settings = settings;
    }

    @Override
    public Map<String, SettingsSection> getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return "SectionSettings{"
                + "settings=" + settings
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SectionSettings and compares through getSettings, so a different
        // implementation with an equal map counts as equal.
        if (o instanceof SectionSettings) {
            SectionSettings that = (SectionSettings) o;
            return (this.settings.equals(that.getSettings()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The field's hash is xored in after multiplying by 1000003. With this single field, an
        // empty map gives h = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= settings.hashCode();
        return h;
    }

    static final class SectionSettingsValueBuilder extends SectionSettingsBuilder {
        private Map<String, SettingsSection> settings;

        SectionSettingsValueBuilder() {
        }

        @Override
        public SectionSettingsBuilder settings(Map<String, SettingsSection> settings) {
            this.settings = settings;
            return this;
        }

        @Override
        public SectionSettings build() {
            // Collects the names of unset properties so that one exception lists them all, e.g.
            // Missing required properties: settings.
            String missing = "";
            if (this.settings == null) {
                missing += " settings";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SectionSettingsValue(
                    this.settings);
        }

    }

}
