package mobi.dalmetix.app.domain.abstractions.mediaplayer;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Base of the image players: a media not uploaded yet is shown from its local path, an uploaded
 * one from the server (thumbnail or full media url).
 */
public abstract class ImageMediaPlayer implements OpenableMediaPlayer {

    public String resolveThumbnailUrl(Media media) {
        return media.isUploaded() || media.path == null ? media.getThumbnailUrl() : media.path;
    }

    public String resolveAttachmentUrl(Media media) {
        return media.isUploaded() || media.path == null ? media.getMediaUrl() : media.path;
    }
}
