/*
 * Stats store built on a StatsDao and a row-to-domain mapper, both checked for null and kept in
 * public final fields. Every inherited read and write operation throws NotImplementedError, so
 * none of them can read or change data, and callers must not route stats writes or list queries
 * through this store. Methods that take an argument check it for null first, so a null argument
 * surfaces as IllegalArgumentException instead.
 */
package app.stats.repo;

import kotlin.NotImplementedError;

import androidx.lifecycle.LiveData;

import app.data.dao.DbStatsStore;
import app.mapping.ModelMapper;
import app.stats.entity.StatsRoomEntity;
import app.stats.room.StatsDao;

import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.DbStats;

import org.jetbrains.annotations.NotNull;

public final class DbStatsRepository extends DbStatsStore {
    public final StatsDao statsDao;
    public final ModelMapper<StatsRoomEntity, DbStats> mapper;

    public DbStatsRepository(@NotNull StatsDao  statsDao, @NotNull ModelMapper<StatsRoomEntity, DbStats> mapper) {
        if(statsDao == null ){
            throw new IllegalArgumentException("dbStatsRoomDao");
        }
        if(mapper == null ){
            throw new IllegalArgumentException("statsRoomToDbDbStatsMapper");
        }
        this.statsDao = statsDao;
        this.mapper = mapper;
    }

    @Override
    public void update(@NotNull DbStats dbStats) {
        // This check runs first: null gives IllegalArgumentException with message ts, and a
        // non-null value gives NotImplementedError.
        if(dbStats == null ){
            throw new IllegalArgumentException("ts");
        }
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void insert(@NotNull DbStats dbStats) {
        if(dbStats == null ){
            throw new IllegalArgumentException("ts");
        }
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void delete(@NotNull DbStats dbStats) {
        if(dbStats == null ){
            throw new IllegalArgumentException("ts");
        }
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    /**
     * Takes no argument, so it throws NotImplementedError on every call.
     */
    @Override
    public void deleteAll() {
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    /**
     * Like the other list accessors, this throws instead of returning an empty list, so callers
     * cannot treat it as an empty store.
     */
    @Override
    public Observable<List<DbStats>> getAll() {
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void insertAll(@NotNull List<DbStats> dbStats) {
        if(dbStats == null ){
            throw new IllegalArgumentException("ts");
        }
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public List<DbStats> loadAll() {
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public Single<List<DbStats>> queryAll() {
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public LiveData<List<DbStats>> observeAll() {
        // do not support
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }
}
