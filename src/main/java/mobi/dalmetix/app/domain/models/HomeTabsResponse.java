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
    // The user's communities by membership: joined, managed and waiting for approval.
    public List<Community> joinedCommunity;
    public List<Community> managedCommunity;
    public List<Community> pendingCommunity;

}
