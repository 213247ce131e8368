/*
 * Builds an UnimplementedMediaTask from an executor and a store. get resolves both providers and
 * hands them to the static provideParser, which rejects a null module and then constructs a new
 * task on every call.
 */
package app.di.factory;

import app.media.detach.MediaRepository;
import app.media.detach.UnimplementedMediaTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParserProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public ParserProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // The executor and store are fetched before the module check runs.
    return provideParser(module, executorProvider.get(), storeProvider.get());
  }

  /**
   * Static, so it can be called without a factory instance; the module serves only as a null
   * check.
   */
  public static UnimplementedMediaTask provideParser(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    UnimplementedMediaTask task = new UnimplementedMediaTask(executor, store);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
