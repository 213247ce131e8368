/*
 * Receives the result of getProfileSummary: the user id, the name, two picture references and
 * counts of joined events, causes, businesses, events and avatars, each mapped by Jackson from its
 * snake_case key. The counts are primitive ints, so unlike the String fields NON_NULL never omits
 * them on write, and a key missing from the response leaves 0. Of the names in the property order
 * only _id, name and profile_avatar exist here, so those three are written first and the other
 * properties after them.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "_id", "name", "email_id", "email_verified", "created_at", "updated_at", "phone", "profile_avatar", "profile_pic"})
public class ProfileSummaryRetrofit {

    // Bound to the _id key through getUserId and setId, whose names differ from the key. The
    // annotations, not the method names, keep this mapping, so they must stay in step when
    // renaming.
    @JsonProperty("_id")
    public String _id;
    // With default mapper settings a JSON null also becomes 0, so {"joined_event_count": null},
    // {"joined_event_count": 0} and a missing key all read the same.
    @JsonProperty("joined_event_count")
    public int joinedEventCount;
    @JsonProperty("cause_count")
    public int causeCount;
    @JsonProperty("business_count")
    public int businessCount;
    @JsonProperty("event_count")
    public int eventCount;
    @JsonProperty("name")
    public String name;
    // The key is avatar_count while the field and its accessors say peopleCount; search for
    // avatar_count when tracing this value to or from the server.
    @JsonProperty("avatar_count")
    public int peopleCount;
    @JsonProperty("default_pic")
    public String defaultPic;
    @JsonProperty("profile_avatar")
    public String profileAvatar;
    // Gathers every response key not declared above, for example an extra_count key, and writes
    // each back if the object is serialized again.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The userId
     */
    @JsonProperty("_id")
    public String getUserId() {
        return _id;
    }

    /**
     * @param id The _id
     */
    @JsonProperty("_id")
    public void setId(String id) {
        this._id = id;
    }

    /**
     * @return The joinedEventCount
     */
    @JsonProperty("joined_event_count")
    public int getJoinedEventCount() {
        return joinedEventCount;
    }

    /**
     * @param joinedEventCount The joined_event_count
     */
    @JsonProperty("joined_event_count")
    public void setJoinedEventCount(int joinedEventCount) {
        this.joinedEventCount = joinedEventCount;
    }

    /**
     * @return The causeCount
     */
    @JsonProperty("cause_count")
    public int getCauseCount() {
        return causeCount;
    }

    /**
     * @param causeCount The cause_count
     */
    @JsonProperty("cause_count")
    public void setCauseCount(int causeCount) {
        this.causeCount = causeCount;
    }

    /**
     * @return The businessCount
     */
    @JsonProperty("business_count")
    public int getBusinessCount() {
        return businessCount;
    }

    /**
     * @param businessCount The business_count
     */
    @JsonProperty("business_count")
    public void setBusinessCount(int businessCount) {
        this.businessCount = businessCount;
    }

    /**
     * @return The eventCount
     */
    @JsonProperty("event_count")
    public int getEventCount() {
        return eventCount;
    }

    /**
     * @param eventCount The event_count
     */
    @JsonProperty("event_count")
    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    /**
     * @return The name
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The peopleCount
     */
    @JsonProperty("avatar_count")
    public int getPeopleCount() {
        return peopleCount;
    }

    /**
     * @param peopleCount The avatar_count
     */
    @JsonProperty("avatar_count")
    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    /**
     * @return The defaultPic
     */
    @JsonProperty("default_pic")
    public String getDefaultPic() {
        return defaultPic;
    }

    /**
     * @param defaultPic The default_pic
     */
    @JsonProperty("default_pic")
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    /**
     * @return The profileAvatar
     */
    @JsonProperty("profile_avatar")
    public String getProfileAvatar() {
        return profileAvatar;
    }

    /**
     * @param profileAvatar The profile_avatar
     */
    @JsonProperty("profile_avatar")
    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Reached only for keys that no annotated setter claims. A repeated key overwrites the earlier
    // entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
