/*
 * Holds community data in memory: the user's communities, pending communities, the home tabs
 * response, search responses per section, and nested stores keyed by a handle. The shared
 * top-level store lives in the static instance field, which DataStores fills on first use. Nested
 * stores made by getSubStore are plain instances held in their parent's map. The getters and
 * setters are aliases over just two lists, so a write through one name changes what the other
 * names return.
 */
package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.CommunitySearchResponse;
import mobi.dalmetix.app.domain.models.CommunitySection;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;

public class CommunityStore {

    public static CommunityStore instance;

    public List<Community> communities = new ArrayList<>();
    public List<Community> pendingCommunities = new ArrayList<>();
    public HomeTabsResponse homeTabs;

    public HashMap<CommunitySection, CommunitySearchResponse>
            searchResponses = new HashMap<>();

    public HashMap<String, CommunityStore> subStores = new HashMap<>();

    /**
     * The first request for a handle creates and keeps an empty store, so later calls with that
     * handle return the same object. A null handle is a valid HashMap key and gets its own store.
     */
    public CommunityStore getSubStore(String handle) {
        CommunityStore store = subStores.get(handle);
        if (store == null) {
            store = new CommunityStore();
            subStores.put(handle, store);
        }
        return store;
    }

    // The circle screens name the same lists and map by sections: "My Circles" (section 0) are the
    // communities, "Neighbourhood Circles" (section 2) the pending ones.
    public List<Community> getMyCircles() { return communities; }
    /**
     * Replaces the list reference rather than its contents, so a list fetched earlier through any
     * alias no longer reflects the store.
     */
    public void setMyCircles(List<Community> circles) { communities = circles; }
    public List<Community> getMyCommunities() { return communities; }
    public List<Community> getNeighbourhoodCircles() { return pendingCommunities; }
    public void setNeighbourhoodCircles(List<Community> circles) { pendingCommunities = circles; }
    public List<Community> getOtherCircles() { return pendingCommunities; }
    public List<Community> getOtherCommunities() { return pendingCommunities; }
    public HashMap<CommunitySection, CommunitySearchResponse> getCommunitySectionMap() { return searchResponses; }
    public HomeTabsResponse getHomeTabsResponse() { return homeTabs; }
    public void setHomeTabsResponse(HomeTabsResponse response) { homeTabs = response; }

    /** The store kept for the community's tag, as the circle screens key their sub-stores. */
    public CommunityStore getDataHolderForCommunity(Community community) {
        // A null community throws a NullPointerException, and a null tag maps to the store kept
        // under the null key.
        return getSubStore(community.tag);
    }
}
