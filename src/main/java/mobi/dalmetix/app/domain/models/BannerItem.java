/*
 * A plain serializable holder for one banner's fields. Each field can be read directly or through
 * a getter and setter pair that only reads or writes it; nothing here checks or derives a value.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.Map;

/**
 * One banner of a community tab: its content and the action a tap starts.
 */
public class BannerItem implements Serializable {

    public String id;
    public String type;
    /**
     * Boxed so an absent value stays null instead of becoming 0; the same holds for activity and
     * contentTextStyle.
     */
    public Integer action;
    public String actionText;
    public Integer activity;
    public String contentType;
    public String title;
    public String description;
    public String mediaUrl;
    public String contentText;
    public String caption;
    /**
     * Kept as the raw string; nothing here parses or checks it as a colour.
     */
    public String contentBackgroundColor;
    public Integer contentTextStyle;
    /**
     * For the banner to serialize, this map and params must each be serializable or null; both
     * start null.
     */
    public Map<String, String> data;
    public Map<String, String> params;

    /**
     * Getters hand out the stored references, so a caller that changes the returned data or params
     * map changes this banner.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Integer getAction() { return action; }
    public void setAction(Integer action) { this.action = action; }
    public String getActionText() { return actionText; }
    public void setActionText(String actionText) { this.actionText = actionText; }
    public Integer getActivity() { return activity; }
    public void setActivity(Integer activity) { this.activity = activity; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getMediaUrl() { return mediaUrl; }
    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
    public String getContentText() { return contentText; }
    public void setContentText(String contentText) { this.contentText = contentText; }
    public String getCaption() { return caption; }
    public void setCaption(String caption) { this.caption = caption; }
    public String getContentBackgroundColor() { return contentBackgroundColor; }
    public void setContentBackgroundColor(String contentBackgroundColor) { this.contentBackgroundColor = contentBackgroundColor; }
    public Integer getContentTextStyle() { return contentTextStyle; }
    public void setContentTextStyle(Integer contentTextStyle) { this.contentTextStyle = contentTextStyle; }
    public Map<String, String> getData() { return data; }
    public void setData(Map<String, String> data) { this.data = data; }
    public Map<String, String> getParams() { return params; }
    /**
     * Setters store the given map as is, without copying it.
     */
    public void setParams(Map<String, String> params) { this.params = params; }
}
