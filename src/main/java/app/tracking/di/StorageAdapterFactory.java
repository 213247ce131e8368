/*
 * Dagger factory whose get wraps the Preferences from its provider in a new SessionStoreAdapter,
 * so sync code sees app preferences through the SyncStore contract.
 */
package app.tracking.di;

import app.data.dao.Preferences;
import app.tracking.impl.SessionStoreAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StorageAdapterFactory implements Factory {
  public final SyncApiModule module;

  public final Provider<Preferences> storageProvider;

  public StorageAdapterFactory(SyncApiModule module, Provider<Preferences> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    SessionStoreAdapter adapter = new SessionStoreAdapter(storageProvider.get());
    // This passes every time, since a constructor result cannot be null.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
