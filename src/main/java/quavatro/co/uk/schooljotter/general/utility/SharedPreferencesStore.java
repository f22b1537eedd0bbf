/*
 * Implements PreferenceStore over the app's default SharedPreferences, which are looked up through
 * the Application singleton on each call. Reads pass their default straight to SharedPreferences,
 * and each write opens its own editor and commits a single key.
 */
package quavatro.co.uk.schooljotter.general.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import quavatro.co.uk.schooljotter.Application;

public class SharedPreferencesStore implements PreferenceStore {
    private Context context;

    public SharedPreferencesStore(Context context){
        this.context = context;
    }

    @Override
    public boolean getBoolean(String key) {
        // An absent key reads as false.
        return getBooleanOrDefault(key, false);
    }

    @Override
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // commit writes synchronously on the calling thread, so a read that follows sees the new
        // value.
        edit().putBoolean(key, value).commit();
    }

    @Override
    public void putInt(String key, int value){

       SharedPreferences.Editor edit = edit();
       edit.putInt(key, value);
       edit.commit();
    }

    @Override
    public void putString(String key, String value) {

        SharedPreferences.Editor edit = edit();
        edit.putString(key, value);
        edit.commit();
    }

    @Override
    public int getInt(String key, int defaultValue){
        // If the key was stored with another type, SharedPreferences throws ClassCastException
        // rather than returning the default.
        return getPreferences().getInt(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue){
        return getPreferences().getString(key, defaultValue);
    }

    @Override
    public boolean contains(String key) {
        return getPreferences().contains(key);
    }

    private SharedPreferences.Editor edit(){
        return getPreferences().edit();
    }

    /**
     * Resolved afresh on every call from Application.getInstance(), so that singleton must exist
     * before any method here runs.
     */
    private SharedPreferences getPreferences(){
        return PreferenceManager.getDefaultSharedPreferences(Application.getInstance().getApplicationContext());
    }
}
