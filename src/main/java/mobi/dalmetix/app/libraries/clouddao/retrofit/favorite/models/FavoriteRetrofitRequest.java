/*
 * Request body for the favorite endpoints. It holds a list of Favorite entries under the key
 * favorites, and Jackson writes it with null values omitted. Callers fill it through addFavorite,
 * which sets avatar_id, or addFavoriteId, which sets _id; both create the list on first use.
 * Unknown JSON keys are kept in additionalProperties at both the request and the entry level.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "favorites"
})
@Keep
public class FavoriteRetrofitRequest {

    // Starts null, so a request with nothing added is written as an empty object because NON_NULL
    // drops the key.
    @JsonProperty("favorites")
    public List<Favorite> favorites = null;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("favorites")
    public List<Favorite> getFavorites() {
        return favorites;
    }

    @JsonProperty("favorites")
    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    // For example, calling addFavorite("a") and then addFavorite("b") gives favorites
    // [{"avatar_id":"a"},{"avatar_id":"b"}]. Repeated ids are appended again, not merged.
    public void addFavorite(String favoriteId) {
        if (favorites == null) {
            favorites = new ArrayList<>();
        }

        favorites.add(new Favorite(favoriteId));
    }

    // Only _id is set here, so avatar_id stays null and is omitted, giving an entry like
    // {"_id":"x"}.
    public void addFavoriteId(String favoriteId) {
        if (favorites == null) {
            favorites = new ArrayList<>();
        }

        Favorite favorite = new Favorite();
        favorite.setId(favoriteId);
        favorites.add(favorite);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Favorite is a non-static inner class, so each instance is tied to the
    // FavoriteRetrofitRequest that creates it.
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
            "avatar_id"
    })
    @Keep
    public class Favorite {

        @JsonProperty("avatar_id")
        public String avatarId;

        // Not listed in the property order above, so it is written after avatar_id.
        @JsonProperty("_id")
        public String id;

        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<String, Object>();

        public Favorite() {
        }

        // Used by addFavorite; it sets only avatarId and leaves id null.
        public Favorite(String aId) {
            avatarId = aId;
        }


        @JsonProperty("avatar_id")
        public String getAvatarId() {
            return avatarId;
        }

        @JsonProperty("avatar_id")
        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        @JsonProperty("_id")
        public String getId() {
            return id;
        }

        @JsonProperty("_id")
        public void setId(String id) {
            this.id = id;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

    }

}
