package app.mapping.cloud.media;

import java.util.Map;

import rx.functions.Func1;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Takes the answer to a media upload ({"status": "success", "media_id": id}) into the uploaded
 * media: the server id becomes its uploadedUrl, the id later calls detach or list it by.
 */
public class AddedMediaMapper implements Func1<Map<String, String>, Media> {
    public final Media media;

    public AddedMediaMapper(Media media) {
        this.media = media;
    }

    @Override
    public Media call(Map<String, String> response) {
        String mediaId = response == null ? null : response.get("media_id");
        if (mediaId != null) {
            media.uploadedUrl = mediaId;
            // the key an event names its uploaded cover and layout by (CreateEventUseCase)
            media.storageKey = mediaId;
            // the address its pictures are fetched from (thumbnail and media URLs), as for a listed media item
            media.baseUrl = new app.core.client.domain.contract.media.MediaUtil().buildBaseUrl(media);
        }
        return media;
    }
}
