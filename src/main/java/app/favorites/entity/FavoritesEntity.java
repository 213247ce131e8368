/*
 * Room maps each public field to the favorites_entity column named in its annotation. entity_id is
 * the non-null primary key, so each entity id has at most one row.
 */
package app.favorites.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "favorites_entity")
public class FavoritesEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "entity_id")
    public String entityId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "default_pic")
    public String defaultPic;

    @ColumnInfo(name = "entity")
    public String entity;
}
