/*
 * Room row for the community_membership table: one entity's join status in one community, keyed by
 * the community_id and entity_id pair, so each pair appears once.
 */
package app.community.membership.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "community_membership",
        primaryKeys = {"community_id", "entity_id"})
public class CommunityMembershipEntity {
    @ColumnInfo(name = "community_id")
    @NonNull
    public String communityId;

    @ColumnInfo(name = "entity_id")
    @NonNull
    public String entityId;

    @ColumnInfo(name = "join_status")
    @NonNull
    public Integer joinStatus;
}
