/*
 * Room query result pairing a post row with the rows linked to it. Avatars, events and causes are
 * matched on the post's entity_id, and media on attached_to equal to post_id. Each list is empty
 * when nothing matches.
 */
package post.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.avatar.entity.AvatarEntity;
import app.data.cause.room.CauseRoom;
import app.event.cache.entity.EventEntity;
import app.media.entity.MediaEntity;

import java.util.List;

public class PostWithRelations {

    @Embedded
    public PostEntity post;

    @Relation(parentColumn = "entity_id", entityColumn = "avatar_id")
    public List<AvatarEntity> avatars;

    @Relation(parentColumn = "entity_id", entityColumn = "event_id")
    public List<EventEntity> events;

    @Relation(parentColumn = "entity_id", entityColumn = "cause_id")
    public List<CauseRoom> causes;

    @Relation(parentColumn = "post_id", entityColumn = "attached_to")
    public List<MediaEntity> attachments;

}
