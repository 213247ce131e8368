package app.data.dao;

import mobi.dalmetix.app.domain.models.CommunityMembership;

/**
 * Community membership store
 */
public abstract class CommunityMembershipStore implements EntityDao<CommunityMembership> {
}
