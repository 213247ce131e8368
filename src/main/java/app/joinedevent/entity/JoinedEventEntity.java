/*
 * Room row for an event a user has joined, stored in table joined_event. The key is the trio of
 * event, user and avatar ids, so one user can hold a separate row per avatar for the same event,
 * and the other columns are plain values.
 */
package app.joinedevent.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(primaryKeys = { "event_id", "user_id", "avatar_id" }, tableName = "joined_event")
public class JoinedEventEntity {
    // Each key column is marked non-null, which Room requires for primary key fields.
    @NonNull
    @ColumnInfo(name = "event_id")
    public String eventId;

    @NonNull
    @ColumnInfo(name = "user_id")
    public String userId;

    @NonNull
    @ColumnInfo(name = "avatar_id")
    public String avatarId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "avatar_name")
    public String avatarName;

    @ColumnInfo(name = "joined_as")
    public String joinedAs;

    @ColumnInfo(name = "location_mode")
    public int locationMode;

    @ColumnInfo(name = "refresh_time")
    public long refreshTime;

    @ColumnInfo(name = "display_location")
    public int displayLocation;

    @ColumnInfo(name = "time_buffer")
    public long timeBuffer;

    @ColumnInfo(name = "start_date")
    public String startDate;

    @ColumnInfo(name = "end_date")
    public String endDate;
}
