/*
 * Jackson binding target for one banner entry as received from the banner service: snake_case JSON
 * keys, plus "_id", are mapped to camelCase members, and a BannerSectionRetrofit carries a list of
 * these entries. Every member is a nullable wrapper or reference, so a key missing from the
 * payload leaves its member null rather than zero or false. Each public field and its
 * getter/setter pair carry the same @JsonProperty name, so Jackson treats them as one property and
 * callers may use either form.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class BannerItemRetrofit {

    /**
     * Integer rather than int so that an absent "action" stays null; callers must check for null
     * before unboxing, or a NullPointerException follows.
     */
    @JsonProperty("action")
    public Integer action;
    @JsonProperty("action_text")
    public String actionText;
    @JsonProperty("activity")
    public Integer activity;
    @JsonProperty("caption")
    public String caption;
    /**
     * Kept as the raw string from the payload; no color parsing happens here, so a malformed value
     * only shows up where it is used.
     */
    @JsonProperty("content_background_color")
    public String contentBackgroundColor;
    @JsonProperty("content_text")
    public String contentText;
    @JsonProperty("content_text_style")
    public Integer contentTextStyle;
    @JsonProperty("content_type")
    public String contentType;
    /**
     * Free-form key/value pairs for the item; the map Jackson produces is stored as is, and the
     * getter hands out that same instance.
     */
    @JsonProperty("data")
    public Map<String, String> data;
    @JsonProperty("description")
    public String description;
    /**
     * Binds the payload key "_id"; without this explicit name Jackson would look for a key named
     * "id" and leave this member null.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("media_id")
    public String mediaId;
    @JsonProperty("media_url")
    public String mediaUrl;
    @JsonProperty("title")
    public String title;
    @JsonProperty("type")
    public String type;

    @JsonProperty("action")
    public Integer getAction() {
        return action;
    }

    @JsonProperty("action")
    public void setAction(Integer action) {
        this.action = action;
    }

    @JsonProperty("action_text")
    public String getActionText() {
        return actionText;
    }

    @JsonProperty("action_text")
    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @JsonProperty("activity")
    public Integer getActivity() {
        return activity;
    }

    @JsonProperty("activity")
    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    @JsonProperty("caption")
    public String getCaption() {
        return caption;
    }

    @JsonProperty("caption")
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @JsonProperty("content_background_color")
    public String getContentBackgroundColor() {
        return contentBackgroundColor;
    }

    @JsonProperty("content_background_color")
    public void setContentBackgroundColor(String contentBackgroundColor) {
        this.contentBackgroundColor = contentBackgroundColor;
    }

    @JsonProperty("content_text")
    public String getContentText() {
        return contentText;
    }

    @JsonProperty("content_text")
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    @JsonProperty("content_text_style")
    public Integer getContentTextStyle() {
        return contentTextStyle;
    }

    @JsonProperty("content_text_style")
    public void setContentTextStyle(Integer contentTextStyle) {
        this.contentTextStyle = contentTextStyle;
    }

    @JsonProperty("content_type")
    public String getContentType() {
        return contentType;
    }

    @JsonProperty("content_type")
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @JsonProperty("data")
    public Map<String, String> getData() {
        return data;
    }

    @JsonProperty("data")
    public void setData(Map<String, String> data) {
        this.data = data;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("media_id")
    public String getMediaId() {
        return mediaId;
    }

    @JsonProperty("media_id")
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @JsonProperty("media_url")
    public String getMediaUrl() {
        return mediaUrl;
    }

    @JsonProperty("media_url")
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * Setters only assign; no validation or normalization happens, so whatever Jackson or a caller
     * passes, including null, is stored.
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

}
