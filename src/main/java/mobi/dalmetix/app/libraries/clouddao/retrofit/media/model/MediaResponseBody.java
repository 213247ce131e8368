/*
 * Reads a stored media record from JSON with Jackson. The record holds its _id, the owning entity
 * and entity_id, the url and thumbnail links, a default_pic flag and the mime type. Fields are
 * public with plain accessors, and unknown keys are dropped.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.media.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A stored media item of an entity.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaResponseBody {
    @JsonProperty("_id")
    public String id;
    @JsonProperty("entity")
    public String entity;
    @JsonProperty("entity_id")
    public String entityId;
    @JsonProperty("url")
    public String url;
    @JsonProperty("thumbnail")
    public String thumbnail;
    /**
     * Here default_pic is a Boolean flag, unlike the string default_pic of EventRetrofit and
     * FavoriteRetrofit.
     */
    @JsonProperty("default_pic")
    public Boolean defaultPic;
    @JsonProperty("mime_type")
    public String mimeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Boolean getDefaultPic() {
        return defaultPic;
    }

    /**
     * Returns the same field as getDefaultPic. A null result unboxed to boolean throws
     * NullPointerException.
     */
    public Boolean isDefaultPic() {
        return defaultPic;
    }

    public void setDefaultPic(Boolean defaultPic) {
        this.defaultPic = defaultPic;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
