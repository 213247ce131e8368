/*
 * Stores a location type plus boxed latitude and longitude as Room columns, so the coordinates may
 * be null.
 */
package app.data.entity.common;

import androidx.room.ColumnInfo;

public class LocationRoom {

    @ColumnInfo(name="location_type")
    public String locationType;
    @ColumnInfo(name="latitude")
    public Double latitude;
    @ColumnInfo(name="longitude")
    public Double longitude;
}
