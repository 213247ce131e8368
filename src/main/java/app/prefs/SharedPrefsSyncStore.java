/*
 * Stores string settings in SharedPreferences and tracks whether they changed since the last sync,
 * keeping two bookkeeping timestamps in the same file. put and writeValue stamp the write time,
 * setLastSyncTime stamps the sync time, and isEnabled compares the two, while getAllValues hides
 * both stamps from callers. Every method is synchronized on the instance and commits
 * synchronously.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.data.dao.Preferences;

import java.util.HashMap;
import java.util.Map;

public class SharedPrefsSyncStore implements Preferences {
    private static final String KEY_LAST_WRITE_TIME = "last_write_time";
    private static final String KEY_LAST_SYNC_TIME = "last_sync_time";
    public final SharedPreferences preferences;

    public SharedPrefsSyncStore(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public synchronized void put(@NonNull String key, @NonNull String value) {
        String s = preferences.getString(key, null);
        // An unchanged value is not rewritten, so saving the same setting again does not move the
        // write time and mark the store as changed.
        if (s == null || !s.equals(value)) {
            writeValue(key, value);
        }
    }

    public synchronized void writeValue(@NonNull String key,
                                        @NonNull String value) {
        // commit writes the value and its timestamp together in one edit and blocks until they are
        // saved.
        preferences.edit()
                .putString(key, value)
                .putLong(KEY_LAST_WRITE_TIME, System.currentTimeMillis())
                .commit();
    }

    @Override
    public synchronized long getLastSyncTime() {
        return preferences.getLong(KEY_LAST_SYNC_TIME, 0L);
    }

    @Override
    public synchronized Map<String, ?> getAllValues() {
        // Copies the map so that removing the two timestamps leaves the stored preferences
        // untouched.
        Map<String, Object> values = new HashMap<>(preferences.getAll());
        values.remove(KEY_LAST_WRITE_TIME);
        values.remove(KEY_LAST_SYNC_TIME);
        return values;
    }

    // True when a value was written after the last sync.
    @Override
    public synchronized boolean isEnabled() {
        // Example: a write at 5000 after a sync at 4000 gives true; setLastSyncTime(5000) then
        // gives false, because equal times do not count.
        return preferences.getLong(KEY_LAST_WRITE_TIME, 0) >
                preferences.getLong(KEY_LAST_SYNC_TIME, 0);
    }

    @Override
    public synchronized void setLastSyncTime(long syncTime) {
        preferences.edit().putLong(KEY_LAST_SYNC_TIME, syncTime).commit();
    }
}
