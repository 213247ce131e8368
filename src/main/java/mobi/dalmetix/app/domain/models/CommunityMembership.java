package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * Membership of one entity (avatar, cause or event) in one community; joinStatus is the server's join state.
 */
public class CommunityMembership implements Serializable {

    public String communityId;
    public String entityId;
    public Integer joinStatus;
    /** The community's name, when the server sends it. */
    public String communityName;

    public String getCommunityId() { return communityId; }
    public void setCommunityId(String communityId) { this.communityId = communityId; }
    public String getEntityId() { return entityId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public Integer getJoinStatus() { return joinStatus; }
    public void setJoinStatus(Integer joinStatus) { this.joinStatus = joinStatus; }

    public CommunityMembership() {
    }

    public CommunityMembership(String communityId, String entityId, Integer joinStatus) {
        this.communityId = communityId;
        this.entityId = entityId;
        this.joinStatus = joinStatus;
    }
}
