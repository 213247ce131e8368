/*
 * Room table "notification" with one row per notification, keyed by its string id. The
 * type-specific details sit as JSON text in json_data, beside columns for the shared fields.
 */
package notification.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification")
public class NotificationEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "id")
    public String notificationId;

    @ColumnInfo(name="type")
    public int type;

    /**
     * This is a boxed Long, so unlike the int columns the time may be stored as null.
     */
    @ColumnInfo(name="time")
    public Long time;

    @ColumnInfo(name="read_status")
    public int readStatus;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    @ColumnInfo(name = "action_text")
    public String actionText;

    @ColumnInfo(name="json_data")
    public String jsonData;
}
