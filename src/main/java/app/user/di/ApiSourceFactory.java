/*
 * Dagger-style factory that builds a DbStatsSource as a DbStatsRepositoryImpl over a DbStatsStore.
 * get takes the store from its provider and calls the static provide method. That method throws
 * NullPointerException for a null module and builds a new repository on every call.
 */
package app.user.di;

import app.avatar.query.DbStatsSource;
import app.data.dao.DbStatsStore;
import app.data.repository.DbStatsRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiSourceFactory implements Factory {

    public final UserModule module;
    public final Provider<DbStatsStore> apiProvider;

    public ApiSourceFactory(UserModule module, Provider<DbStatsStore> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static DbStatsSource provideApiSource(UserModule module, DbStatsStore data) {
        if (module == null) {
            throw new NullPointerException();
        }
        DbStatsSource instance = new DbStatsRepositoryImpl(data);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override public DbStatsSource get() {
        return provideApiSource(module, apiProvider.get());
    }
}
