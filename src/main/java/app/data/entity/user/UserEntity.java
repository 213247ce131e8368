/*
 * Room row for the user table, keyed by user_id, with the phone's five columns flattened into the
 * same row.
 */
package app.data.entity.user;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class UserEntity {

    /**
     * Non-null primary key, so each user id corresponds to exactly one row.
     */
    @ColumnInfo(name = "user_id")
    @PrimaryKey
    @NonNull
    public String userId;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "email_id")
    public String emailId;

    @ColumnInfo(name = "email_verified")
    public boolean emailVerified;

    @ColumnInfo(name = "created_at")
    public String createdAt;

    @ColumnInfo(name = "updated_at")
    public String updatedAt;

    /**
     * Embedded without a prefix, so PhoneEntity's column names must stay distinct from every
     * column declared here.
     */
    @Embedded
    public PhoneEntity phone;

    @ColumnInfo(name = "profile_avatar")
    public String profileAvatar;

    @ColumnInfo(name = "profile_avatar_pic")
    public String profileAvatarPic;

    @ColumnInfo(name = "provider")
    public String provider;


}
