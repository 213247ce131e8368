package app.favorites.di;

import app.favorites.usecase.FavoriteRepository;
import app.favorites.usecase.ReplaceFavoritesUseCase;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Builds a ReplaceFavoritesUseCase from a ThreadPoolExecutor and the usecase-package
 * FavoriteRepository.
 */
public final class DispatchTaskFactory implements u.b.b {
  public final ProvidersModule module;
  public final y.a.a<ThreadPoolExecutor> executorProvider;
  public final y.a.a<FavoriteRepository> schedulerProvider;

  public DispatchTaskFactory(
      ProvidersModule module, y.a.a<ThreadPoolExecutor> executorProvider,
          y.a.a<FavoriteRepository> schedulerProvider) {
    this.module = module;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
      // Each get() creates a new use case. The executor provider is read first, then the
      // repository provider.
      ThreadPoolExecutor executorService = executorProvider.get();
      FavoriteRepository favoriteScheduler = schedulerProvider.get();
      ReplaceFavoritesUseCase instance2 =
          new ReplaceFavoritesUseCase(executorService, favoriteScheduler);
    t.p.d.a.a.a(instance2, "Cannot return null from a non-@Nullable @Provides method");
    return instance2;
  }

}
