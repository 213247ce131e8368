/*
 * Holds a location's type, an integer mode and a latitude/longitude pair, each field mapped to a
 * Room column name and reached through getters and setters. The coordinates are boxed Doubles and
 * can be null, while mode is a primitive int that defaults to 0.
 */
package app.avatar.entity;

import androidx.room.ColumnInfo;

public class AvatarLocation {
    @ColumnInfo(name = "type")
    public String type;
    @ColumnInfo(name = "mode")
    public int mode;
    @ColumnInfo(name = "latitude")
    public Double latitude;
    @ColumnInfo(name = "longitude")
    public Double longitude;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
