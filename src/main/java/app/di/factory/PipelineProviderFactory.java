/*
 * Builds a MediaAttachTask from an executor, a store, a loader factory, a MediaListTask, a
 * DetachMediaTask and an analytics tracker. The two task inputs are the types that
 * CodecProviderFactory and StreamProviderFactory build. get resolves the six providers and passes
 * them to the static providePipeline, which checks the module and constructs a new task on each
 * call.
 */
package app.di.factory;

import app.media.detach.MediaAttachTask;
import app.media.detach.MediaListTask;
import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.media.detach.DetachMediaTask;
import app.analytics.AnalyticsTracker;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PipelineProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public final Provider<MediaLoader.Factory> optionsProvider;

  public final Provider<MediaListTask> cacheProvider;

  /**
   * Supplies a DetachMediaTask whatever the field name suggests; ChannelProviderFactory's field of
   * the same name supplies a UserAvatarMediaTask instead.
   */
  public final Provider<DetachMediaTask> readerProvider;

  public final Provider<AnalyticsTracker> loggerProvider;

  public PipelineProviderFactory(AppModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<MediaRepository> storeProvider,
      Provider<MediaLoader.Factory> optionsProvider, Provider<MediaListTask> cacheProvider,
      Provider<DetachMediaTask> readerProvider, Provider<AnalyticsTracker> loggerProvider) {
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
    // All six provider lookups run, left to right, before providePipeline checks the module.
    return providePipeline(module, executorProvider.get(), storeProvider.get(), optionsProvider.get(), cacheProvider.get(), readerProvider.get(), loggerProvider.get());
  }

  public static PipelineProviderFactory create(AppModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<MediaRepository> storeProvider,
      Provider<MediaLoader.Factory> optionsProvider, Provider<MediaListTask> cacheProvider,
      Provider<DetachMediaTask> readerProvider, Provider<AnalyticsTracker> loggerProvider) {
    // Static alternative to the constructor that performs no checks; a null module is only
    // detected when get runs.
    return new PipelineProviderFactory(module, executorProvider, storeProvider, optionsProvider, cacheProvider, readerProvider, loggerProvider);
  }

  public static MediaAttachTask providePipeline(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options,
      MediaListTask cache, DetachMediaTask reader, AnalyticsTracker logger) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    MediaAttachTask task = new MediaAttachTask(executor, store, options, cache, reader, logger);
    // checkNotNull throws a NullPointerException carrying this message if the task is null;
    // otherwise the task is returned unchanged.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
