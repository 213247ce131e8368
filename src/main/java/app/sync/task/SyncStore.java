/*
 * Contract for a key/value store of sync data that also keeps a last-sync timestamp and an
 * isExpired check, which UserSyncTask reads before syncing.
 */
package app.sync.task;

import androidx.annotation.NonNull;

import java.util.Map;

public interface SyncStore {

    Map<String, ?> getAll();

    void setLastSync(long ts);

    void put(@NonNull String key, @NonNull String value);

    boolean isExpired();

    long getLastSync();
}
