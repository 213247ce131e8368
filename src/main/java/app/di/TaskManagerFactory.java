/*
 * Dagger factory that builds a new AvatarLoadTask on each get from a thread pool and an
 * AvatarSource.
 */
package app.di;

import java.util.concurrent.ThreadPoolExecutor;

import app.locationsync.avatars.AvatarLoadTask;
import app.locationsync.avatars.AvatarSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class TaskManagerFactory implements Factory<AvatarLoadTask> {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<AvatarSource> taskRepositoryProvider;

  public TaskManagerFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<AvatarSource> taskRepositoryProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  /**
   * The executor and source providers are asked first; only then is the module checked, throwing
   * NullPointerException when it is null.
   */
  @Override
  public AvatarLoadTask get() {
    AppModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    AvatarSource source = taskRepositoryProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarLoadTask task = new AvatarLoadTask(executor, source);
    // A freshly constructed task can never be null, so this guard always passes.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
