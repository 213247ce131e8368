package app.data.dao;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Preferences - a key value store
 */
public interface Preferences {
    /**
     * Checks if preferences are enabled
     *
     * @return <code>true</code> if enabled
     */
    boolean isEnabled();

    /**
     * Updates the last synced time
     *
     * @param time the last sync time
     */
    void setLastSyncTime(final long time);

    /**
     * Gets the last synced time
     *
     * @return the last synced time
     */
    long getLastSyncTime();

    /**
     * Puts a key value pair
     *
     * @param key   the key
     * @param value the value
     */
    void put(@NonNull final String key, @NonNull final String value);

    /**
     * Get all values item as a map
     *
     * @return the data
     */
    Map<String, ?> getAllValues();
}
