/*
 * Dagger-style factory that turns an EntityDao of User into a UserQuery. The UserQuery is
 * app.data.repository.UserRepositoryImpl, a different class from the one in
 * app.user.repository.impl. get reads the DAO provider on each call and passes the DAO to the
 * static provide method, which throws NullPointerException for a null module.
 */
package app.user.di;

import app.avatar.query.UserQuery;
import app.data.dao.EntityDao;
import app.data.repository.UserRepositoryImpl;
import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCacheFactory implements Factory {

    public final UserModule module;
    public final Provider<EntityDao<User>> dataProvider;

    public UserCacheFactory(UserModule module, Provider<EntityDao<User>> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static UserQuery provideUserCache(UserModule module, EntityDao<User> data) {
        if (module == null) {
            throw new NullPointerException();
        }
        UserQuery instance = new UserRepositoryImpl(data);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public UserQuery get() {
        return provideUserCache(module, dataProvider.get());
    }
}
