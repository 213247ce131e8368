/*
 * Wraps a SharedPreferences instance behind the PreferenceHelper interface. Primitives are stored
 * directly, while lists and objects are stored as JSON strings written by a new Jackson
 * ObjectMapper on each call. Writes use apply(), which returns before the data reaches disk;
 * clear() uses commit() and blocks instead. The store itself is the SharedPreferences change
 * listener: it registers when a ChangeListener is set and forwards each changed key to that single
 * listener.
 */
package app.client.core.platform.preferences;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.mobile.core.main.util.prefs.PreferenceHelper;

import java.io.IOException;
import java.util.List;

public class PreferencesStore implements PreferenceHelper,
        SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences preferences;
    /**
     * Holds only one listener at a time; setChangeListener replaces it, and it is null until set
     * and after removal.
     */
    public ChangeListener listener;

    public PreferencesStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    @Override
    public String getString(String key, String deafult) {
        // The default comes back only when the key is absent; a key holding another type makes
        // SharedPreferences throw ClassCastException.
        return preferences.getString(key, deafult);
    }

    @Override
    public void clear() {
        preferences.edit()
                .clear()
                .commit();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (listener != null) listener.onPreferenceChanged(key);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean deafult) {
        return preferences.getBoolean(key, deafult);
    }

    @Override
    public int getInt(String key, int deafult) {
        return preferences.getInt(key, deafult);
    }

    @Override
    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    @Override
    public void putDoubleList(String key, List<Double> value) {
        ObjectMapper mapper = new ObjectMapper();

        // If serialization fails, the trace is printed and this initial value is still written
        // under the key.
        String jsonString = "";
        try {
            // For example, [1.5, 2.0] becomes the string [1.5,2.0], and a null list becomes the
            // JSON text null.
            jsonString = mapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        //put in preferences
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, jsonString);
        editor.apply();

    }

    @Override
    public List<Double> getDoubleList(String key) {
        // The null default marks an absent key, which returns null without parsing; a parse
        // failure is printed and also yields null.
        String recoveredJsonString = preferences.getString(key, null);
        List<Double> returnedValue = null;
        if (recoveredJsonString != null) {

            ObjectMapper mapper = new ObjectMapper();
            try {
                returnedValue = mapper.readValue(recoveredJsonString, new DoubleListTypeReference(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return returnedValue;

    }

    @Override
    public void setChangeListener(ChangeListener l) {
        this.listener = l;
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void removeChangeListener(ChangeListener l) {
        // The argument is not compared with the current listener; any call clears it and
        // unregisters the store.
        this.listener = null;
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void putObject(String key, Object Object) throws JsonProcessingException {
        // Serialization errors propagate to the caller, so nothing is written when they occur.
        String jsonObject = new ObjectMapper().writeValueAsString(Object);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, jsonObject);
        editor.apply();
    }

    @Override
    public <T> T getObject(String key, Class<T> classType) throws IOException {
        // An absent key returns null; malformed JSON makes readValue throw IOException to the
        // caller.
        String jsonObject = preferences.getString(key, null);
        if (jsonObject != null) {
            return new ObjectMapper().readValue(jsonObject, classType);
        } else
            return null;
    }

}
