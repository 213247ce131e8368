/*
 * Geographic point embedded into the event row as type, latitude and longitude; boxed Doubles keep
 * missing coordinates as null.
 */
package app.event.cache.entity;

import androidx.room.ColumnInfo;

/**
 * Represents <strong>Location</strong> entity in the database.
 *
 */
public class LocationEntity {

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

}
