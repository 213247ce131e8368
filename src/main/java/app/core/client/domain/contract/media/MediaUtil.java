package app.core.client.domain.contract.media;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Public URL of an uploaded media item: the media server's {@code /v1/media/<id>} for a stored id, the
 * URL itself when it already is one. The media server is the setting {@code app.media.url}, by default
 * the app's own media host.
 */
public class MediaUtil {
    public static final String MEDIA_HOST = "https://api.media-app.example";

    public String buildBaseUrl(Media media) {
        String uploaded = media == null ? null : media.uploadedUrl;
        if (uploaded == null || uploaded.isEmpty()) return null;
        if (uploaded.startsWith("http://") || uploaded.startsWith("https://")) return uploaded;
        String host = System.getProperty("app.media.url", MEDIA_HOST);
        return host.replaceAll("/+$", "") + "/v1/media/" + uploaded;
    }

    public String buildUrl(Media media) {
        return buildBaseUrl(media);
    }

    public String toFullPublicUrl(Media media) {
        return buildBaseUrl(media);
    }

    public String getStorageUrl(Media media) {
        return buildBaseUrl(media);
    }
}
