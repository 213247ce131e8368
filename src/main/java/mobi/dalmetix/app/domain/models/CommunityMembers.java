package mobi.dalmetix.app.domain.models;

import java.util.List;

/**
 * Members of a community, split into admin, moderator and member lists.
 */
public class CommunityMembers {
    public List<CommunityMember> admins;
    public List<CommunityMember> moderators;
    public List<CommunityMember> members;
}
