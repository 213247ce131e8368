package app.mapping.cloud.media;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;

/**
 * The body of a media upload: the picture saved on the device (thumbnailUrl, written by
 * ImageLoader) as base64 data, or the remote address it was picked from.
 */
public class MediaRequestMapper extends Mapper<Media, MediaRequestBody> {

    @Override
    public MediaRequestBody map(Media media) {
        MediaRequestBody.Media file = new MediaRequestBody.Media();
        file.setMimeType(media.mimeType != null ? media.mimeType : media.contentType);
        if (media.thumbnailUrl != null && new File(media.thumbnailUrl).isFile()) {
            try {
                file.setData(Base64.encodeToString(Files.readAllBytes(new File(media.thumbnailUrl).toPath()), Base64.NO_WRAP));
            } catch (IOException e) {
                throw new IllegalStateException("Unable to read " + media.thumbnailUrl, e);
            }
        } else {
            file.setUrl(media.checksum != null && media.checksum.startsWith("http") ? media.checksum : media.storageKey);
        }
        MediaRequestBody body = new MediaRequestBody();
        body.setMedia(file);
        body.setType(media.ownerType == null ? null : media.ownerType.value);
        return body;
    }
}
