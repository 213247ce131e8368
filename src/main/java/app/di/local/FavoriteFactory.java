/*
 * Builds a CauseFavoriteRepository that wraps a mapping repository for Favorite and
 * FavoritesEntity together with a FavoriteDao. FavoriteRepositoryFactory3 produces a mapping
 * repository of that type, though which binding feeds this provider is decided outside this class.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.favorites.dao.FavoriteDao;
import app.favorites.entity.FavoritesEntity;
import d.a.a.j.c.d.q.repository.CauseFavoriteRepository;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteFactory implements Factory {
    public final AppModule module;

    /**
     * Supplies the repository that converts between Favorite models and FavoritesEntity rows.
     */
    public final Provider<MappingRepository<Favorite, FavoritesEntity>> favoriteRepositoryProvider;

    public final Provider<FavoriteDao> favoriteDaoProvider;

    public FavoriteFactory(AppModule module,
                          Provider<MappingRepository<Favorite, FavoritesEntity>> favoriteRepositoryProvider,
                          Provider<FavoriteDao> favoriteDaoProvider) {
        this.module = module;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
    }

    @Override
    public Object get() {
        // Both dependencies are resolved before the module check, so their providers run even if
        // construction then fails.
        MappingRepository<Favorite, FavoritesEntity> favoriteRepository = favoriteRepositoryProvider.get();
        FavoriteDao favoriteDao = favoriteDaoProvider.get();
        if (module == null) {
            throw null;
        }
        // The mapping repository comes first and the DAO second, matching the constructor's
        // parameter order.
        CauseFavoriteRepository repository = new CauseFavoriteRepository(favoriteRepository, favoriteDao);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
