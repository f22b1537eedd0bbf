package quavatro.co.uk.schooljotter.general.data.repository.datasource;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;

/**
 * Keeps the last downloaded id per section in the preferences, under the same "last" + section +
 * "Id" key that PreferenceLastIdStore reads for the sections request.
 */
public class LastDownloadedIdStore {

    private final PreferenceStore preferences;

    public LastDownloadedIdStore(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public void setLastDownloadedId(String section, int id) {
        preferences.putInt(buildKey(section), id);
    }

    private String buildKey(String section) {
        return String.format("last%sId", section);
    }
}
