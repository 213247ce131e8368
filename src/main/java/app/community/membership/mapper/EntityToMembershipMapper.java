/*
 * Converts a stored membership row into the domain CommunityMembership by passing its three fields
 * to the constructor in order; a null item throws on field access.
 */
package app.community.membership.mapper;

import app.mapping.ModelMapper;
import app.community.membership.entity.CommunityMembershipEntity;

import mobi.dalmetix.app.domain.models.CommunityMembership;

public class EntityToMembershipMapper extends ModelMapper<CommunityMembershipEntity, CommunityMembership> {
    @Override
    public CommunityMembership map(CommunityMembershipEntity item) {
        return new CommunityMembership(item.communityId, item.entityId, item.joinStatus);
    }
}
