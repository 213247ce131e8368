/*
 * Builds a new CommunityMembershipEntity for each domain CommunityMembership by copying community
 * id, entity id and join status across field by field.
 */
package app.community.membership.mapper;

import app.mapping.ModelMapper;
import app.community.membership.entity.CommunityMembershipEntity;

import mobi.dalmetix.app.domain.models.CommunityMembership;

public class MembershipToEntityMapper extends ModelMapper<CommunityMembership, CommunityMembershipEntity> {
    @Override
    public CommunityMembershipEntity map(CommunityMembership model) {
        CommunityMembershipEntity entity = new CommunityMembershipEntity();
        entity.communityId = model.communityId;
        entity.entityId = model.entityId;
        entity.joinStatus = model.joinStatus;
        return entity;
    }
}
