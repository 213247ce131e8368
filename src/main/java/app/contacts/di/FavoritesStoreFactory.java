/*
 * A Dagger factory that wraps the Favorite EntityDao from its provider in a new FavoriteRepository
 * on each get() call.
 */
package app.contacts.di;

import app.data.dao.EntityDao;
import app.group.data.FavoriteRepository;

import mobi.dalmetix.app.domain.models.Favorite;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesStoreFactory implements Factory {

    public final ContactsModule module;
    public final Provider<EntityDao<Favorite>> favoritesSourceProvider;

    public FavoritesStoreFactory(
            ContactsModule module, Provider<EntityDao<Favorite>> favoritesSourceProvider) {
        this.module = module;
        this.favoritesSourceProvider = favoritesSourceProvider;
    }

    @Override
    public Object get() {
        EntityDao<Favorite> favoritesSource = favoritesSourceProvider.get();
        // The repository gets whichever DAO instance the provider returns for this call.
        FavoriteRepository repository = new FavoriteRepository(favoritesSource);
        // The value was just constructed, so this null check always passes.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
