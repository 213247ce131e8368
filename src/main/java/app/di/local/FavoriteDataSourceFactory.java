/*
 * Builds an EventFavoriteRepository from the Favorite MappingRepository and the ItemDao, both
 * resolved from Providers each time get runs. A new repository is returned per call, provided the
 * AppModule is non-null.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.favorites.dao.ItemDao;
import app.favorites.entity.FavoritesEventEntity;
import d.a.a.j.c.d.q.repository.EventFavoriteRepository;
import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteDataSourceFactory implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Favorite, FavoritesEventEntity>> favoriteRepositoryProvider;
    public final Provider<ItemDao> favoriteDaoProvider;

    public FavoriteDataSourceFactory(AppModule module, Provider<MappingRepository<Favorite, FavoritesEventEntity>> favoriteRepositoryProvider, Provider<ItemDao> favoriteDaoProvider) {
        this.module = module;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
    }

    @Override
    public Object get() {
        MappingRepository<Favorite, FavoritesEventEntity> mappingRepository = this.favoriteRepositoryProvider.get();
        // Both providers run before the module check, so they are invoked even when the module is
        // null.
        ItemDao postDao = this.favoriteDaoProvider.get();
        AppModule appModule = this.module;
        if (appModule != null) {
            // EventFavoriteRepository takes the repository first and the DAO second.
            EventFavoriteRepository eventFavoriteRepository = new EventFavoriteRepository(mappingRepository, postDao);
            Preconditions.checkNotNull(eventFavoriteRepository, "Cannot return null from a non-@Nullable @Provides method");
            return eventFavoriteRepository;
        }
        // A null module ends in a NullPointerException.
        throw null;
    }
}
