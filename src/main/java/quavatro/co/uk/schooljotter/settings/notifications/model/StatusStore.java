/*
 * Mutable map from section key to that section's status, filled through setStatus and read by
 * ApplyCategoryStatusFunction.
 */
package quavatro.co.uk.schooljotter.settings.notifications.model;

import java.util.HashMap;
import java.util.Map;

public class StatusStore {
    private Map<String, SingleSectionStatus> statuses;

    public StatusStore() {
        statuses = new HashMap<>();
    }

    public SingleSectionStatus getStatus(String key) {
        // Returns null for a key with no stored status.
        return statuses.get(key);
    }

    public void setStatus(String key, SingleSectionStatus status) {
        // A later status for the same key replaces the earlier one.
        statuses.put(key, status);
    }
}
