package app.avatar.details;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;

/**
 * View contract for the avatar details screen; the community subscribers cast the presenter's view
 * to it.
 */
public interface AvatarDetailsView {

    void showProfile(Avatar avatar);

    void showCategory(String category);

    void showContent();

    /**
     * The wildcard accepts a list of any Media subtype.
     */
    void showMedia(List<? extends Media> mediaList, Avatar avatar);

    void showRatingCount(int i);

    /**
     * Takes exactly List<Post>, unlike the wildcard media, review and event lists.
     */
    void showPosts(List<Post> postList);

    void showCount(int i);

    void showReviews(List<? extends Review> reviewList);

    void hideError(ErrorCode errorCode);

    void setBookmarked(boolean bookmarked);

    void updateTypeState(AvatarType avatarType, boolean show);

    void showAvatarInfo(Avatar avatar);

    void showEvents(List<? extends Event> list);

    void showDialog(int resourceInt, String errorMessage, String errorTitle);

    void showAvatar(Avatar avatar, String avatarAbout);

    void showTypeStatus(AvatarType avatarType, boolean show);

    void hideMenu();

    void showBio(String bio);

    /**
     * CommunityViewSubscriber calls this after storing the community and ending loading.
     */
    void showCommunity(Community community);

    void showError(ErrorCode errorCode);

    void hideSuccess(SuccessCode successCode);

    void setPendingRequests(int i);

    void showReview(Review review);

    void showHeader(Avatar avatar);

    void showAvatarDetailsCard(Avatar avatar);

    void showEvent(Event event);

    void showSuccess(SuccessCode successCode);

    void showTitle(String title);

    void clearPosts();

    void showAvatarContact(Avatar avatar);

    int getPostCount();

    void clearReviews();

    void showAvatarStatus(Avatar avatar);

    void showAvatarWithCommunity(Avatar avatar, String errorMessage, String errorTitle);

    void showAvatarLocation(Avatar avatar);

    String getCommunityId();

    void showAlert(String type, String Message, String title);

    boolean isBookmarked();

    String getCommunityName();

    String getUserId();

    AvatarType getAvatarType();

    void refresh();

    void showLoading();
}
