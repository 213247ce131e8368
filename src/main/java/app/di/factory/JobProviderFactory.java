/*
 * Builds a MediaDownloadTask from an executor, a store, a loader factory and an analytics tracker.
 * get resolves the four providers in that order and hands them to the static provideJob, which
 * checks the module and then constructs a new task per call. There is no static create method, so
 * instances come from the constructor.
 */
package app.di.factory;

import app.media.detach.MediaDownloadTask;
import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.analytics.AnalyticsTracker;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JobProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public final Provider<MediaLoader.Factory> optionsProvider;

  public final Provider<AnalyticsTracker> loggerProvider;

  public JobProviderFactory(AppModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaRepository> storeProvider, Provider<MediaLoader.Factory> optionsProvider,
      Provider<AnalyticsTracker> loggerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // Provider lookups run before the module check, so a provider that throws surfaces before a
    // null module does.
    return provideJob(module, executorProvider.get(), storeProvider.get(), optionsProvider.get(), loggerProvider.get());
  }

  public static MediaDownloadTask provideJob(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options,
      AnalyticsTracker logger) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    MediaDownloadTask task = new MediaDownloadTask(executor, store, options, logger);
    // Dagger's checkNotNull throws, with this message, only when given null.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
