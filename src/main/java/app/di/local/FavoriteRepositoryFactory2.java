/*
 * Each get() draws the favorites DAO and both mappers from their providers and wraps them in a new
 * MappingRepository, so repeated calls return separate repositories. The module is never passed
 * on; it only decides between returning the repository and throwing NullPointerException.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.data.repository.MappingRepository;
import app.favorites.dao.AvatarFavoriteDao;
import app.favorites.entity.FavoriteEntity;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MappingRepository over AvatarFavoriteDao; mapperProvider converts model to entity and
 * reverseMapperProvider converts entity to model.
 */
public final class FavoriteRepositoryFactory2 implements Factory {
    public final Provider<AvatarFavoriteDao> daoProvider;
    public final Provider<ModelMapper<Favorite, FavoriteEntity>> mapperProvider;
    public final AppModule module;
    public final Provider<ModelMapper<FavoriteEntity, Favorite>> reverseMapperProvider;

    public FavoriteRepositoryFactory2(AppModule appModule, Provider<AvatarFavoriteDao> provider, Provider<ModelMapper<Favorite, FavoriteEntity>> provider2, Provider<ModelMapper<FavoriteEntity, Favorite>> provider3) {
        this.module = appModule;
        this.daoProvider = provider;
        this.mapperProvider = provider2;
        this.reverseMapperProvider = provider3;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        AvatarFavoriteDao favoriteDao2 = this.daoProvider.get();
        // Raw ModelMapper types drop the generic parameters, so the compiler cannot catch a swap
        // of the two mappers below; the argument order in the constructor call is all that keeps
        // them in their roles.
        ModelMapper modelMapper = this.mapperProvider.get();
        ModelMapper modelMapper2 = this.reverseMapperProvider.get();
        if (appModule != null) {
            // the repository takes the entity-to-model mapper first
            MappingRepository repository = new MappingRepository<>(favoriteDao2, modelMapper2, modelMapper);
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            return repository;
        }
        throw null;
    }
}
