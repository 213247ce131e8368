/*
 * Dagger-style factory that joins the user, avatar and stats fetchers into
 * app.user.repository.impl.UserRepositoryImpl and returns it as the UserRepository interface. On
 * each call, get resolves the three providers in constructor order. The provider types match what
 * UserLocalSourceFactory, RemoteDataSourceFactory and SyncSourceFactory produce.
 */
package app.user.di;

import app.avatar.query.DbStatsFetcher;
import app.avatar.query.ProfileAvatarsFetcher;
import app.avatar.query.ProfileUserFetcher;
import app.user.repository.UserRepository;
import app.user.repository.impl.UserRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory {
    public final UserModule module;
    public final Provider<ProfileUserFetcher> localProvider;
    public final Provider<ProfileAvatarsFetcher> remoteProvider;
    public final Provider<DbStatsFetcher> statsProvider;

    public UserRepositoryFactory(UserModule module,
                                 Provider<ProfileUserFetcher> localProvider,
                                 Provider<ProfileAvatarsFetcher> remoteProvider,
                                 Provider<DbStatsFetcher> statsProvider) {
        this.module = module;
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.statsProvider = statsProvider;
    }

    public static UserRepository provideUserRepository(UserModule module,
                                                       ProfileUserFetcher local,
                                                       ProfileAvatarsFetcher remote,
                                                       DbStatsFetcher stats) {
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order matters: the constructor takes the local, remote and stats fetchers in
        // this order.
        UserRepository instance = new UserRepositoryImpl(local, remote, stats);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public UserRepository get() {
        return provideUserRepository(module,
                localProvider.get(), remoteProvider.get(), statsProvider.get());
    }
}
