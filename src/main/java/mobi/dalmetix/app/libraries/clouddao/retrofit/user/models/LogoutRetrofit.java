/*
 * Carries a session id and a reason as the body of the logout request. Jackson writes session_id
 * before reason and leaves out null fields, and keys not declared here are kept in
 * additionalProperties and written back.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "session_id", "reason"})
public class LogoutRetrofit {

    @JsonProperty("session_id")
    public String sessionId;
    @JsonProperty("reason")
    public String reason;
    // Filled by setAdditionalProperty on read and written out through getAdditionalProperties. The
    // getter hands out this live map, so changes made through it alter what is serialized.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The reason
     */
    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    /**
     * @param reason The reason
     */
    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * @return The sessionId
     */
    @JsonProperty("session_id")
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The session_id
     */
    @JsonProperty("session_id")
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
