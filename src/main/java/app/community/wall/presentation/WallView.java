/*
 * Defines what the community wall screen offers to its presenter and callbacks: host context, the
 * current and alternate stories modes, progress and post list updates, like and header updates,
 * navigation to creators and detail pages, sharing and reporting, and display of errors, messages
 * and successes. Callbacks reach the screen only through these calls. PostReportCallback calls
 * reportToSupport before showSuccess when a report succeeds, and showError when it fails.
 */
package app.community.wall.presentation;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface WallView {
    Activity getHostActivity();

    Context getContext();

    /** The stories mode the wall shows now ("Nearby", "all" or a filter chip). */
    String getCurrentStoriesMode();

    /** The mode the feed falls back to once the current one runs out. */
    String getAlternateStoriesMode();

    Community getCommunity();

    void setStoryPostMenuVisible(boolean visible);

    void showProgress();

    void hideProgress();

    /**
     * Replaces the shown posts; clear drops what was shown before.
     */
    void setPosts(List<Post> posts, String mode, boolean clear);

    /**
     * Adds posts after those already shown rather than replacing them; hasMore tells whether
     * further pages exist.
     */
    void addPosts(List<Post> posts, boolean hasMore);

    void removePost(Post post, int position);

    int getInitialPostsOffset();

    void updatePostLike(int position, boolean isLiked);

    void showLikedBy(List<Avatar> avatars);

    void setLannoBex(Map<String, List<CynoDex>> lannoBex);

    void clearLannoBex();

    void showFilters(List<String> filters);

    void changeStoriesMode(String mode);

    void refreshHeader(String value);

    void closeStoryPostMenu();

    void setUser(User user);

    void updateHeader(String title, Boolean firstOption, Boolean secondOption, Boolean thirdOption);

    /**
     * The photo and text creators take the same arguments: the showPolicy flag, the community id
     * and name, and a map from strings to lists of restricted categories.
     */
    void openPhotoStoryCreator(boolean showPolicy, String communityId, String communityName, HashMap<String, List<String>> restrictedCategories);

    void openTextPostCreator(boolean showPolicy, String communityId, String communityName, HashMap<String, List<String>> restrictedCategories);

    void openEventCreator(String id, HashMap<String, List<String>> categories);

    void openEntity(String entityId, String creatorUserId, String entityType, String communityId, String communityCategory);

    void openAvatarDetails(String avatarId, String communityId, String communityCategory);

    void openAvatar(Avatar avatar, String communityId, String communityCategory);

    void openEventDetails(String eventId, String communityId);

    void openCauseDetails(String causeId, String communityId);

    void openChat(CynoDex cynoDex);

    void openDonationPage(String url);

    void sharePost(Post post, String communityId);

    void showReportDialog(Post post);

    /**
     * Called by PostReportCallback after a successful report, with the community's id and the
     * reason given when that callback was built.
     */
    void reportToSupport(Post post, String communityId, String message);

    void initSearchSuggestions(String communityId, Location location);

    String getActiveAvatarId(String userId, String communityId);

    void refreshPosts();

    void clearSearch();

    /**
     * After a failed report, PostReportCallback passes POST_REPORT_ERROR here once it has printed
     * the stack trace.
     */
    void showError(ErrorCode errorCode);

    void showMessage(String message);

    /**
     * Receives POST_REPORT_SUCCESS only after reportToSupport has returned.
     */
    void showSuccess(SuccessCode successCode);
}
