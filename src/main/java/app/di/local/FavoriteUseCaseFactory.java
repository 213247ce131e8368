/*
 * Combines the favorites MappingRepository with the favorite DAO into a new
 * AvatarFavoriteRepository on each get() call, taking both from providers.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.entity.FavoriteEntity;
import d.a.a.j.c.d.q.repository.AvatarFavoriteRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Favorite;
import dagger.internal.Preconditions;

public final class FavoriteUseCaseFactory implements Factory<AvatarFavoriteRepository> {
    public final AppModule module;
    public final Provider<MappingRepository<Favorite, FavoriteEntity>> favoriteRepositoryProvider;
    public final Provider<AvatarFavoriteDao> favoriteDaoProvider;

    public FavoriteUseCaseFactory(final AppModule module, final Provider<MappingRepository<Favorite, FavoriteEntity>> favoriteRepositoryProvider, final Provider<AvatarFavoriteDao> favoriteDaoProvider) {
        this.module = module;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
    }

    @Override
    public AvatarFavoriteRepository get() {
        // Both providers are resolved before the module check, so a null module still lets them
        // run before the NullPointerException is thrown.
        MappingRepository<Favorite, FavoriteEntity> favoriteRepository = favoriteRepositoryProvider.get();
        AvatarFavoriteDao favoriteDao = favoriteDaoProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // The repository comes first and the DAO second; their types differ, so the compiler
        // rejects a swapped call.
        AvatarFavoriteRepository repository = new AvatarFavoriteRepository(favoriteRepository, favoriteDao);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
