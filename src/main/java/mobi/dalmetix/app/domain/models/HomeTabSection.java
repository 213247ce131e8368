/*
 * Serializable section of the home screen: id, titles, icon, view type, features and an
 * empty-state message. It also has three community lists that have no setters and are read and
 * written as fields.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeTabSection implements Serializable {

    public String id;
    public String title;
    public String subtitle;
    public String iconUrl;
    public String viewType;
    public List<Feature> features;
    public String emptyMessage;

    /**
     * These are declared as ArrayList rather than List, so anything assigned here must be an
     * ArrayList.
     */
    public ArrayList<Community> popularCommunities;
    public ArrayList<Community> featuredCommunities;
    public ArrayList<Community> recentCommunities;

    public void setId(String id) { this.id = id; }

    public void setTitle(String title) { this.title = title; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public void setViewType(String viewType) { this.viewType = viewType; }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this section.
     */
    public void setFeatures(List<Feature> features) { this.features = features; }

    public void setEmptyMessage(String emptyMessage) { this.emptyMessage = emptyMessage; }
}
