/*
 * Dagger-style factory that puts together a ProfileAvatarsFetcher from an executor, a UserQuery
 * and an AvatarQuery. On each call, get resolves the three providers in argument order and passes
 * them to the static provide method. UserRepositoryImpl reads this fetcher's userQuery for live
 * user lists and asks the fetcher for filtered avatars.
 */
package app.user.di;

import app.avatar.query.AvatarQuery;
import app.avatar.query.ProfileAvatarsFetcher;
import app.avatar.query.UserQuery;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteDataSourceFactory implements Factory {
    public final UserModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<UserQuery> userCacheProvider;
    public final Provider<AvatarQuery> userDataSourceProvider;

    public RemoteDataSourceFactory(UserModule module,
                                   Provider<ThreadPoolExecutor> executorProvider,
                                   Provider<UserQuery> userCacheProvider,
                                   Provider<AvatarQuery> userDataSourceProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.userCacheProvider = userCacheProvider;
        this.userDataSourceProvider = userDataSourceProvider;
    }

    public static ProfileAvatarsFetcher provideRemoteDataSource(UserModule module,
                                                                ThreadPoolExecutor executor,
                                                                UserQuery userCache,
                                                                AvatarQuery userDataSource) {
        // The module is never read here. It is only checked, so a null module throws
        // NullPointerException before anything is built.
        if (module == null) {
            throw new NullPointerException();
        }
        ProfileAvatarsFetcher instance = new ProfileAvatarsFetcher(executor, userCache,
                userDataSource);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public ProfileAvatarsFetcher get() {
        // Each call builds a new fetcher. Whether the executor and query objects are shared
        // between calls depends on the providers.
        return provideRemoteDataSource(module, executorProvider.get(),
                userCacheProvider.get(), userDataSourceProvider.get());
    }
}
