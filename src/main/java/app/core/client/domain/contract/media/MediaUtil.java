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

    public String resolveBaseUrl(Media media) {
        return buildBaseUrl(media);
    }

    /** A media item of the given owner for an uploaded URL or id, with its public base URL. */
    public Media toMedia(String uploadedUrl, Media.MediaOf ownerType) {
        Media media = new Media();
        media.uploadedUrl = uploadedUrl;
        media.contentType = "image/jpg";
        media.ownerType = ownerType;
        media.baseUrl = buildBaseUrl(media);
        return media;
    }

    public String resolveUrl(Media media) {
        return buildBaseUrl(media);
    }

    public String resolve(Media media) {
        return buildBaseUrl(media);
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

    public String getBaseUrl(Media media) {
        return buildBaseUrl(media);
    }
}
