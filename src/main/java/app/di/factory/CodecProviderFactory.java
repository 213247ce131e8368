/*
 * Builds a MediaListTask from an executor and a store. get resolves both providers and passes them
 * to the static provideCodec, which checks the module before constructing a new task on each call.
 * There is no static create method, so instances come from the constructor.
 */
package app.di.factory;

import app.media.detach.MediaListTask;
import app.media.detach.MediaRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodecProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public CodecProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Both providers are resolved before the module check inside provideCodec runs.
    return provideCodec(module, executorProvider.get(), storeProvider.get());
  }

  public static MediaListTask provideCodec(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    MediaListTask task = new MediaListTask(executor, store);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
