/*
 * Builds a new ReplaceFavoritesUseCase on each get() call from a ThreadPoolExecutor and a
 * FavoriteRepository, both resolved from their Providers every time.
 */
package app.favorites.di;

import app.favorites.usecase.FavoriteRepository;
import app.favorites.usecase.ReplaceFavoritesUseCase;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchTaskFactory implements Factory {
  public final ProvidersModule module;
  public final Provider<ThreadPoolExecutor> executorProvider;
  /**
   * Supplies the usecase-package FavoriteRepository, not the repository-package interface of the
   * same simple name.
   */
  public final Provider<FavoriteRepository> schedulerProvider;

  public DispatchTaskFactory(
      ProvidersModule module, Provider<ThreadPoolExecutor> executorProvider,
          Provider<FavoriteRepository> schedulerProvider) {
    this.module = module;
      this.executorProvider = executorProvider;
      this.schedulerProvider = schedulerProvider;
  }

  /**
   * Returns Object since Factory is implemented raw; the result is always a new
   * ReplaceFavoritesUseCase, with the executor resolved before the repository.
   */
  @Override
  public Object get() {
      ThreadPoolExecutor executorService = executorProvider.get();
      FavoriteRepository favoriteScheduler = schedulerProvider.get();
      ReplaceFavoritesUseCase instance2 =
          new ReplaceFavoritesUseCase(executorService, favoriteScheduler);
    Preconditions.checkNotNull(instance2, "Cannot return null from a non-@Nullable @Provides method");
    return instance2;
  }

}
