package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

public class Media implements Serializable {

    public String uploadedUrl;
    public String path;
    public String contentType;
    public String checksum;

    public String fileName;
    public String storageKey;
    public String baseUrl;

    public long fileSize;
    public String mimeType;
    public String caption;
    public String title;
    public int sortIndex;

    /**
     * Supplies the type query parameter for both URL builders.
     */
    public MediaOf ownerType = MediaOf.AVATAR;
    public String thumbnailUrl;

    // The local copy of a media item (table media): its row id, attachment, file uris and upload state.
    public long id;
    public String attachmentId;
    public String localUri;
    public String localCachedUri;
    public String httpUri;
    public String httpUriComplete;
    public int attachmentStatus;
    /** The file on this device the media was picked from, before it is uploaded. */
    public String localFilePath;
    /** The user who posted the media. */
    public String userId;
    /** The cause, event or avatar the media is attached to. */
    public String entityId;
    /** The event the media was listed for. */
    public String eventId;

    public Media () {
    }

    /**
     * Built from baseUrl with a fixed 100x100 thumbnail query, ignoring the thumbnailUrl field. A
     * null baseUrl becomes the text "null".
     */
    public String getThumbnailUrl() {

        return baseUrl + "?fields=thumbnail&thumbsize=100x100&format=raw&type=" + ownerType.value;

    }

    /**
     * Same base as the thumbnail URL, but with fields=media and thumbsize=0.
     */
    public String getMediaUrl() {

        return baseUrl + "?fields=media&thumbsize=0&format=raw&type=" + ownerType.value;

    }

    public boolean isUploaded() {
        // Only uploadedUrl is checked. No other field affects the result.
        return uploadedUrl != null;
    }

    /** True when the media names no file: no path, no source (checksum, the picked file or its URL), nothing uploaded. */
    public boolean isEmpty() {
        return (path == null || path.isEmpty()) && (checksum == null || checksum.isEmpty()) && uploadedUrl == null && localUri == null && localFilePath == null;
    }


    public Media(String path, String contentType, String checksum) {
        this.path = path;
        this.contentType = contentType;
        this.checksum = checksum;
    }

    public enum MediaOf {
        AVATAR("avatar"),
        EVENT("event"),
        CAUSE("cause"),
        POST("post");

        public String value;

        MediaOf(String type) {
            this.value = type;
        }
    }

    public void setUploadedUrl(String uploadedUrl) { this.uploadedUrl = uploadedUrl; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public void setOwnerType(MediaOf ownerType) { this.ownerType = ownerType; }

    public void setOriginalUrl(String uploadedUrl) { this.uploadedUrl = uploadedUrl; }

    public void setMimeType(String mimeType) { this.contentType = mimeType; }

    public void setAmazonUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public void setMediaOf(MediaOf ownerType) { this.ownerType = ownerType; }
}
