package app.di.factory;

import app.media.detach.MediaAttachTask;
import app.media.detach.MediaListTask;
import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.media.detach.DetachMediaTask;
import app.analytics.AnalyticsTracker;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Builds a new MediaAttachTask on every get(). Here readerProvider supplies a DetachMediaTask and
 * cacheProvider a MediaListTask, so follow the declared types rather than the field names when
 * wiring.
 */
public final class PipelineProviderFactory implements u.b.b {
  public final AppModule module;

  public final y.a.a<ThreadPoolExecutor> executorProvider;

  public final y.a.a<MediaRepository> storeProvider;

  public final y.a.a<MediaLoader.Factory> optionsProvider;

  public final y.a.a<MediaListTask> cacheProvider;

  public final y.a.a<DetachMediaTask> readerProvider;

  public final y.a.a<AnalyticsTracker> loggerProvider;

  public PipelineProviderFactory(AppModule module,
      y.a.a<ThreadPoolExecutor> executorProvider, y.a.a<MediaRepository> storeProvider,
      y.a.a<MediaLoader.Factory> optionsProvider, y.a.a<MediaListTask> cacheProvider,
      y.a.a<DetachMediaTask> readerProvider, y.a.a<AnalyticsTracker> loggerProvider) {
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
    // All six providers are queried, in declaration order, before the module null check.
    return providePipeline(module, executorProvider.get(), storeProvider.get(), optionsProvider.get(), cacheProvider.get(), readerProvider.get(), loggerProvider.get());
  }

  public static PipelineProviderFactory create(AppModule module,
      y.a.a<ThreadPoolExecutor> executorProvider, y.a.a<MediaRepository> storeProvider,
      y.a.a<MediaLoader.Factory> optionsProvider, y.a.a<MediaListTask> cacheProvider,
      y.a.a<DetachMediaTask> readerProvider, y.a.a<AnalyticsTracker> loggerProvider) {
    // Equivalent to the constructor: it stores the providers themselves, so no value is fetched
    // until get() is called.
    return new PipelineProviderFactory(module, executorProvider, storeProvider, optionsProvider, cacheProvider, readerProvider, loggerProvider);
  }

  public static MediaAttachTask providePipeline(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options,
      MediaListTask cache, DetachMediaTask reader, AnalyticsTracker logger) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // The constructor takes its arguments in the order executor, store, options, cache, reader,
    // logger.
    MediaAttachTask task = new MediaAttachTask(executor, store, options, cache, reader, logger);
    t.p.d.a.a.a(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
