/*
 * Describes one row of the avatar_category Room table, keyed by the non-null category name, with
 * an avatar count, a score, a last-update time in epoch milliseconds and a type string; the two
 * counters are stored as primitive ints but exposed through boxed Integer accessors.
 */
package app.avatar.category.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
(
    tableName = "avatar_category"
)
public class AvatarCategoryEntity
{
    public AvatarCategoryEntity()
    {
        super();

        return;
    }

    @NonNull
    @ColumnInfo
    (
        name = "category"
    )
    @PrimaryKey
    public String name;

    @ColumnInfo
    (
        name = "avatar_count"
    )
    public int avatarCount;

    public Integer getAvatarCount()
    {
        return avatarCount;
    }

    // Unboxes on assignment, so passing null throws NullPointerException; setScore behaves the
    // same way.
    public void setAvatarCount(final Integer value)
    {
        this.avatarCount = value;

        return;
    }

    @ColumnInfo
    (
        name = "score"
    )
    public int score;

    public Integer getScore()
    {
        return score;
    }

    public void setScore(final Integer value)
    {
        this.score = value;

        return;
    }

    @ColumnInfo
    (
        name = "last_updated_timestamp"
    )
    public long lastUpdatedTimestamp;

    @ColumnInfo
    (
        name = "type"
    )
    public String type;
}
