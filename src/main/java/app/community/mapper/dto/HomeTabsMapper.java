/*
 * Converts a home-tabs response from the Retrofit layer into the domain HomeTabsResponse. Sections
 * go through HomeTabSectionMapper. The joined, managed and pending community lists each go through
 * one shared CommunityMapper, and then every community in those three lists is marked as joined.
 * The three lists are also published a second time under featured, popular and recent names.
 */
package app.community.mapper.dto;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.HomeTabsResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.community.model.HomeTabsResponseRetrofit;

public final class HomeTabsMapper extends Mapper<HomeTabsResponseRetrofit, HomeTabsResponse> {

    public HomeTabSectionMapper sectionMapper;
    public CommunityMapper communityMapper;

    /**
     * Both collaborators are public and non-final, so a caller can replace them after
     * construction; map uses whatever instances the fields hold when it is called.
     */
    public HomeTabsMapper() {
        super();

        this.sectionMapper = new HomeTabSectionMapper();
        this.communityMapper = new CommunityMapper();
    }

    @Override
    public HomeTabsResponse map(HomeTabsResponseRetrofit homeTabsResponseRetrofit) {
        // A null response is rejected before any field of the result is filled, with an
        // IllegalArgumentException whose message is the parameter name.
        if (homeTabsResponseRetrofit == null) {
            throw new IllegalArgumentException("homeTabsResponseRetrofit");
        }

        HomeTabsResponse homeTabsResponse = new HomeTabsResponse();
        homeTabsResponse.tabs = sectionMapper.map(homeTabsResponseRetrofit.getSections());

        homeTabsResponse.joinedCommunity = communityMapper
            .map(homeTabsResponseRetrofit.getJoinedCommunity());
        // A null or empty list is left exactly as mapped. Otherwise isJoined is set to true on
        // each community, and the same is done below for managed and pending communities.
        if(homeTabsResponse.joinedCommunity != null && !homeTabsResponse.joinedCommunity.isEmpty()) {
            for (Community community : homeTabsResponse.joinedCommunity) {
                community.isJoined = true;
            }

        }

        homeTabsResponse.managedCommunity = communityMapper
            .map(homeTabsResponseRetrofit.getManagedCommunity());
        if (homeTabsResponse.managedCommunity != null && !homeTabsResponse.managedCommunity.isEmpty()) {
            for (Community community : homeTabsResponse.managedCommunity) {
                community.isJoined = true;
            }
        }

        homeTabsResponse.pendingCommunity = communityMapper
            .map(homeTabsResponseRetrofit.getPendingCommunity());
        if (homeTabsResponse.pendingCommunity != null && !homeTabsResponse.pendingCommunity.isEmpty()) {
            for (Community community : homeTabsResponse.pendingCommunity) {
                community.isJoined = true;
            }
        }

        // The same lists under the names the post screen and the home sections read: requested
        // (pending) communities are the featured ones, joined the popular, managed the recent.
        homeTabsResponse.featuredCommunities = homeTabsResponse.pendingCommunity;
        homeTabsResponse.popularCommunities = homeTabsResponse.joinedCommunity;
        homeTabsResponse.recentCommunities = homeTabsResponse.managedCommunity;
        // The alias fields point at the same list objects as pendingCommunity, joinedCommunity and
        // managedCommunity, so a later change to one list also shows through its alias.
        return homeTabsResponse;
    }
}
