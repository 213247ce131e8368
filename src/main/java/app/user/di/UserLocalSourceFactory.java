/*
 * Dagger-style factory that builds a ProfileUserFetcher from an executor and a UserQuery. On each
 * call, get resolves both providers and passes them to the static provide method.
 * UserRepositoryImpl uses the result to execute single-user fetches, to build a Single, and to
 * read the fetcher's userQuery for synchronous and live user lists.
 */
package app.user.di;

import app.avatar.query.ProfileUserFetcher;
import app.avatar.query.UserQuery;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLocalSourceFactory implements Factory {

    public final UserModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<UserQuery> userCacheProvider;

    public UserLocalSourceFactory(UserModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<UserQuery> userCacheProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.userCacheProvider = userCacheProvider;
    }

    public static ProfileUserFetcher provideUserLocalSource(UserModule module, ThreadPoolExecutor executor, UserQuery userCache) {
        // A null module throws NullPointerException before the fetcher is built.
        if (module == null) {
            throw new NullPointerException();
        }
        ProfileUserFetcher instance = new ProfileUserFetcher(executor, userCache);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public ProfileUserFetcher get() {
        return provideUserLocalSource(module, executorProvider.get(),
                userCacheProvider.get());
    }
}
