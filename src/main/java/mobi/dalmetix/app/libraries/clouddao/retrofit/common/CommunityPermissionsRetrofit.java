/*
 * Holds what an avatar may do in a community as five boxed Integer values read from JSON.
 * CommunityPermissionsRetrofitToCommunityPermissionsMapper copies each one unchanged into the
 * domain CommunityPermissions.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What an avatar may do in a community.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityPermissionsRetrofit {
    /**
     * Every field is boxed, so a key the server leaves out stays null instead of becoming 0. The
     * codes are not interpreted here, and the mapper passes them on as they are.
     */
    @JsonProperty("level")
    public Integer level;
    @JsonProperty("role")
    public Integer role;
    @JsonProperty("access_level")
    public Integer accessLevel;
    @JsonProperty("max_count")
    public Integer maxCount;
    @JsonProperty("status")
    public Integer status;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public Integer getAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(Integer accessLevel) {
        this.accessLevel = accessLevel;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
