/*
 * Builds a new UserRepositoryAdapter around the user EntityDao from its Provider on each get()
 * call, rejecting a null ReviewModule with a NullPointerException.
 */
package app.di.factories;

import app.data.dao.EntityDao;
import app.review.data.UserRepositoryAdapter;
import dagger.internal.Preconditions;

import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class UserRepositoryAdapterFactory implements Factory<UserRepositoryAdapter> {
    public final ReviewModule module;
    public final Provider<EntityDao<User>> usersProvider;

    public UserRepositoryAdapterFactory(ReviewModule module, Provider<EntityDao<User>> usersProvider) {
        this.module = module;
        this.usersProvider = usersProvider;
    }

    @Override
    public UserRepositoryAdapter get() {
        ReviewModule module = this.module;
        // The DAO provider is called before the module check, so it runs even when the module is
        // null.
        EntityDao<User> users = usersProvider.get();
        // the provider method is inlined; only the module reference is checked
        if (module == null) {
            throw null;
        }
        // Each call wraps whatever DAO the provider returns; whether adapters share one depends on
        // that provider's scope.
        UserRepositoryAdapter adapter = new UserRepositoryAdapter(users);
        Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
