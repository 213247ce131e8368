/*
 * Builds an EntityMediaBindTask from an executor, a store, a loader factory and an analytics
 * tracker, the same inputs JobProviderFactory uses for its MediaDownloadTask. get resolves the
 * four providers in order and hands them to the static provideWorker, which checks the module and
 * constructs a new task per call.
 */
package app.di.factory;

import app.media.detach.EntityMediaBindTask;
import app.media.detach.MediaLoader;
import app.media.detach.MediaRepository;
import app.analytics.AnalyticsTracker;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerProviderFactory implements Factory {
  public final AppModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<MediaRepository> storeProvider;

  public final Provider<MediaLoader.Factory> optionsProvider;

  public final Provider<AnalyticsTracker> loggerProvider;

  public WorkerProviderFactory(AppModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<MediaRepository> storeProvider,
      Provider<MediaLoader.Factory> optionsProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.storeProvider = storeProvider;
    this.optionsProvider = optionsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    // Provider lookups complete before provideWorker checks the module.
    return provideWorker(module, executorProvider.get(), storeProvider.get(), optionsProvider.get(), loggerProvider.get());
  }

  public static EntityMediaBindTask provideWorker(AppModule module,
      ThreadPoolExecutor executor, MediaRepository store, MediaLoader.Factory options,
      AnalyticsTracker logger) {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    // Arguments follow the constructor's order: executor, store, options, logger.
    EntityMediaBindTask task = new EntityMediaBindTask(executor, store, options, logger);
    // checkNotNull throws a NullPointerException with this message on null; otherwise the task is
    // returned as built.
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
