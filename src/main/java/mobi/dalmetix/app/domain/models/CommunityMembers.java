/*
 * Members of a community split into three lists: admins, moderators and plain members. Each list
 * is replaced whole by its setter.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;

public class CommunityMembers {
    public List<CommunityMember> admins;
    public List<CommunityMember> moderators;
    public List<CommunityMember> members;

    public void setAdmins(List<CommunityMember> admins) { this.admins = admins; }

    public void setModerators(List<CommunityMember> moderators) { this.moderators = moderators; }

    public void setMembers(List<CommunityMember> members) { this.members = members; }
}
