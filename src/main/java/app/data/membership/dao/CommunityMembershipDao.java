/*
 * Room DAO for the community_membership table. Beyond the generic BaseDao operations, it adds a
 * delete that removes every membership row for one entity_id.
 */
package app.data.membership.dao;

import androidx.room.Dao;
import androidx.room.Query;

import app.community.membership.entity.CommunityMembershipEntity;
import app.data.repository.BaseDao;

@Dao
public abstract class CommunityMembershipDao implements BaseDao<CommunityMembershipEntity> {
    @Query("DELETE FROM community_membership WHERE entity_id = :entityId")
    public abstract void deleteByEntityId( String entityId);
}
