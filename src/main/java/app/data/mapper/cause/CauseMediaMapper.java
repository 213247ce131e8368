/*
 * Builds a domain Cause from a cause row loaded together with its media. The row goes through the
 * injected cause mapper, and at most one mapped media item is attached.
 */
package app.data.mapper.cause;

import app.data.cause.room.CauseRoom;
import app.data.cause.room.CauseWithMedia;
import app.mapping.ModelMapper;
import app.media.entity.MediaEntity;

import java.util.List;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Media;

public class CauseMediaMapper extends ModelMapper<CauseWithMedia,Cause> {

    public CauseMediaMapper(ModelMapper<CauseRoom,Cause> causeMapper,
                            ModelMapper<MediaEntity,Media> mediaMapper) {
        this.causeMapper= causeMapper;
        this.mediaMapper= mediaMapper;
    }

    public final ModelMapper<CauseRoom,Cause> causeMapper;
    public final ModelMapper<MediaEntity,Media> mediaMapper;

    @Override
    public Cause map(CauseWithMedia model) {
        // Both the wrapper and its media list are dereferenced, so neither may be null.
        CauseRoom causeModel = model.cause;
        Cause cause = causeMapper.map(causeModel);
        List<? extends MediaEntity> mediaList = model.media;
        // The first media item with attachment type 0 becomes the cause's media
        for (MediaEntity mediaItem : mediaList) {
            // If no item has type 0, the cause keeps whatever media the cause mapper left on it.
            if (mediaItem.attachmentType==0) {
                cause.setMedia(mediaMapper.map(mediaItem));
                break;
            }
        }
        return cause;
    }
}
