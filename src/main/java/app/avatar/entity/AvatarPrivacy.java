package app.avatar.entity;

import androidx.room.ColumnInfo;

/**
 * Boxed Booleans let each flag stay NULL, which is separate from an explicit false.
 */
public class AvatarPrivacy {
    // privacy
    @ColumnInfo(name = "avatar_private")
    public Boolean avatarPrivate;
    @ColumnInfo(name = "number_private")
    public Boolean numberPrivate;
    @ColumnInfo(name = "location_private")
    public Boolean locationPrivate;
    @ColumnInfo(name = "media_private")
    public Boolean mediaPrivate;
    @ColumnInfo(name = "broadcast_receive")
    public Boolean broadcastReceive;
}
