/*
 * Builds a UserAvatarMediaTask from an executor, a store and a loader factory; this is the type
 * that ChannelProviderFactory's readerProvider expects. get resolves the three providers and hands
 * them to the static provideReader, which checks the module and constructs a new task on each
 * call.
 */
package app.di.factory;

import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.media.detach.UserAvatarMediaTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public final Provider<MediaLoader.Factory> optionsProvider;

  public ReaderProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider, Provider<MediaLoader.Factory> optionsProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
  }

  @Override
  public Object get() {
    // Providers are resolved before the module check, so each lookup still happens when the module
    // is null.
    return provideReader(module, executorProvider.get(), storeProvider.get(), optionsProvider.get());
  }

  public static UserAvatarMediaTask provideReader(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Unlike the download and bind tasks, this task receives no analytics tracker.
    UserAvatarMediaTask task = new UserAvatarMediaTask(executor, store, options);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
