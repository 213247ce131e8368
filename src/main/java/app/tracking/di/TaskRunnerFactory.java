/*
 * Dagger factory that builds a DataSyncTask from a thread pool and a SyncStore taken from its
 * providers; ApiClientFactory wraps such a task in a scheduler.
 */
package app.tracking.di;

import app.sync.task.DataSyncTask;
import app.sync.task.SyncStore;

import java.util.concurrent.ThreadPoolExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory {
  public final SyncApiModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<SyncStore> storeProvider;

  public TaskRunnerFactory(SyncApiModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<SyncStore> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each call gives a new task, and the null check cannot fail because a constructor never
    // returns null.
    DataSyncTask task = new DataSyncTask(executorProvider.get(), storeProvider.get());
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
