/*
 * Screen contract for the community page, driven through CommunityPagePresenter's view field. The
 * avatar observer calls showAvatarDetails or showPosts, and the fetch callback calls
 * showCommunityDetails after storing the community. The report callback calls onReported and then
 * showMessage, or showError on failure. The remaining members cover loading states, tabs and
 * search suggestions, plus getters for the current community, location, selection, page and login
 * state.
 */
package app.community.page.ui;

import java.util.HashMap;
import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

public interface CommunityPageDataView {

    void showError(ErrorCode code);

    void showMessage(SuccessCode code);

    void showAvatarDetails(String userId, String avatarId, String circleId);

    void showPosts(String avatarId, String selectedAvatarId, HashMap<String, List<String>> filters);

    void showLoading();

    void refresh();

    void showSuggestion(AvatarSearchSuggestion suggestion, Location location);

    void showTab(Tab type);

    void setTabVisibility(int i, boolean state);

    void showCommunity(Community community);

    void hideLoading();

    void showCommunityDetails(Community community);

    void resetSearch();

    void onReported(String communityId);

    Community getCommunity();

    Location getLocation();

    String getCommunityId();

    AvatarSearchSuggestion getSelectedSuggestion();

    int getCurrentItem();

    boolean isLoggedIn();
}
