/*
 * Builds an AllFavoritesUseCase for dependency injection, passing it an executor and a
 * FavoriteRepository taken from their Providers on each get() call. Nothing is cached, so every
 * call yields a separate use case that shares whatever instances the providers hand back.
 */
package app.favorites.di;

import java.util.concurrent.ThreadPoolExecutor;

import app.favorites.usecase.AllFavoritesUseCase;
import app.favorites.usecase.FavoriteRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteFavoriteRepositoryFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<FavoriteRepository> favoriteRepositoryProvider;

    public RemoteFavoriteRepositoryFactory(ProvidersModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    @Override
    public Object get() {
        ProvidersModule module = this.module;
        // Providers are queried before the null-module check, so a null module still triggers both
        // lookups and then a NullPointerException.
        ThreadPoolExecutor executor = executorProvider.get();
        FavoriteRepository repository = favoriteRepositoryProvider.get();
        if (module == null) {
            throw null;
        }
        AllFavoritesUseCase allFavoritesUseCase = new AllFavoritesUseCase(executor, repository);
        Preconditions.checkNotNull(allFavoritesUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return allFavoritesUseCase;
    }
}
