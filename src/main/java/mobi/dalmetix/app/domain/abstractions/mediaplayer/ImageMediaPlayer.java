package mobi.dalmetix.app.domain.abstractions.mediaplayer;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Base of the image players: a media not uploaded yet is shown from its local path, or else from
 * the picked file or URL it was made from (its checksum, as the pickers' Media("", type, uri) hold
 * it); an uploaded one from the server (thumbnail or full media url).
 */
public abstract class ImageMediaPlayer implements OpenableMediaPlayer {

    public String resolveThumbnailUrl(Media media) {
        return media.isUploaded() || localSource(media) == null ? media.getThumbnailUrl() : localSource(media);
    }

    public String resolveAttachmentUrl(Media media) {
        return media.isUploaded() || localSource(media) == null ? media.getMediaUrl() : localSource(media);
    }

    private static String localSource(Media media) {
        return media.path == null || media.path.isEmpty() ? media.checksum : media.path;
    }
}
