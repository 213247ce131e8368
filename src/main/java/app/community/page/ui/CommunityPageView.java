/*
 * Contract for a community page screen. It covers status feedback (error and success codes, empty
 * and loading states) and community presentation (details, subtitle, tags, avatar details,
 * following state). It also covers tabs and their visibility, search text and suggestions, and a
 * paged post feed. Posts arrive either as an appended batch tagged with the previous call id and a
 * last-page flag, or as a whole page with its own last-page flag.
 */
package app.community.page.ui;

import java.util.HashMap;
import java.util.List;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Tab;

public interface CommunityPageView {

    void showError(ErrorCode code);

    void showMessage(SuccessCode code);

    void showEmptyState();

    void hideEmptyState();

    void showLoading();

    void hideLoading();

    void showCommunity2(Community community);

    void setSubtitle(String subtitle);

    void showTags(List<String> tags);

    void showAvatarDetails(String avatarText, String circleText,
                           String mediaUrl, String avatarType, AvatarType type, String status);

    void showCommunityDetails2(Community community);

    void setFollowing(boolean isFollowing);

    void showTab2(Tab tab1);

    /**
     * Takes a tab index and a visibility flag, like setTabVisibility of CommunityPageDataView.
     */
    void setTabVisibility(int index, boolean visible);

    String getSearchText();

    void showSuggestion(AvatarSearchSuggestion suggestion, Location location);

    void showPosts(String communityId, String avatarId, HashMap<String, List<String>> filters);

    void appendPosts(List<Post> posts,
                     String previousCallId,
                     boolean isLastPage);

    void showPostPage(List<Post> posts, boolean isPageLastPage);

    Location getLocation();

    void resetSearch();

    boolean isLoggedIn();

    void refresh();

    /**
     * getData returns Object, so callers must cast the result to the type they expect.
     */
    Object getData();

    String getCommunityId();

    AvatarSearchSuggestion getSelectedSuggestion();

    int getCurrentItem();

    void onReported(String communityId2);

    /** Drops the shown posts before the feed is searched again. */
    void clearSearch();
}
