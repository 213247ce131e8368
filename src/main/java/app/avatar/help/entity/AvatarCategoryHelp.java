/*
 * Declares the Room table avatar_category_help: one row per non-null category string, each with an
 * integer status.
 */
package app.avatar.help.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "avatar_category_help")
public class AvatarCategoryHelp {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "status")
    public int status;
}
