/*
 * Room entity for one avatar row keyed by avatar_id. It holds plain profile columns plus contact,
 * location and privacy objects that Room flattens into the same table. The embedded fields start
 * as empty objects, so a new entity can be filled through them without null checks. When Room
 * reads a row whose embedded columns are all NULL, it sets that field to null, so those getters
 * may return null on loaded entities.
 */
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
public class AvatarEntity {

    // Columns
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "avatar_id")
    public String avatarId;
    /**
     * A plain column here; no foreign key to a user table is declared in this entity.
     */
    @ColumnInfo(name = "user_id")
    public String userId;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "avatar_type")
    public String avatarType;
    /**
     * Room stores the flag as 0 or 1.
     */
    @ColumnInfo(name = "profile_avatar")
    public boolean profileAvatar;
    @ColumnInfo(name = "category")
    public String category;
    @ColumnInfo(name = "keyword")
    public String keyword;
    @ColumnInfo(name = "description")
    public String description;
    /**
     * Boxed, so a NULL rating or review count reads back as null instead of 0.
     */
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
    public ContactInfoEntity contact = new ContactInfoEntity();
    /**
     * Its columns belong to the avatar table itself, so changing AvatarLocation's fields changes
     * this table's schema.
     */
    @Embedded
    public AvatarLocation location = new AvatarLocation();
    @Embedded
    public AvatarPrivacy privacy = new AvatarPrivacy();

    /**
     * Room creates instances through this no-argument constructor and then assigns the public
     * fields.
     */
    public AvatarEntity() {
        new ArrayList<>();
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    public boolean getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(boolean profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public String getDefaultThumb() {
        return defaultThumb;
    }

    public void setDefaultThumb(String defaultThumb) {
        this.defaultThumb = defaultThumb;
    }

    public ContactInfoEntity getContact() {
        return contact;
    }

    /**
     * Saving an entity after setContact(null) writes NULL into every contact column.
     */
    public void setContact(ContactInfoEntity contact) {
        this.contact = contact;
    }

    public AvatarLocation getLocation() {
        return location;
    }

    public void setLocation(AvatarLocation location) {
        this.location = location;
    }

    public AvatarPrivacy getPrivacy() {
        return privacy;
    }

    public void setPrivacy(AvatarPrivacy privacy) {
        this.privacy = privacy;
    }
}
