package mobi.dalmetix.app.domain.models;

import java.util.List;

/**
 * Top-level home response: the community lists plus the tab sections.
 */
public class HomeTabsResponse {
    public List<Community> featuredCommunities;
    public List<Community> popularCommunities;
    public List<Community> recentCommunities;
    public List<HomeTabSection> tabs;

}
