/*
 * Holds the support contact ids returned by the support call, as three pairs of user and avatar id
 * strings for help, feedback and query. Jackson fills the named fields from their snake_case keys,
 * and any other key lands in additionalProperties, so new server fields do not break parsing. On
 * serialization null fields are dropped and the extra keys are written back beside the named ones.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.additionalinfo.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Keep stops code shrinking from removing or renaming the members Jackson reaches by reflection;
 * NON_NULL makes serialization skip any of the six fields left null.
 */
@Keep
@JsonPropertyOrder({
        "help_user_id",
        "help_avatar_id",
        "feedback_user_id",
        "feedback_avatar_id",
        "query_user_id",
        "query_avatar_id"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdditionalInfoRetrofit {

    @JsonProperty("help_user_id")
    public String helpUserId;

    @JsonProperty("help_avatar_id")
    public String helpAvatarId;

    @JsonProperty("feedback_user_id")
    public String feedbackUserId;

    @JsonProperty("feedback_avatar_id")
    public String feedbackAvatarId;

    @JsonProperty("query_user_id")
    public String queryUserId;

    @JsonProperty("query_avatar_id")
    public String queryAvatarId;

    // Collects keys that match no named property; it is initialized here so the any-setter never
    // meets a null map.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("help_user_id")
    public String getHelpUserId() {
        return helpUserId;
    }

    @JsonProperty("help_user_id")
    public void setHelpUserId(String helpUserId) {
        this.helpUserId = helpUserId;
    }

    @JsonProperty("help_avatar_id")
    public String getHelpAvatarId() {
        return helpAvatarId;
    }

    @JsonProperty("help_avatar_id")
    public void setHelpAvatarId(String helpAvatarId) {
        this.helpAvatarId = helpAvatarId;
    }

    @JsonProperty("feedback_user_id")
    public String getFeedbackUserId() {
        return feedbackUserId;
    }

    @JsonProperty("feedback_user_id")
    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    @JsonProperty("feedback_avatar_id")
    public String getFeedbackAvatarId() {
        return feedbackAvatarId;
    }

    @JsonProperty("feedback_avatar_id")
    public void setFeedbackAvatarId(String feedbackAvatarId) {
        this.feedbackAvatarId = feedbackAvatarId;
    }

    @JsonProperty("query_user_id")
    public String getQueryUserId() {
        return queryUserId;
    }

    @JsonProperty("query_user_id")
    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    @JsonProperty("query_avatar_id")
    public String getQueryAvatarId() {
        return queryAvatarId;
    }

    @JsonProperty("query_avatar_id")
    public void setQueryAvatarId(String queryAvatarId) {
        this.queryAvatarId = queryAvatarId;
    }

    // Returns the live map, not a copy, and Jackson writes its entries as top-level keys of the
    // output object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson once per unknown key; a repeated key overwrites, so the last value wins,
    // e.g. two "note" keys leave only the second value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
