package app.mobile.core.main.util.prefs;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.List;

/**
 * The app's settings (SharedPreferences file "mobi.dalmetix.app.prefs"), implemented by
 * app.client.core.platform.preferences.PreferencesStore. Keys are the numbered "pref_N" names; a
 * double list (such as the last chosen location "pref_16", longitude then latitude) is kept as JSON.
 * The default methods are the other names the code reads and writes the same values under.
 */
public interface PreferenceHelper {

    /** Told the key of each setting that changes. */
    interface ChangeListener {
        void onPreferenceChanged(String key);
    }

    interface Listener extends ChangeListener {
    }

    void putString(String key, String value);

    String getString(String key, String defaultValue);

    void clear();

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    void putDoubleList(String key, List<Double> value);

    /** Null when the key is absent or its value cannot be read. */
    List<Double> getDoubleList(String key);

    void setChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);

    void putObject(String key, Object value) throws JsonProcessingException;

    <T> T getObject(String key, Class<T> type) throws IOException;

    default void setString(String key, String value) {
        putString(key, value);
    }

    default void saveString(String key, String value) {
        putString(key, value);
    }

    default void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    default void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    default boolean get(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    default void saveCoordinates(String key, List<Double> coordinates) {
        putDoubleList(key, coordinates);
    }

    default void setCoordinates(String key, List<Double> coordinates) {
        putDoubleList(key, coordinates);
    }

    default void saveDoubles(String key, List<Double> values) {
        putDoubleList(key, values);
    }

    default List<Double> getCoordinates(String key) {
        return getDoubleList(key);
    }

    default List<Double> loadCoordinates(String key) {
        return getDoubleList(key);
    }

    default List<Double> getDoubles(String key) {
        return getDoubleList(key);
    }

    default List<Double> getLocationPreference(String key) {
        return getDoubleList(key);
    }

    default void addListener(ChangeListener listener) {
        setChangeListener(listener);
    }

    default void setListener(ChangeListener listener) {
        setChangeListener(listener);
    }
}
