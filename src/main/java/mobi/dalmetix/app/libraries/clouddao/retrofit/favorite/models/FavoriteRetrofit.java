/*
 * Binds one favourite record to and from JSON with Jackson. Each public field carries its JSON
 * key, and the accessors read the same fields.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A favourite of a user: the entity saved and by which avatar; a bookmarked card comes with the card's
 * name, category, type and picture, and its owner under user_id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavoriteRetrofit {
    @JsonProperty("_id")
    public String id;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("avatar_id")
    public String avatarId;
    @JsonProperty("entity")
    public String entity;
    @JsonProperty("entity_id")
    public String entityId;
    /**
     * favoriteId and the _id above are separate keys, and both are kept as received.
     */
    @JsonProperty("favorite_id")
    public String favoriteId;
    @JsonProperty("type")
    public String type;
    /**
     * name, category, avatarType and defaultPic have getters but no setters. Jackson still fills
     * them on read through the public annotated fields, and writes them back when they are not
     * null.
     */
    @JsonProperty("name")
    public String name;
    @JsonProperty("category")
    public String category;
    @JsonProperty("avatar_type")
    public String avatarType;
    /**
     * Here default_pic is a string, while in MediaResponseBody the same key is a Boolean.
     */
    @JsonProperty("default_pic")
    public String defaultPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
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

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getAvatarType() {
        return avatarType;
    }

    public String getDefaultPic() {
        return defaultPic;
    }
}
