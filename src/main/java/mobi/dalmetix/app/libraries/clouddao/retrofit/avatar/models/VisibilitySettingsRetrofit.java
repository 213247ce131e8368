/*
 * Jackson model of the visibility flags for an avatar: the avatar itself, its location, phone,
 * media and receiving broadcasts. Each flag is a boxed Boolean with three states; null means the
 * key was absent and it is also dropped on output, so a partial object can be sent.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Which parts of an avatar others may see.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class VisibilitySettingsRetrofit {
    @JsonProperty("avatar")
    public Boolean avatar;
    @JsonProperty("location")
    public Boolean location;
    @JsonProperty("phone")
    public Boolean phone;
    @JsonProperty("media")
    public Boolean media;
    /**
     * Written under broadcast_receive, the only key here whose JSON name differs from its field.
     */
    @JsonProperty("broadcast_receive")
    public Boolean broadcastReceive;

    public Boolean getAvatar() {
        return avatar;
    }

    /**
     * The is-accessors return the same field as the get-accessors and can return null, so unboxing
     * one into a boolean throws NullPointerException when the flag is unset.
     */
    public Boolean isAvatar() {
        return avatar;
    }

    public void setAvatar(Boolean avatar) {
        this.avatar = avatar;
    }

    public Boolean getLocation() {
        return location;
    }

    public Boolean isLocation() {
        return location;
    }

    public void setLocation(Boolean location) {
        this.location = location;
    }

    public Boolean getPhone() {
        return phone;
    }

    public Boolean isPhone() {
        return phone;
    }

    public void setPhone(Boolean phone) {
        this.phone = phone;
    }

    public Boolean getMedia() {
        return media;
    }

    public Boolean isMedia() {
        return media;
    }

    public void setMedia(Boolean media) {
        this.media = media;
    }

    public Boolean getBroadcastReceive() {
        return broadcastReceive;
    }

    public Boolean isBroadcastReceive() {
        return broadcastReceive;
    }

    public void setBroadcastReceive(Boolean broadcastReceive) {
        this.broadcastReceive = broadcastReceive;
    }
}
