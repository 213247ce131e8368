/*
 * Dagger factory that assembles a UserSyncTask from an executor, a UserSource and a SyncStore,
 * each pulled from its own provider.
 */
package app.tracking.di;

import app.sync.task.SyncStore;
import app.sync.task.UserSource;
import app.sync.task.UserSyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SyncServiceFactory implements Factory {
  public final SyncApiModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<UserSource> repoProvider;

  public final Provider<SyncStore> storeProvider;

  public SyncServiceFactory(SyncApiModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<UserSource> repoProvider,
      Provider<SyncStore> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.repoProvider = repoProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Each get call queries all three providers in this order and returns a new task; whether the
    // parts are shared depends on how those providers are scoped.
    UserSyncTask task = new UserSyncTask(executorProvider.get(), repoProvider.get(), storeProvider.get());
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
