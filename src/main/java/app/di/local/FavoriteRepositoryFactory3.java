/*
 * Creates a MappingRepository for Favorite and FavoritesEntity from a FavoriteDao and two mappers,
 * one for each direction. Each get call takes the DAO and both mappers from their providers, then
 * builds a new repository from them.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.favorites.dao.FavoriteDao;
import app.favorites.entity.FavoritesEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Code for Favorite Repository
 */
public final class FavoriteRepositoryFactory3 implements Factory {
    public final AppModule module;

    public final Provider<FavoriteDao> favoriteDaoProvider;

    public final Provider<ModelMapper<Favorite, FavoritesEntity>> toEntityProvider;

    public final Provider<ModelMapper<FavoritesEntity, Favorite>> toModelProvider;

    public FavoriteRepositoryFactory3(AppModule module,
                                     Provider<FavoriteDao> favoriteDaoProvider,
                                     Provider<ModelMapper<Favorite, FavoritesEntity>> toEntityProvider,
                                     Provider<ModelMapper<FavoritesEntity, Favorite>> toModelProvider) {
        this.module = module;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.toEntityProvider = toEntityProvider;
        this.toModelProvider = toModelProvider;
    }

    @Override
    public Object get() {
        // All three providers are read before the module check, so they run even when module is
        // null.
        FavoriteDao dao = favoriteDaoProvider.get();
        ModelMapper<Favorite, FavoritesEntity> toEntity = toEntityProvider.get();
        ModelMapper<FavoritesEntity, Favorite> toModel = toModelProvider.get();
        if (module == null) {
            throw null;
        }
        // The constructor takes toModel before toEntity, the reverse of the order in which the
        // providers are declared and read, so keep this argument order when editing.
        MappingRepository<Favorite, FavoritesEntity> repository = new MappingRepository<>(dao, toModel, toEntity);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
