package app.avatar.entity;

import androidx.room.ColumnInfo;

public class AvatarLocation {
    @ColumnInfo(name = "type")
    public String type;
    /**
     * The primitive int makes this column NOT NULL, unlike the nullable coordinates.
     */
    @ColumnInfo(name = "mode")
    public int mode;
    @ColumnInfo(name = "latitude")
    public Double latitude;
    @ColumnInfo(name = "longitude")
    public Double longitude;
}
