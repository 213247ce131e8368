/*
 * Builds an AttachMediaTask from an executor, a store, a loader factory, a MediaListTask, a
 * UserAvatarMediaTask and an analytics tracker. The constructor only keeps the seven inputs. get
 * resolves each dependency provider and hands the results to the static provideChannel, which
 * checks the module and then constructs the task. Each get call constructs a new task.
 */
package app.di.factory;

import app.media.detach.MediaListTask;
import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.media.detach.UserAvatarMediaTask;
import app.media.detach.AttachMediaTask;
import app.analytics.AnalyticsTracker;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public final Provider<MediaLoader.Factory> optionsProvider;

  public final Provider<MediaListTask> cacheProvider;

  public final Provider<UserAvatarMediaTask> readerProvider;

  public final Provider<AnalyticsTracker> loggerProvider;

  public ChannelProviderFactory(AppModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<MediaRepository> storeProvider,
      Provider<MediaLoader.Factory> optionsProvider, Provider<MediaListTask> cacheProvider,
      Provider<UserAvatarMediaTask> readerProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
    this.cacheProvider = cacheProvider;
    this.readerProvider = readerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // All six providers are resolved, left to right, before provideChannel looks at the module, so
    // a null module still lets every dependency lookup run first.
    return provideChannel(module, executorProvider.get(), storeProvider.get(), optionsProvider.get(), cacheProvider.get(), readerProvider.get(), loggerProvider.get());
  }

  /**
   * Static equivalent of calling the constructor; it performs no checks, so a null module is only
   * detected when get runs.
   */
  public static ChannelProviderFactory create(AppModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<MediaRepository> storeProvider,
      Provider<MediaLoader.Factory> optionsProvider, Provider<MediaListTask> cacheProvider,
      Provider<UserAvatarMediaTask> readerProvider, Provider<AnalyticsTracker> loggerProvider) {
    return new ChannelProviderFactory(module, executorProvider, storeProvider, optionsProvider, cacheProvider, readerProvider, loggerProvider);
  }

  /**
   * Callable without a factory instance; the module is only checked for null and is not otherwise
   * used.
   */
  public static AttachMediaTask provideChannel(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options,
      MediaListTask cache, UserAvatarMediaTask reader, AnalyticsTracker logger) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    AttachMediaTask task = new AttachMediaTask(executor, store, options, cache, reader, logger);
    // Dagger's checkNotNull throws a NullPointerException with this message when given null, and
    // otherwise returns the value unchanged.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
