/*
 * Builds a new DbStatsRepository on each get() call from a StatsDao and a
 * StatsRoomEntity-to-DbStats mapper, both taken from their providers at that moment. The module
 * serves only as a null guard: if it is null, get() throws a NullPointerException after the
 * providers have already run.
 */
package app.di.local;

import app.mapping.ModelMapper;
import app.stats.entity.StatsRoomEntity;
import app.stats.repo.DbStatsRepository;
import app.stats.room.StatsDao;
import mobi.dalmetix.app.domain.models.DbStats;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DbStatsRepository with only the entity-to-model mapper; unlike the MappingRepository
 * factories, it takes no reverse mapper.
 */
public final class DbStatsRepositoryFactory implements Factory {
    /**
     * Both providers are held unresolved, so nothing is fetched until get() runs.
     */
    public final Provider<StatsDao> daoProvider;
    public final Provider<ModelMapper<StatsRoomEntity, DbStats>> mapperProvider;
    public final AppModule module;

    public DbStatsRepositoryFactory(AppModule appModule, Provider<StatsDao> provider, Provider<ModelMapper<StatsRoomEntity, DbStats>> provider2) {
        this.module = appModule;
        this.daoProvider = provider;
        this.mapperProvider = provider2;
    }

    @Override
    public Object get() {
        AppModule appModule = this.module;
        // Both providers are resolved before the module check.
        StatsDao statsDao = this.daoProvider.get();
        ModelMapper<StatsRoomEntity, DbStats> modelMapper = this.mapperProvider.get();
        // Only the module's presence is checked; none of its members are read.
        if (appModule != null) {
            DbStatsRepository repository = new DbStatsRepository(statsDao, modelMapper);
            // A freshly constructed object is never null, so this check always passes here.
            Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
            return repository;
        }
        throw null;
    }
}
