/*
 * Groups the event's layout columns for embedding in EventEntity; the layout_ and kml_ prefixes
 * keep them apart from the embedded location's latitude and longitude, and boxed Doubles allow
 * NULL columns.
 */
package app.event.cache.entity;

import androidx.room.ColumnInfo;

/**
 * Represents <strong>EventLayout</strong> entity in the database.
 *
 */
public class EventLayoutEntity {

    @ColumnInfo (name = "layout_url")
    public String layoutUrl;

    @ColumnInfo (name = "kml_url")
    public String kmlUrl;

    @ColumnInfo (name = "layout_rotation")
    public Double layoutRotation;

    @ColumnInfo (name = "layout_width")
    public Double layoutWidth;

    @ColumnInfo (name = "layout_height")
    public Double layoutHeight;

    @ColumnInfo (name = "layout_location_type")
    public String layoutLocationType;

    @ColumnInfo (name = "layout_latitude")
    public Double layoutLatitude;

    @ColumnInfo (name = "layout_longitude")
    public Double layoutLongitude;

}
