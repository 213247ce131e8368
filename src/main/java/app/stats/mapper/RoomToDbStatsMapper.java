/*
 * Converts a stats row into the domain DbStats, falling back to zero counts when no row is given.
 */
package app.stats.mapper;

import app.mapping.ModelMapper;
import app.stats.entity.StatsRoomEntity;

import mobi.dalmetix.app.domain.models.DbStats;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomToDbStatsMapper extends ModelMapper<StatsRoomEntity, DbStats> {
    @Override
    @NotNull
    public DbStats map(@Nullable StatsRoomEntity roomEntity) {
        // A null entity, as returned for a query with no rows, yields DbStats(0, 0).
        return new DbStats(roomEntity != null ? roomEntity.postsCount : 0, roomEntity != null ? roomEntity.membershipCount : 0);
    }
}
