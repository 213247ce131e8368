/*
 * Pairs one embedded cause row with every media row whose attached_to column equals its cause_id,
 * as Room loads them together.
 */
package app.data.cause.room;

import androidx.room.Embedded;
import androidx.room.Relation;

import app.media.entity.MediaEntity;

import java.util.List;

public final class CauseWithMedia {

    @Embedded public CauseRoom cause;
    @Relation(parentColumn = "cause_id",
              entityColumn = "attached_to")
    public List<? extends MediaEntity> media;
}
