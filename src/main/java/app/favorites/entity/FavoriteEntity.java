/*
 * Room maps each public field to the favorites column named in its annotation. avatar_id is the
 * non-null primary key, so the table holds at most one row per avatar id.
 */
package app.favorites.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorites")
public class FavoriteEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "avatar_id")
    public String avatarId;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "avatar_type")
    public String avatarType;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "country_code")
    public String countryCode;

    /**
     * A boxed Long, so this column can hold NULL, which a primitive long could not.
     */
    @ColumnInfo(name = "number")
    public Long number;

    @ColumnInfo(name = "type")
    public String type;

    @ColumnInfo(name = "default_pic")
    public String defaultPic;
}
