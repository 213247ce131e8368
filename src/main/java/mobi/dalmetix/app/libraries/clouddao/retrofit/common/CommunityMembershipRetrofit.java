/*
 * Holds one community membership of an avatar as JSON: the community's identifier and name, plus
 * integer status and type codes.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Membership of an avatar in one community.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityMembershipRetrofit {
    @JsonProperty("community_id")
    public String communityId;
    @JsonProperty("community")
    public String community;
    /**
     * status and type stay as raw Integer codes. This class gives them no meaning and checks no
     * range, and an absent key leaves null rather than 0.
     */
    @JsonProperty("status")
    public Integer status;
    @JsonProperty("type")
    public Integer type;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
