/*
 * Receives the server's reply to creating a user and exposes it as plain fields. It is not an
 * ActiveAndroid Model, so nothing here is stored by itself. It carries the same keys as User, plus
 * "avatars", a list of AvatarId wrappers, and "favorites", an untyped list. Jackson fills each
 * field through its annotated setter and sends unknown keys to additionalProperties. NON_NULL
 * drops null fields if the object is written back out.
 */
package com.android.iah.model.api.usercreation;

import com.android.iah.model.Phone;
import com.android.iah.model.ProfilePic;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "_id",
    "name",
    "email_id",
    "email_verified",
    "created_at",
    "updated_at",
    "phone",
    "profile_pic",
    "avatars",
    "favorites",
    "profile_avatar"
})
public class UserCreationResponse {

    // User names the same key _id, but here the field is called id. The "_id" annotation on the
    // field, getter and setter is what binds them together.
    @JsonProperty("_id")
    public String id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("email_id")
    public String emailId;
    @JsonProperty("email_verified")
    public Boolean emailVerified;
    @JsonProperty("created_at")
    public String createdAt;
    @JsonProperty("updated_at")
    public String updatedAt;
    @JsonProperty("phone")
    public Phone phone;
    @JsonProperty("profile_pic")
    public ProfilePic profilePic;
    // Each array element becomes one AvatarId. For example, "avatars":[{"avatar_id":"x"}] yields a
    // one-item list whose avatarId is "x". The field stays null when the key is absent.
    @JsonProperty("avatars")
    public List<AvatarId> avatarIds = null;
    // Declared as List<Object>, so Jackson fills it with whatever the elements are: objects become
    // maps, arrays become lists, and scalars become String, Number or Boolean.
    @JsonProperty("favorites")
    public List<Object> favorites = null;
    @JsonProperty("profile_avatar")
    public String profileAvatar;
    // Any key outside the eleven listed in the property order ends up here.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // The getter and setter have different names, but both are bound to "avatars", so they act as
    // one property.
    @JsonProperty("avatars")
    public List<AvatarId> getAvatarIds() {
        return avatarIds;
    }

    @JsonProperty("created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("email_id")
    public String getEmailId() {
        return emailId;
    }

    @JsonProperty("email_verified")
    public Boolean getEmailVerified() {
        return emailVerified;
    }

    @JsonProperty("favorites")
    public List<Object> getFavorites() {
        return favorites;
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("phone")
    public Phone getPhone() {
        return phone;
    }

    @JsonProperty("profile_avatar")
    public String getProfileAvatar() {
        return profileAvatar;
    }

    @JsonProperty("profile_pic")
    public ProfilePic getProfilePic() {
        return profilePic;
    }

    @JsonProperty("updated_at")
    public String getUpdatedAt() {
        return updatedAt;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Named setAvatars, yet it writes avatarIds. The shared "avatars" annotation pairs it with
    // getAvatarIds.
    @JsonProperty("avatars")
    public void setAvatars(List<AvatarId> avatarIds) {
        this.avatarIds = avatarIds;
    }

    @JsonProperty("created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("email_id")
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    @JsonProperty("email_verified")
    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    @JsonProperty("favorites")
    public void setFavorites(List<Object> favorites) {
        this.favorites = favorites;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("phone")
    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    @JsonProperty("profile_avatar")
    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    @JsonProperty("profile_pic")
    public void setProfilePic(ProfilePic profilePic) {
        this.profilePic = profilePic;
    }

    @JsonProperty("updated_at")
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    // Wraps the single avatar_id string from one "avatars" array element. Any other keys in that
    // element go into this wrapper's own additionalProperties map.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "avatar_id"
    })

    public static class AvatarId {

        @JsonProperty("avatar_id")
        public String avatarId;
        // Each AvatarId has its own map, so extra keys from different array elements never mix.
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("avatar_id")
        public String getAvatarId() {
            return avatarId;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("avatar_id")
        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }
    }

}
