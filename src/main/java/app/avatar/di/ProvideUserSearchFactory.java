/*
 * Supplies the search gateway built from the user entity cache and the avatar repository, creating
 * a fresh instance per get; no instance is kept between calls.
 */
package app.avatar.di;

import app.avatar.search.impl.AvatarSearchService;

import dagger.internal.Factory;

import app.data.dao.EntityDao;
import app.data.cloud.AvatarRepository;

import javax.inject.Provider;

import mobi.dalmetix.app.domain.models.User;
import dagger.internal.Preconditions;

/**
 * Builds a new AvatarSearchService (the avatar search gateway) from the user cache and the avatar repository on every get.
 */
public final class ProvideUserSearchFactory implements Factory {
    public final AppModule module;
    /**
     * Cache of User entities, passed as the first constructor argument.
     */
    public final Provider<EntityDao<User>> userCacheProvider;
    public final Provider<AvatarRepository> cacheProvider;

    public ProvideUserSearchFactory(AppModule module, Provider<EntityDao<User>> userCacheProvider, Provider<AvatarRepository> cacheProvider) {
        this.module = module;
        this.userCacheProvider = userCacheProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        EntityDao<User> userCache = this.userCacheProvider.get();
        // Both providers run before the module check, so a null module fails only after cache and
        // repository are obtained.
        AvatarRepository cache = this.cacheProvider.get();
        if (module == null) {
            throw null;
        }
        // AvatarSearchService here is the class from the impl package, not the app.avatar.search
        // interface of the same simple name.
        AvatarSearchService userSearch = new AvatarSearchService(userCache, cache);
        Preconditions.checkNotNull(userSearch, "Cannot return null from a non-@Nullable @Provides method");
        return userSearch;
    }
}
