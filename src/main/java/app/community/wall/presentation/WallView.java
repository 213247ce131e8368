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

/**
 * Contract the wall presenter and its helpers drive to render posts, dialogs and messages.
 * getHostActivity supplies the Activity used to start location observation once permission is
 * granted.
 */
public interface WallView {
    void onViewReady();

    Activity getHostActivity();

    Context getContext();

    String getUserId();

    Community getCommunity();

    String formatTitle(String name, String info);

    void setRefreshing(boolean isRefreshing);

    void showLoading();

    void clearPosts();

    void showPost(Post post);

    /**
     * hasMore tells the view whether further pages exist, so it can decide whether to keep
     * offering more.
     */
    void showPostList(List<Post> posts, boolean hasMore);

    void showSuggestions(List<String> suggestions);

    void showConfirmDialog(String type, String title);

    void showFilteredCommunityInfo(boolean showUserPosts, String postType, String tagName, HashMap<String, List<String>> filter);

    /**
     * Adds posts after those already shown rather than replacing them; nextCursor and hasMore
     * describe what can follow.
     */
    void appendPosts(List<Post> posts, String nextCursor, boolean hasMore);

    void showAvatars(List<? extends Avatar> avatars);

    void hideEmptyState();

    void showEditDialog(String action, String filter);

    void hideKeyboard();

    void showCommunityInfo(boolean addToRecent, String description, String title, HashMap<String, List<String>> filter);

    void showUserProfile(User user);

    void showPostShare(Post post, String communityName, String tags);

    void showPostReport(Post post, String url);

    void updatePostLikes(Post post, int likesCount);

    void showAvatar(Avatar avatar, String avatarName, String url);

    void showCynoDex(CynoDex card);

    void showLannoBex(Map<String, ? extends List<CynoDex>> cards);

    void showLocation(String url, Location location);

    void showTags(String avatarName, HashMap<String, List<String>> tags);

    void showDialog(String title, String message, String url, String actionLabel, String location);

    void openLink(String title, String message, String url);

    /**
     * The flags are boxed Boolean, so callers can pass null.
     */
    void updateFilters(String filter, Boolean showUserPosts, Boolean showPublishedPosts, Boolean showDraftPosts);

    void showError(ErrorCode errorCode);

    void showInfo(String message);

    void showWarning(String message);

    void showToast(String message);

    void showMessage(SuccessCode successCode);

    int getPostCount();

    String getPostType();

    void showEmptyState();

    void setTabSelected(int index, boolean isSelected);

    void dismissDialogs();

    void reloadPosts();

    void showNotice(String message);

    void hideSpinner();

    void showSpinner();
}
