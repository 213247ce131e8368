package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * What the current user may do in a community: level and role of access, status of the membership, and the most posts allowed.
 */
public class CommunityPermissions implements Serializable {

    public Integer level;
    public Integer role;
    public Integer accessLevel;
    public Integer maxCount;
    public Integer status;

    public Integer getLevel() { return level; }
    public void setLevel(Integer level) { this.level = level; }
    public Integer getRole() { return role; }
    public void setRole(Integer role) { this.role = role; }
    public Integer getAccessLevel() { return accessLevel; }
    public void setAccessLevel(Integer accessLevel) { this.accessLevel = accessLevel; }
    public Integer getMaxCount() { return maxCount; }
    public void setMaxCount(Integer maxCount) { this.maxCount = maxCount; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
