/*
 * Dagger-style factory that wraps a DbStatsSource in a DbStatsFetcher along with a
 * ThreadPoolExecutor. On each call, get takes the executor and the source from their providers and
 * calls the static provide method, which rejects a null module. UserRepositoryImpl.getDbStats
 * reads this fetcher's dbStatsSource.
 */
package app.user.di;

import app.avatar.query.DbStatsFetcher;
import app.avatar.query.DbStatsSource;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncSourceFactory implements Factory {
    public final UserModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<DbStatsSource> userApiProvider;

    public SyncSourceFactory(UserModule module, Provider<ThreadPoolExecutor> executorProvider, Provider<DbStatsSource> userApiProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.userApiProvider = userApiProvider;
    }

    public static DbStatsFetcher provideSyncSource(UserModule module,
                                                   ThreadPoolExecutor executor,
                                                   DbStatsSource api) {
        if (module == null) {
            throw new NullPointerException();
        }
        DbStatsFetcher instance = new DbStatsFetcher(executor, api);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public DbStatsFetcher get() {
        // A new DbStatsFetcher is built on every call from whatever the two providers return.
        return provideSyncSource(module, executorProvider.get(), userApiProvider.get());
    }
}
