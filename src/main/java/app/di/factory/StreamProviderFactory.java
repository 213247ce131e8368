/*
 * Builds a DetachMediaTask from an executor and a store; this is the type PipelineProviderFactory
 * takes through its readerProvider. get resolves both providers and passes them to the static
 * provideStream, which checks the module and then constructs a new task on each call.
 */
package app.di.factory;

import app.media.detach.DetachMediaTask;
import app.media.detach.MediaRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StreamProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public StreamProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Both lookups complete before provideStream checks the module.
    return provideStream(module, executorProvider.get(), storeProvider.get());
  }

  public static DetachMediaTask provideStream(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    DetachMediaTask task = new DetachMediaTask(executor, store);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
