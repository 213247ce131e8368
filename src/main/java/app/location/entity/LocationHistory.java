/*
 * Room entity for the location_history table with one row per address string, because that string
 * is the primary key; the boxed coordinates may be null, the timestamp may not.
 */
package app.location.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "location_history")
public class LocationHistory {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "address")
    public String address;

    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

    @ColumnInfo(name = "last_update_timestamp")
    public long lastUpdateTimestamp;
}
