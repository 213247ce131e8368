/*
 * Maps one chat group from the list reply: a numeric id, a client group id, a name, an admin id,
 * lists of member and removed-member ids, an unread count and an integer type. Every field is
 * boxed, so a missing or null JSON value stays null instead of becoming 0, and NON_NULL omits such
 * fields on write. Unknown keys round-trip through additionalProperties.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "clientGroupId",
        "name",
        "adminId",
        "membersId",
        "removedMembersId",
        "unreadCount",
        "type"
})
public class ChatGroupRetrofit {

    @JsonProperty("id")
    public Integer id;

    @JsonProperty("clientGroupId")
    public String clientGroupId;

    @JsonProperty("name")
    public String name;

    @JsonProperty("adminId")
    public String adminId;

    // Null when the key is absent, so callers must check before iterating; an empty JSON array
    // gives an empty list instead.
    @JsonProperty("membersId")
    public List<String> membersId = null;

    // Follows the same null-versus-empty rule as membersId.
    @JsonProperty("removedMembersId")
    public List<String> removedMembersId = null;

    // An absent count is null, not zero, so unboxing it straight into an int throws
    // NullPointerException.
    @JsonProperty("unreadCount")
    public Integer unreadCount;

    // The type code passes through as a raw Integer, and no meaning is given to its values here.
    @JsonProperty("type")
    public Integer type;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("clientGroupId")
    public String getClientGroupId() {
        return clientGroupId;
    }

    @JsonProperty("clientGroupId")
    public void setClientGroupId(String clientGroupId) {
        this.clientGroupId = clientGroupId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("adminId")
    public String getAdminId() {
        return adminId;
    }

    @JsonProperty("adminId")
    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    @JsonProperty("membersId")
    public List<String> getMembersId() {
        return membersId;
    }

    @JsonProperty("membersId")
    public void setMembersId(List<String> membersId) {
        this.membersId = membersId;
    }

    @JsonProperty("removedMembersId")
    public List<String> getRemovedMembersId() {
        return removedMembersId;
    }

    @JsonProperty("removedMembersId")
    public void setRemovedMembersId(List<String> removedMembersId) {
        this.removedMembersId = removedMembersId;
    }

    @JsonProperty("unreadCount")
    public Integer getUnreadCount() {
        return unreadCount;
    }

    @JsonProperty("unreadCount")
    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    @JsonProperty("type")
    public Integer getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(Integer type) {
        this.type = type;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key not bound above; a repeated key overwrites the earlier value
    // in the HashMap.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
