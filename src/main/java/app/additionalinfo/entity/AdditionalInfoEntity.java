package app.additionalinfo.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The user and avatar ids the help, feedback and query chats are held with. id is generated on
 * insert (0 asks for a new one).
 */
@Entity(tableName = "additional_info")
public class AdditionalInfoEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long id;

    @ColumnInfo(name = "help_user_id")
    public String helpUserId;

    @ColumnInfo(name = "help_avatar_id")
    public String helpAvatarId;

    @ColumnInfo(name = "feedback_user_id")
    public String feedbackUserId;

    @ColumnInfo(name = "feedback_avatar_id")
    public String feedbackAvatarId;

    @ColumnInfo(name = "query_user_id")
    public String queryUserId;

    @ColumnInfo(name = "query_avatar_id")
    public String queryAvatarId;
}
