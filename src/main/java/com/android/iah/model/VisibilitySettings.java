/*
 * Holds five privacy flags as nullable Booleans that are stored as ActiveAndroid columns and also
 * bound to JSON keys by Jackson. A flag left null is omitted when written, so the JSON can tell
 * "not set" apart from false. Keys outside the five go into additionalProperties, which is kept in
 * memory only and never saved to the table.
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
 * Object used for containing all the visibility settings
 *
 */
@Table(name = "VisibilitySettings")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "location",
    "avatar",
    "broadcast_receive",
    "phone",
    "media"
})
public class VisibilitySettings extends Model {

    @Column
    @JsonProperty("location")
    public Boolean location;
    @Column
    @JsonProperty("avatar")
    public Boolean avatar;
    @Column
    @JsonProperty("broadcast_receive")
    public Boolean broadcastReceive;
    // Here "phone" is a visibility flag, unlike the Phone object that User holds under the same
    // JSON key.
    @Column
    @JsonProperty("phone")
    public Boolean phone;
    @Column
    @JsonProperty("media")
    public Boolean media;
    // Filled by setAdditionalProperty while reading and emitted by getAdditionalProperties while
    // writing. A repeated key keeps its last value.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    // Returns the live map, so callers that change it also change what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("avatar")
    public Boolean getAvatar() {
        return avatar;
    }

    @JsonProperty("broadcast_receive")
    public Boolean getBroadcastReceive() {
        return broadcastReceive;
    }

    @JsonProperty("location")
    public Boolean getLocation() {
        return location;
    }

    @JsonProperty("media")
    public Boolean getMedia() {
        return media;
    }

    @JsonProperty("phone")
    public Boolean getPhone() {
        return phone;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("avatar")
    public void setAvatar(Boolean avatar) {
        this.avatar = avatar;
    }

    @JsonProperty("broadcast_receive")
    public void setBroadcastReceive(Boolean broadcastReceive) {
        this.broadcastReceive = broadcastReceive;
    }

    @JsonProperty("location")
    public void setLocation(Boolean location) {
        this.location = location;
    }

    @JsonProperty("media")
    public void setMedia(Boolean media) {
        this.media = media;
    }

    @JsonProperty("phone")
    public void setPhone(Boolean phone) {
        this.phone = phone;
    }
}
