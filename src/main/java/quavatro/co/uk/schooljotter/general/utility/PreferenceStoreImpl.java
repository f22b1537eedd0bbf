/*
 * Implements the store on the app-wide default SharedPreferences, fetched anew for each call.
 * Writes go through apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a put sees the new value.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import quavatro.co.uk.schooljotter.Application;

public class PreferenceStoreImpl implements PreferenceStore {

    private Context context;

    public PreferenceStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean getBoolean(String key)
    {
        // Delegates with false as the default, so a missing key and a stored false look the same.
        // Use contains to tell them apart.
        return getBooleanOrDefault(key, false);
    }


    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value)
    {
        // apply does not report failure, and the write may not yet be on disk when this returns.
        getEditor().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value)
    {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void putString(String key, String value)
    {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public boolean contains(String key) {
        return getPreferences().contains(key);
    }

    private SharedPreferences.Editor getEditor()
    {
        return getPreferences().edit();
    }

    private SharedPreferences getPreferences() {
        // Application.getInstance() must already be set before any read or write.
        return PreferenceManager.getDefaultSharedPreferences(Application.getInstance().getApplicationContext());
    }
}
