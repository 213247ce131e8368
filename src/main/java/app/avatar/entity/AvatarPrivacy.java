/*
 * Holds an avatar's privacy switches, each mapped to a Room column and reached through getters and
 * setters: whether the avatar, its number, its location and its media are private, and whether it
 * receives broadcasts.
 */
package app.avatar.entity;

import androidx.room.ColumnInfo;

public class AvatarPrivacy {
    // privacy
    @ColumnInfo(name = "avatar_private")
    public Boolean avatarPrivate;
    /**
     * Every flag here is a boxed Boolean, so it can be null as well as true or false. Callers must
     * handle the null case before unboxing it.
     */
    @ColumnInfo(name = "number_private")
    public Boolean numberPrivate;
    @ColumnInfo(name = "location_private")
    public Boolean locationPrivate;
    @ColumnInfo(name = "media_private")
    public Boolean mediaPrivate;
    @ColumnInfo(name = "broadcast_receive")
    public Boolean broadcastReceive;

    public Boolean getAvatarPrivate() {
        return avatarPrivate;
    }

    public void setAvatarPrivate(Boolean avatarPrivate) {
        this.avatarPrivate = avatarPrivate;
    }

    public Boolean getNumberPrivate() {
        return numberPrivate;
    }

    public void setNumberPrivate(Boolean numberPrivate) {
        this.numberPrivate = numberPrivate;
    }

    public Boolean getLocationPrivate() {
        return locationPrivate;
    }

    public void setLocationPrivate(Boolean locationPrivate) {
        this.locationPrivate = locationPrivate;
    }

    public Boolean getMediaPrivate() {
        return mediaPrivate;
    }

    public void setMediaPrivate(Boolean mediaPrivate) {
        this.mediaPrivate = mediaPrivate;
    }

    public Boolean getBroadcastReceive() {
        return broadcastReceive;
    }

    public void setBroadcastReceive(Boolean broadcastReceive) {
        this.broadcastReceive = broadcastReceive;
    }
}
