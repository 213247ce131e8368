/*
 * Dagger factory whose get builds a new SyncSchedulerImpl around the DataSyncTask its provider
 * supplies, so each call yields a fresh scheduler.
 */
package app.tracking.di;

import app.sync.scheduler.SyncSchedulerImpl;
import app.sync.task.DataSyncTask;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory {
  public final SyncApiModule module;

  public final Provider<DataSyncTask> repoProvider;

  public ApiClientFactory(SyncApiModule module, Provider<DataSyncTask> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Object get() {
    SyncSchedulerImpl scheduler = new SyncSchedulerImpl(repoProvider.get());
    // A constructor never yields null, so this check always passes.
    Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}
