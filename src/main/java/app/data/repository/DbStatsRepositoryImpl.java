/*
 * Gives a live count of posts and community memberships as domain DbStats. The store is cast to
 * its concrete repository to reach its Room DAO and mapper, a one-row counting query feeds
 * invalidation-tracked LiveData, and each result goes through the mapper.
 */
package app.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;

import app.avatar.query.DbStatsSource;
import app.data.dao.DbStatsStore;
import app.stats.repo.DbStatsRepository;
import app.stats.repo.MapperFunctionAdapter;
import app.stats.repo.StatsMapperFunction;
import app.stats.room.StatsQueryCallable;
import app.stats.room.StatsRoomDao;

import mobi.dalmetix.app.domain.models.DbStats;

public final class DbStatsRepositoryImpl implements DbStatsSource {

    public final DbStatsStore dbStatsDao;

    public DbStatsRepositoryImpl(DbStatsStore dbStatsDiskDao) {
        dbStatsDao = dbStatsDiskDao;
    }

    @Override
    public LiveData<DbStats> getDbStats() {
        DbStatsRepository dbStatsDiskDaoRepo = (DbStatsRepository) dbStatsDao;
        StatsRoomDao statsRoomDao = (StatsRoomDao) dbStatsDiskDaoRepo.statsDao;
        // Two scalar subqueries give one row with no bind slots. COUNT(post_id) skips NULL ids,
        // while COUNT(*) counts every membership row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT COUNT(post_id) FROM post ) AS posts_count,\n(SELECT COUNT(*) FROM community_membership) AS membership_count",
                0);
        // Reruns when post or community_membership changes; false runs the callable outside a
        // transaction.
        LiveData stats = statsRoomDao.database.getInvalidationTracker()
                .createLiveData(new String[]{"post", "community_membership"}, false, new StatsQueryCallable(statsRoomDao, query));
        StatsMapperFunction statsMapperBridge = new StatsMapperFunction(dbStatsDiskDaoRepo.mapper);

        LiveData<DbStats> domainModel =
                Transformations.map(stats, new MapperFunctionAdapter(statsMapperBridge));
        return domainModel;
    }

}
