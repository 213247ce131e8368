/*
 * Builds a MediaStubTask from an executor and a store. get resolves both providers and passes them
 * to the static provideTask, which rejects a null module and constructs a new task on each call;
 * nothing else about the module is read.
 */
package app.di.factory;

import app.media.detach.MediaRepository;
import app.media.detach.MediaStubTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public TaskProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return provideTask(module, executorProvider.get(), storeProvider.get());
  }

  /**
   * Static, so it can run without a factory instance; the only check here is on the module, not on
   * the executor or the store.
   */
  public static MediaStubTask provideTask(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    MediaStubTask task = new MediaStubTask(executor, store);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
