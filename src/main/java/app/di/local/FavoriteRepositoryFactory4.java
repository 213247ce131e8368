/*
 * Builds the MappingRepository for favorites from an ItemDao plus mappers between Favorite and
 * FavoritesEventEntity in both directions, all obtained from Providers on every get call. The
 * result is a new repository per call, guarded by a non-null AppModule.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.favorites.dao.ItemDao;
import app.favorites.entity.FavoritesEventEntity;
import app.mapping.ModelMapper;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteRepositoryFactory4 implements Factory {
    public final AppModule module;
    public final Provider<ItemDao> favoriteDaoProvider;
    public final Provider<ModelMapper<Favorite, FavoritesEventEntity>> favoriteToEntityMapperProvider;
    public final Provider<ModelMapper<FavoritesEventEntity, Favorite>> entityToFavoriteMapperProvider;

    public FavoriteRepositoryFactory4(AppModule module, Provider<ItemDao> favoriteDaoProvider, Provider<ModelMapper<Favorite, FavoritesEventEntity>> favoriteToEntityMapperProvider, Provider<ModelMapper<FavoritesEventEntity, Favorite>> entityToFavoriteMapperProvider) {
        this.module = module;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.favoriteToEntityMapperProvider = favoriteToEntityMapperProvider;
        this.entityToFavoriteMapperProvider = entityToFavoriteMapperProvider;
    }

    @Override
    public Object get() {
        ItemDao postDao = this.favoriteDaoProvider.get();
        // The domain-to-entity mapper is fetched first, and both mappers are kept raw, so the
        // compiler will not catch them being passed in the wrong slot.
        ModelMapper modelMapper = this.favoriteToEntityMapperProvider.get();
        ModelMapper modelMapper2 = this.entityToFavoriteMapperProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // The constructor wants DAO, then entity-to-domain, then domain-to-entity, so
            // modelMapper2 goes before modelMapper; the category and notification repositories use
            // the same order.
            MappingRepository mappingRepository = new MappingRepository(postDao, modelMapper2, modelMapper);
            Preconditions.checkNotNull(mappingRepository, "Cannot return null from a non-@Nullable @Provides method");
            return mappingRepository;
        }
        throw null;
    }
}
