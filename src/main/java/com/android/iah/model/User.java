/*
 * Maps a user record between JSON and an ActiveAndroid table row, so one instance can be filled by
 * Jackson and then saved on the device. Jackson binds each JSON key to the field or accessor
 * annotated with that name, and keys it does not recognise go into additionalProperties. NON_NULL
 * leaves null fields out when the object is written. Only the fields marked @Column are persisted,
 * so the extra-key map lives in memory only.
 */
package com.android.iah.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * User object for Storing the user details in the device
 * Contains details regarding
 *      name,email,verified/not,phone, and 2 types of the profile pics
 *
 */

@Table(name = "User")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "_id",
    "name",
    "email_id",
    "email_verified",
    "created_at",
    "updated_at",
    "phone",
    "profile_avatar",
    "profile_pic"
})

public class User extends Model {

    @Column
    @JsonProperty("_id")
    public String _id;
    @Column
    @JsonProperty("name")
    public String name;
    @Column
    @JsonProperty("email_id")
    public String emailId;
    // This is a boxed Boolean, so a missing key stays null and is left out on output instead of
    // being written as false.
    @Column
    @JsonProperty("email_verified")
    public Boolean emailVerified;
    @Column
    @JsonProperty("created_at")
    public String createdAt;
    @Column
    @JsonProperty("updated_at")
    public String updatedAt;
    // Stored under the column name "Phone". The CASCADE actions are foreign-key actions that
    // ActiveAndroid applies to this column when the referenced record is deleted or updated.
    @Column(name = "Phone", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    @JsonProperty("phone")
    public Phone phone;
    @Column
    @JsonProperty("profile_avatar")
    public String profileAvatar;
    @Column(name = "ProfilePic", onDelete = Column.ForeignKeyAction.CASCADE, onUpdate = Column.ForeignKeyAction.CASCADE)
    @JsonProperty("profile_pic")
    public ProfilePic profilePic;
    // This map is not a column. Unknown keys survive a JSON round trip but are lost once the
    // record is saved and loaded again.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    // Returns the live map itself, so entries added through it are written out as extra top-level
    // JSON keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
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

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("phone")
    public Phone getPhone() {
        return phone;
    }

    // Has no annotation of its own. Jackson still links it to the field's "profile_avatar" name,
    // because both share the property name profileAvatar.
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

    // The @JsonProperty annotation, not the method name, ties this getter to "_id" and pairs it
    // with setId.
    @JsonProperty("_id")
    public String getUserId() {
        return _id;
    }

    // For input {"_id":"a1","nickname":"x"}, "_id" goes through setId and "nickname" lands here.
    // If a key is repeated, the later value replaces the earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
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

    @JsonProperty("_id")
    public void setId(String _id) {
        this._id = _id;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("phone")
    public void setPhone(Phone phone) {
        this.phone = phone;
    }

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
}
