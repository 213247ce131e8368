package app.favorites.di;

import app.favorites.usecase.FavoriteRepository;
import app.favorites.usecase.SaveFavoriteWithEntityUseCase;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Builds a SaveFavoriteWithEntityUseCase from a ThreadPoolExecutor and the FavoriteRepository from
 * the usecase package, not the repository package.
 */
public final class ExecutorTaskFactory implements u.b.b {
  public final ProvidersModule module;
  public final y.a.a<ThreadPoolExecutor> executorProvider;
  public final y.a.a<FavoriteRepository> schedulerProvider;

  public ExecutorTaskFactory(
      ProvidersModule module, y.a.a<ThreadPoolExecutor> executorProvider,
          y.a.a<FavoriteRepository> schedulerProvider) {
    this.module = module;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
      // Each get() creates a new use case. The executor provider is queried before the repository
      // provider.
      ThreadPoolExecutor executorService = executorProvider.get();
      FavoriteRepository favoriteScheduler = schedulerProvider.get();
      SaveFavoriteWithEntityUseCase instance2 = new SaveFavoriteWithEntityUseCase(
              executorService, favoriteScheduler);
    t.p.d.a.a.a(instance2, "Cannot return null from a non-@Nullable @Provides method");
    return instance2;
  }

}
