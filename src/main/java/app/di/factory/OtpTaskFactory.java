/*
 * Each get() call builds a separate CategorySearchTask from the thread pool executor and the
 * CategoryDataSource its providers return. The module is kept only so that a null module can be
 * rejected. The raw Factory type hands the task back as Object.
 */
package app.di.factory;

import app.domain.tasks.CategoryDataSource;
import app.domain.tasks.CategorySearchTask;

import dagger.internal.Factory;

import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class OtpTaskFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<CategoryDataSource> cacheProvider;

  public OtpTaskFactory(ProvidersModule module,
      Provider<ThreadPoolExecutor> executorProvider, Provider<CategoryDataSource> cacheProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    CategoryDataSource dataSource = cacheProvider.get();
    // throw null raises NullPointerException at this point, after the executor and data source
    // have been obtained.
    if (module == null) {
      throw null;
    }
    CategorySearchTask task = new CategorySearchTask(executor, dataSource);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
