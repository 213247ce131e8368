/*
 * Room table "post", with one row per post keyed by post_id. Location and contact info are
 * embedded, so their fields become extra columns in this table rather than separate rows. Related
 * avatars, events, causes and media are attached through PostWithRelations.
 */
package post.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.data.entity.common.ContactInfoRoom;
import app.data.entity.common.LocationRoom;

@Entity(tableName = "post")
public class PostEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "post_id")
    public String postId;

    @ColumnInfo(name = "creator_user_id")
    public String creatorUserId;

    /**
     * Join key for the creator: PostWithRelations matches it against avatar, event and cause ids.
     */
    @ColumnInfo(name = "entity_id")
    public String entityId;

    /**
     * Holds the Post.Entity value string, which is read back through fromValue.
     */
    @ColumnInfo(name = "entity")
    public String entityType;

    @ColumnInfo(name = "community")
    public String community;

    @ColumnInfo(name = "community_id")
    public String communityId;

    @ColumnInfo(name = "creator_category")
    public String creatorCategory;

    @ColumnInfo(name = "category")
    public String category;

    @ColumnInfo(name = "start_date")
    public String startDate;

    @ColumnInfo(name = "end_date")
    public String endDate;

    @ColumnInfo(name = "media_id")
    public String mediaId;

    @Embedded
    public LocationRoom location;

    @Embedded
    public ContactInfoRoom contactInfo;

    @ColumnInfo(name = "address_tag")
    public String addressTag;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "background_color")
    public String backgroundColor;

    @ColumnInfo(name = "text_style")
    public int textStyle;

    /**
     * The field named section is stored in column post_type, while postType below is stored in
     * column type.
     */
    @ColumnInfo(name = "post_type")
    public String section;

    /**
     * Must be non-null; the value goes straight into the Post constructor when the row is read
     * back.
     */
    @NonNull
    @ColumnInfo(name = "type")
    public String postType;

    @ColumnInfo(name = "share_id")
    public String shareId;

}
