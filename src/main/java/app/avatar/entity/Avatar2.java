package app.avatar.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * Fields of the embedded contact, location and privacy objects become columns of this table, so
 * their names must not clash.
 */
@Entity(tableName = "avatar")
public class Avatar2 {

    // Columns
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "avatar_id")
    public String avatarId;
    @ColumnInfo(name = "user_id")
    public String userId;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "avatar_type")
    public String avatarType;
    @ColumnInfo(name = "profile_avatar")
    public boolean profileAvatar;
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "keyword")
    public String keyword;
    @ColumnInfo(name = "description")
    public String description;
    @ColumnInfo(name = "rating")
    public Integer rating;
    @ColumnInfo(name = "review_count")
    public Integer reviewCount;
    @ColumnInfo(name = "default_pic")
    public String defaultPic;
    @ColumnInfo(name = "default_thumb")
    public String defaultThumb;

    // Sub tables
    @Embedded
    public ContactInfo2 contact = new ContactInfo2();
    @Embedded
    public AvatarLocation location = new AvatarLocation();
    @Embedded
    public AvatarPrivacy privacy = new AvatarPrivacy();

    public Avatar2() {
        new ArrayList<>();
    }
}
