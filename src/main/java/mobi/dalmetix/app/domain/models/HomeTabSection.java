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
     * Declared as ArrayList rather than List, so any list assigned here must be an ArrayList.
     */
    public ArrayList<Community> popularCommunities;
    public ArrayList<Community> featuredCommunities;
    public ArrayList<Community> recentCommunities;
}
