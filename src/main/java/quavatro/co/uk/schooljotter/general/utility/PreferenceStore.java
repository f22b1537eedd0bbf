/*
 * Key-value access to persisted settings for booleans, ints and strings. All getters except
 * getBoolean take a default for keys that are absent.
 */
package quavatro.co.uk.schooljotter.general.utility;

public interface PreferenceStore {

    /**
     * A missing key reads as false.
     */
    boolean getBoolean(String key);

    boolean getBooleanOrDefault(String key, boolean defaultValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putString(String key, String value);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    boolean contains(String key);
}
