/*
 * Builds the JSON body of a media call with Jackson. It carries the sending avatar_id, the target
 * entity_id and type, and a nested media block with a mime type, data and a url. Because null
 * fields are left out, a caller sets only the keys it needs and the rest are not sent.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.media.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a media attach call: the media and the entity it belongs to.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaRequestBody {
    @JsonProperty("avatar_id")
    public String avatarId;
    @JsonProperty("entity_id")
    public String entityId;
    /**
     * Free text; no set of values is enforced here.
     */
    @JsonProperty("type")
    public String type;
    @JsonProperty("media")
    public Media media;

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Media {
        @JsonProperty("mime_type")
        public String mimeType;
        /**
         * data and url are both optional strings. Nothing here requires one or the other, or
         * checks data against mimeType.
         */
        @JsonProperty("data")
        public String data;
        @JsonProperty("url")
        public String url;

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
