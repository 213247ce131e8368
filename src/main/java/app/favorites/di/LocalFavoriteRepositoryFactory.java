/*
 * Builds a FavoritesLoadUseCase for dependency injection from a ThreadPoolExecutor and a
 * FavoriteRepository, each taken from its Provider at the moment get() runs. A new use case is
 * created on every call, and nothing here caches it, so repeated calls yield separate instances.
 */
package app.favorites.di;

import java.util.concurrent.ThreadPoolExecutor;

import app.favorites.usecase.FavoriteRepository;
import app.favorites.usecase.FavoritesLoadUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalFavoriteRepositoryFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<FavoriteRepository> favoriteRepositoryProvider;

    public LocalFavoriteRepositoryFactory(ProvidersModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public Object get() {
        ProvidersModule module = this.module;
        // Both providers are resolved before the module check, so they still run when get() then
        // fails on a null module.
        ThreadPoolExecutor executor = executorProvider.get();
        FavoriteRepository repository = favoriteRepositoryProvider.get();
        if (module == null) {
            throw null;
        }
        FavoritesLoadUseCase loadUseCase = new FavoritesLoadUseCase(executor, repository);
        Preconditions.checkNotNull(loadUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return loadUseCase;
    }
}
