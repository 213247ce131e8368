/*
 * Room maps each public field to the favorites_events column named in its annotation. The non-null
 * _id column is the primary key, so there is one row per id.
 */
package app.favorites.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorites_events")
public class FavoritesEventEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "_id")
    public String id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "default_pic")
    public String defaultPic;
}
