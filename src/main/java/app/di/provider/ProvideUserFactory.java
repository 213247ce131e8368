/*
 * Builds a UserLocationSearcher from a LocationSuggestionRepository and an EntityDao of User. Both
 * providers are read on every get() call, repository first and DAO second, and each call returns a
 * new, null-checked searcher as a plain Object.
 */
package app.di.provider;

import app.data.dao.EntityDao;
import app.data.cloud.LocationSuggestionRepository;
import app.search.user.UserLocationSearcher;

import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideUserFactory implements Factory {
    public final ProvidersModule module;
    public final Provider<LocationSuggestionRepository> storeProvider;
    /**
     * Supplies the User-typed DAO passed as the searcher's second argument.
     */
    public final Provider<EntityDao<User>> userProvider;

    public ProvideUserFactory(ProvidersModule module,
                              Provider<LocationSuggestionRepository> storeProvider,
                              Provider<EntityDao<User>> userProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.userProvider = userProvider;
    }

    @Override
    public Object get() {
        UserLocationSearcher searcher = new UserLocationSearcher(storeProvider.get(), userProvider.get());
        Preconditions.checkNotNull(searcher, "Cannot return null from a non-@Nullable @Provides method");
        return searcher;
    }
}
