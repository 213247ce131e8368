/*
 * Room entity holding an avatar's schedule for one day: whether it is enabled and its start and
 * end times, linked to the avatar through avatar_id.
 */
package app.avatar.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

/**
 * One row per avatar and day. onDelete 5 is CASCADE, so deleting an avatar also deletes its
 * availability rows.
 */
@Entity(tableName = "availability", primaryKeys = {"avatar_id","day"},
        foreignKeys =  @ForeignKey(entity = AvatarEntity.class, parentColumns = {"avatar_id"},
                childColumns = {"avatar_id"}, onDelete = 5))
public class AvailabilityEntity {
    // Both key columns carry @NonNull because Room does not accept null primary key columns.
    // Saving a second row with the same avatar and day hits the composite key.
    @ColumnInfo(name = "avatar_id")
    @NonNull
    public String avatarId;
    @ColumnInfo(name = "day")
    @NonNull
    public String day;
    // Room stores the flag as 0 or 1.
    @ColumnInfo(name = "enable")
    public boolean enable;
    // Start and end times are kept as free text; nothing here checks their format or that start
    // comes before end.
    @ColumnInfo(name = "start_time")
    public String startTime;
    @ColumnInfo(name = "end_time")
    public String endTime;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
