/*
 * Room row for the contacts table: one public field per column, keyed jointly by country code and
 * number, and written and read by the two contact mappers.
 */
package app.contacts.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(
    tableName = "contacts",
    primaryKeys = {
        "country_code",
        "number"
    }
)
public class ContactEntity {

    @NonNull
    @ColumnInfo(name = "country_code")
    public String countryCode;

    @NonNull
    @ColumnInfo(name = "number")
    public Long number;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "avatar_id")
    public String avatarId;

    @ColumnInfo(name = "avatar_name")
    public String avatarName;

    @ColumnInfo(name = "default_pic")
    public String defaultPic;

    @ColumnInfo(name = "status")
    public String status;
}
