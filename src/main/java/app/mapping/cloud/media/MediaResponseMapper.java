/*
 * Builds a new Media from a server response body by copying fields across. id becomes uploadedUrl,
 * url fills both storageKey and httpUri, and mimeType fills both contentType and mimeType. baseUrl
 * is set last by MediaUtil, from the already filled media.
 */
package app.mapping.cloud.media;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;

/** A media item stored on the server, as the app keeps it. */
public class MediaResponseMapper extends Mapper<MediaResponseBody, Media> {

    @Override
    public Media map(MediaResponseBody body) {
        Media media = new Media();
        media.uploadedUrl = body.id;
        media.entityId = body.entityId;
        media.storageKey = body.url;
        media.httpUri = body.url;
        media.thumbnailUrl = body.thumbnail;
        media.contentType = body.mimeType;
        media.mimeType = body.mimeType;
        media.baseUrl = new app.core.client.domain.contract.media.MediaUtil().buildBaseUrl(media);
        return media;
    }
}
