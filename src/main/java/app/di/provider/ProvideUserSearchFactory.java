/*
 * Builds a SearchDelegate from three dependencies: a CategoryRepository from the cloud package, an
 * EntityDao of User and a CategoryCache. Each get() call reads all three providers, constructs a
 * new delegate and null-checks it before returning it as a plain Object.
 */
package app.di.provider;

import app.data.dao.CategoryCache;
import app.data.dao.EntityDao;
import app.data.cloud.CategoryRepository;
import app.search.user.SearchDelegate;

import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserSearchFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<CategoryRepository> dataProvider;
    public final Provider<EntityDao<User>> userProvider;
    public final Provider<CategoryCache> storeProvider;

    public ProvideUserSearchFactory(ProvidersModule module,
                                    Provider<CategoryRepository> dataProvider,
                                    Provider<EntityDao<User>> userProvider,
                                    Provider<CategoryCache> storeProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        // Positions are repository, then User DAO, then cache, each read from its provider now
        // rather than at construction.
        SearchDelegate delegate = new SearchDelegate(
                this.dataProvider.get(),
                this.userProvider.get(),
                this.storeProvider.get());
        Preconditions.checkNotNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}
