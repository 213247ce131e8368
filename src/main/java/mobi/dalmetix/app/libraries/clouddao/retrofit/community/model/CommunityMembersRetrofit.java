/*
 * Groups a community's members into four lists by role, one per JSON key: members, moderators,
 * pending members and admins. Each list holds CommunityMemberRetrofit entries.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Members of a community by role.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityMembersRetrofit {
    /**
     * Each list is filled only from its own key, so a reply that lacks one leaves that list null
     * rather than empty. Code that combines roles must null-check all four. This class does not
     * check whether one member appears in more than one list.
     */
    @JsonProperty("members")
    public List<CommunityMemberRetrofit> members;
    @JsonProperty("moderators")
    public List<CommunityMemberRetrofit> moderators;
    @JsonProperty("pending_members")
    public List<CommunityMemberRetrofit> pendingMembers;
    @JsonProperty("admins")
    public List<CommunityMemberRetrofit> admins;

    public List<CommunityMemberRetrofit> getMembers() {
        return members;
    }

    public void setMembers(List<CommunityMemberRetrofit> members) {
        this.members = members;
    }

    public List<CommunityMemberRetrofit> getModerators() {
        return moderators;
    }

    public void setModerators(List<CommunityMemberRetrofit> moderators) {
        this.moderators = moderators;
    }

    public List<CommunityMemberRetrofit> getPendingMembers() {
        return pendingMembers;
    }

    public void setPendingMembers(List<CommunityMemberRetrofit> pendingMembers) {
        this.pendingMembers = pendingMembers;
    }

    public List<CommunityMemberRetrofit> getAdmins() {
        return admins;
    }

    public void setAdmins(List<CommunityMemberRetrofit> admins) {
        this.admins = admins;
    }
}
