/*
 * Represents a user account in both the requests and the responses of the user endpoints, mapped
 * by Jackson. It holds identity, contact, session and app fields, avatar and user id pairs, and
 * nested phone, social media and profile picture objects. Null fields are omitted on write, so an
 * instance with only some fields set sends only those keys when it is the body of updateUser,
 * createUser or login. Undeclared keys received are held in additionalProperties and sent back on
 * the next write. The nine names in the property order are written first in that order, and the
 * rest follow.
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

import mobi.dalmetix.app.libraries.clouddao.retrofit.phone.models.PhoneRetrofit;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "_id", "name", "email_id", "email_verified", "created_at", "updated_at", "phone", "profile_avatar", "profile_pic"})
public class UserRetrofit {
    @JsonProperty("name")
    public String name;
    @JsonProperty("token")
    public String token;
    @JsonProperty("device_id")
    public String deviceId;

    // Reached through getUserId and setId, so the annotations, not the method names, tie this
    // field to the _id key; keep all three in step when renaming.
    @JsonProperty("_id")
    public String _id;
    @JsonProperty("email_id")
    public String emailId;
    // A boxed Boolean, so an unknown value stays null and NON_NULL drops it, instead of defaulting
    // to false and being sent.
    @JsonProperty("email_verified")
    public Boolean emailVerified;
    @JsonProperty("last_login_via")
    public String lastLoginVia;
    // Both timestamps are kept as the raw strings from JSON; no date parsing or time zone handling
    // happens here.
    @JsonProperty("updated_at")
    public String updatedAt;
    @JsonProperty("created_at")
    public String createdAt;
    @JsonProperty("app_version")
    public String appVersion;
    // Nested objects such as PhoneRetrofit, SocialMediaRetrofit and ProfilePicRetrofit are written
    // with their own annotations. A null one is left out entirely rather than written as an empty
    // object.
    @JsonProperty("phone")
    public PhoneRetrofit phone;
    @JsonProperty("social_media")
    public SocialMediaRetrofit socialMediaRetrofit;
    @JsonProperty("profile_avatar")
    public String profileAvatar;
    // The key is profile_id while the field and its accessors use initProfileId; search for the
    // key when tracing this value.
    @JsonProperty("profile_id")
    public String initProfileId;
    // Six plain id strings, in avatar and user pairs for query, feedback and help. Each maps to
    // its own key, and nothing here checks that a pair belongs together.
    @JsonProperty("query_avatar_id")
    public String queryAvatarId;
    @JsonProperty("query_user_id")
    public String queryUserId;
    @JsonProperty("feedback_avatar_id")
    public String feedbackAvatarId;
    @JsonProperty("feedback_user_id")
    public String feedbackUserId;
    @JsonProperty("help_avatar_id")
    public String helpAvatarId;
    @JsonProperty("help_user_id")
    public String helpUserId;
    // profile_pic is a nested object with mime_type and data, whereas profile_avatar_pic and
    // profile_avatar are separate keys holding plain strings.
    @JsonProperty("profile_pic")
    public ProfilePicRetrofit profilePic;
    @JsonProperty("profile_avatar_pic")
    public String profileAvatarPic;



    // getAdditionalProperties returns this live map, so edits made through it change the next
    // serialized body.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The userId
     */
    @JsonProperty("_id")
    public String getUserId() {
        return _id;
    }

    /**
     * @param id The id
     */
    @JsonProperty("_id")
    public void setId(String id) {
        this._id = id;
    }

    /**
     * @return The emailId
     */
    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    /**
     * @param emailId The email_id
     */
    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * @return The emailVerified
     */
    @JsonProperty("email_verified")
    public Boolean getEmailVerified() {
        return emailVerified;
    }

    /**
     * @param emailVerified The email_verified
     */
    @JsonProperty("email_verified")
    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    // A free-form string; no set of allowed values is enforced here.
    @JsonProperty("last_login_via")
    public String getLastLoginVia() {
        return lastLoginVia;
    }

    @JsonProperty("last_login_via")
    public void setLastLoginVia(String lastLoginVia) {
        this.lastLoginVia = lastLoginVia;
    }


    /**
     * @return The updatedAt
     */
    @JsonProperty("updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    @JsonProperty("updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The createdAt
     */
    @JsonProperty("created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    @JsonProperty("created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("app_version")
    public String getAppVersion() {
        return appVersion;
    }

    @JsonProperty("app_version")
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The phone
     */
    @JsonProperty("phone")
    public PhoneRetrofit getPhone() {
        return phone;
    }

    @JsonProperty("profile_id")
    public String getInitProfileId() {
        return initProfileId;
    }

    @JsonProperty("profile_id")
    public void setInitProfileId(String profileId) {
        this.initProfileId = profileId;
    }

    // These accessors have no annotation, but Jackson joins them to the profileAvatar field by its
    // Java name, so they still read and write the profile_avatar key.
    public String getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    /**
     * @param phone The phone
     */
    @JsonProperty("phone")
    public void setPhone(PhoneRetrofit phone) {
        this.phone = phone;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }

    @JsonProperty("social_media")
    public SocialMediaRetrofit getSocialMediaRetrofit() {
        return socialMediaRetrofit;
    }

    @JsonProperty("social_media")
    public void setSocialMediaRetrofit(
            SocialMediaRetrofit socialMediaRetrofit) {
        this.socialMediaRetrofit = socialMediaRetrofit;
    }

    @JsonProperty("device_id")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("device_id")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key with no declared property, so keys mapped above never arrive
    // here. A repeated unknown key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("query_avatar_id")
    public String getQueryAvatarId() {
        return queryAvatarId;
    }

    @JsonProperty("query_avatar_id")
    public void setQueryAvatarId(String queryAvatarId) {
        this.queryAvatarId = queryAvatarId;
    }

    @JsonProperty("query_user_id")
    public String getQueryUserId() {
        return queryUserId;
    }

    @JsonProperty("query_user_id")
    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    @JsonProperty("feedback_avatar_id")
    public String getFeedbackAvatarId() {
        return feedbackAvatarId;
    }

    @JsonProperty("feedback_avatar_id")
    public void setFeedbackAvatarId(String feedbackAvatarId) {
        this.feedbackAvatarId = feedbackAvatarId;
    }

    @JsonProperty("feedback_user_id")
    public String getFeedbackUserId() {
        return feedbackUserId;
    }

    @JsonProperty("feedback_user_id")
    public void setFeedbackUserId(String feedbackUserId) {
        this.feedbackUserId = feedbackUserId;
    }

    @JsonProperty("help_avatar_id")
    public String getHelpAvatarId() {
        return helpAvatarId;
    }

    @JsonProperty("help_avatar_id")
    public void setHelpAvatarId(String helpAvatarId) {
        this.helpAvatarId = helpAvatarId;
    }

    @JsonProperty("help_user_id")
    public String getHelpUserId() {
        return helpUserId;
    }

    @JsonProperty("help_user_id")
    public void setHelpUserId(String helpUserId) {
        this.helpUserId = helpUserId;
    }

    @JsonProperty("profile_pic")
    public ProfilePicRetrofit getProfilePic() {
        return profilePic;
    }

    @JsonProperty("profile_pic")
    public void setProfilePic(ProfilePicRetrofit profilePic) {
        this.profilePic = profilePic;
    }

    @JsonProperty("profile_avatar_pic")
    public String getProfileAvatarPic() {
        return profileAvatarPic;
    }

    // Unlike setProfilePic, this stores a bare string, so no mime type travels with it.
    @JsonProperty("profile_avatar_pic")
    public void setProfileAvatarPic(String profileAvatarPic) {
        this.profileAvatarPic = profileAvatarPic;
    }

}
