/*
 * Builds a MappingRepository for favorites from the favorite DAO and two mappers, one from domain
 * Favorite to FavoriteEntity and one back. All the work happens inline in get(), which resolves
 * the three providers, checks the module, then constructs a new repository on each call.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.entity.FavoriteEntity;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Favorite;
import dagger.internal.Preconditions;

public final class FavoriteRepositoryFactory implements Factory<MappingRepository<Favorite, FavoriteEntity>> {
    public final AppModule module;
    public final Provider<AvatarFavoriteDao> favoriteDaoProvider;
    public final Provider<ModelMapper<Favorite, FavoriteEntity>> favoriteConverterProvider;
    public final Provider<ModelMapper<FavoriteEntity, Favorite>> favoriteEntityConverterProvider;

    public FavoriteRepositoryFactory(final AppModule module, final Provider<AvatarFavoriteDao> favoriteDaoProvider, final Provider<ModelMapper<Favorite, FavoriteEntity>> favoriteConverterProvider, final Provider<ModelMapper<FavoriteEntity, Favorite>> favoriteEntityConverterProvider) {
        this.module = module;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.favoriteConverterProvider = favoriteConverterProvider;
        this.favoriteEntityConverterProvider = favoriteEntityConverterProvider;
    }

    @Override
    public MappingRepository<Favorite, FavoriteEntity> get() {
        // All three providers are queried before the module check, so they run even when the
        // module is null and the call throws.
        AvatarFavoriteDao favoriteDao = favoriteDaoProvider.get();
        ModelMapper<Favorite, FavoriteEntity> favoriteConverter = favoriteConverterProvider.get();
        ModelMapper<FavoriteEntity, Favorite> favoriteEntityConverter = favoriteEntityConverterProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Constructor order is DAO, entity-to-domain mapper, domain-to-entity mapper, the same
        // order the avatar and phone repository factories use.
        MappingRepository<Favorite, FavoriteEntity> repository = new MappingRepository<>(favoriteDao, favoriteEntityConverter, favoriteConverter);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
