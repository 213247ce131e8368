/*
 * Jackson binding target for a banner section: layout settings such as size, width type, snapping
 * and auto-play, plus the ordered list of BannerItemRetrofit entries, each bound by that class's
 * own rules. As with the items, every member is a nullable wrapper, each field and accessor pair
 * shares one JSON name, and unknown keys are ignored.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class BannerSectionRetrofit {

    /**
     * Boolean wrapper: an absent "auto_play" is null, not false, so unboxing it directly in a
     * condition throws; comparing with Boolean.TRUE avoids that.
     */
    @JsonProperty("auto_play")
    public Boolean autoPlay;
    /**
     * Stored exactly as sent; this class applies no unit conversion, and supplies no default when
     * the key is missing.
     */
    @JsonProperty("auto_scroll_time")
    public Integer autoScrollTime;
    @JsonProperty("description")
    public String description;
    @JsonProperty("height")
    public Integer height;
    @JsonProperty("hint")
    public String hint;
    /**
     * Order follows the JSON array; a missing "items" key leaves this null rather than an empty
     * list, so check for null before iterating.
     */
    @JsonProperty("items")
    public List<BannerItemRetrofit> items;
    @JsonProperty("snap")
    public Boolean snap;
    @JsonProperty("title")
    public String title;
    @JsonProperty("width")
    public Integer width;
    @JsonProperty("width_type")
    public String widthType;

    @JsonProperty("auto_play")
    public Boolean getAutoPlay() {
        return autoPlay;
    }

    @JsonProperty("auto_play")
    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @JsonProperty("auto_scroll_time")
    public Integer getAutoScrollTime() {
        return autoScrollTime;
    }

    @JsonProperty("auto_scroll_time")
    public void setAutoScrollTime(Integer autoScrollTime) {
        this.autoScrollTime = autoScrollTime;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("height")
    public Integer getHeight() {
        return height;
    }

    @JsonProperty("height")
    public void setHeight(Integer height) {
        this.height = height;
    }

    @JsonProperty("hint")
    public String getHint() {
        return hint;
    }

    @JsonProperty("hint")
    public void setHint(String hint) {
        this.hint = hint;
    }

    @JsonProperty("items")
    public List<BannerItemRetrofit> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<BannerItemRetrofit> items) {
        this.items = items;
    }

    @JsonProperty("snap")
    public Boolean getSnap() {
        return snap;
    }

    @JsonProperty("snap")
    public void setSnap(Boolean snap) {
        this.snap = snap;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("width")
    public Integer getWidth() {
        return width;
    }

    @JsonProperty("width")
    public void setWidth(Integer width) {
        this.width = width;
    }

    @JsonProperty("width_type")
    public String getWidthType() {
        return widthType;
    }

    /**
     * Like every setter here, it only assigns, so a null argument clears the value and NON_NULL
     * then drops the key on serialization.
     */
    @JsonProperty("width_type")
    public void setWidthType(String widthType) {
        this.widthType = widthType;
    }

}
