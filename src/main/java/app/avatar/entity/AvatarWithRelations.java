package app.avatar.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.media.entity.MediaEntity;

import java.util.List;

/*
    An avatar together with the media attached to it.
 */
public class AvatarWithRelations {

    @Embedded
    public AvatarEntity avatar;
    /**
     * Loads every media row whose attached_to equals this avatar's avatar_id. The list is empty if
     * there are none.
     */
    @Relation(
            parentColumn = "avatar_id",
            entityColumn = "attached_to"
    )
    public List<MediaEntity> attachments;

}
