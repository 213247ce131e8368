/*
 * Dagger factory that builds a new AvatarSyncTask on each get from a thread pool and an
 * AvatarSource.
 */
package app.di;

import java.util.concurrent.ThreadPoolExecutor;

import app.locationsync.avatars.AvatarSource;
import app.locationsync.avatars.AvatarSyncTask;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory<AvatarSyncTask> {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<AvatarSource> repositoryProvider;

  public TaskRunnerFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<AvatarSource> repositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers supply their values before the module check; a null module throws
   * NullPointerException and no task is built.
   */
  @Override
  public AvatarSyncTask get() {
    AppModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    AvatarSource source = repositoryProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarSyncTask task = new AvatarSyncTask(executor, source);
    // Constructor results are never null, so this check always succeeds.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
