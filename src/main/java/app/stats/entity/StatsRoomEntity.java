/*
 * Value holder for two counts read from a query result by column name, with value-based equality
 * so two instances with the same counts compare equal.
 */
package app.stats.entity;

import androidx.room.ColumnInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatsRoomEntity {
    @ColumnInfo(
            name = "posts_count"
    )
    public int postsCount;
    @ColumnInfo(
            name = "membership_count"
    )
    public int membershipCount;

    public StatsRoomEntity(int postsCount, int membershipCount) {
        this.postsCount = postsCount;
        this.membershipCount = membershipCount;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof StatsRoomEntity) {
                StatsRoomEntity other = (StatsRoomEntity) o;
                if (this.postsCount == other.postsCount && this.membershipCount == other.membershipCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: postsCount 2 and membershipCount 5 give 2 * 31 + 5 = 67; equal objects hash
        // alike because both methods use only these two fields.
        return this.postsCount * 31 + this.membershipCount;
    }

    @Override
    @NotNull
    public String toString() {
        // The label reads DbStatsRoom, not the class name.
        return "DbStatsRoom(postsCount=" + this.postsCount + ", membershipCount=" + this.membershipCount + ")";
    }

    public StatsRoomEntity() {
        this(0, 0);
    }
}
