/*
 * Adapts the app's Preferences to the SyncStore contract used by sync tasks; each method forwards
 * one call to the wrapped storage and adds no caching.
 */
package app.tracking.impl;

import androidx.annotation.NonNull;

import app.data.dao.Preferences;
import app.sync.task.SyncStore;

import java.util.Map;

public class SessionStoreAdapter implements SyncStore {
  public final Preferences storage;

  public SessionStoreAdapter(@NonNull Preferences storage) {
    this.storage = storage;
  }

  @Override
  public Map<String, ?> getAll() {
    return storage.getAllValues();
  }

  @Override
  public boolean isExpired() {
    return storage.isEnabled();
  }

  @Override
  public long getLastSync() {
    return storage.getLastSyncTime();
  }

  @Override
  public void put(@NonNull String key, @NonNull String value) {
    storage.put(key, value);
  }

  @Override
  public void setLastSync(long timestamp) {
    storage.setLastSyncTime(timestamp);
  }
}
