/*
 * Persists one last-seen integer id per source in a PreferenceStore, deriving the preference key
 * from the source name.
 */
package quavatro.co.uk.schooljotter.general.utility.providers;

import android.content.Context;

import quavatro.co.uk.schooljotter.general.utility.PreferenceStore;
import quavatro.co.uk.schooljotter.general.utility.contracts.LastIdStore;

public class PreferenceLastIdStore implements LastIdStore {
    private Context context;
    private PreferenceStore preferences;

    public PreferenceLastIdStore(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public void saveLastId(String source, int id) {
        String key = buildKey(source);
        preferences.putInt(key, id);
    }

    @Override
    public int getLastId(String source) {
        String key = buildKey(source);
        // Returns 0 when nothing has been saved for this source, so callers cannot tell an unsaved
        // source from a saved id of 0.
        return preferences.getInt(key, 0);
    }

    private String buildKey(String source) {
        // For source "News" the key is "lastNewsId"; a null source formats as "lastnullId".
        return String.format("last%sId", source);
    }
}
