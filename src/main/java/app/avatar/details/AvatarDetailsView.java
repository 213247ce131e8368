/*
 * Contract through which the avatar details presenter and its result subscribers drive the screen.
 * Getter methods hand the presenter its request inputs, such as the avatar and community ids, the
 * distance and the avatar type. The rest push results back: loading state, toasts, the avatar, its
 * community, album, posts and reviews. They also open dialogs or move on to chat, sharing,
 * reporting, browser, email and other screens. Implementations render these calls, and callers
 * decide their order.
 */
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
 * The avatar details screen as its presenter and subscribers drive it (AvatarDetailsActivity).
 */
public interface AvatarDetailsView {

    void showLoading();

    void hideLoading();

    void showToast(ErrorCode errorCode);

    void showToast(SuccessCode successCode);

    void showResourceToast(SuccessCode successCode);

    void showToastAndFinish(ErrorCode errorCode);

    boolean hasShareId();

    void showRegisterDialog();

    String getAvatarId();

    String getCommunityId();

    int getDistance();

    String getCommunityName();

    AvatarType getAvatarType();

    void showAvatar(Avatar avatar);

    void updateAvatarHeader(Avatar avatar);

    void setFollowersCount(int count);

    void setStoriesCount(int count);

    void setDistance(String distance);

    /**
     * CommunityViewSubscriber calls this only after setting the presenter's community field and
     * ending loading, so view and presenter hold the same community.
     */
    void showCommunity(Community community);

    void setBookmarked(boolean bookmarked);

    void showAlbum(List<? extends Media> mediaList, Avatar avatar);

    void setPosts(List<Post> posts);

    void removePost(int position);

    void showReviews(List<? extends Review> reviews);

    void setReviewsLoading(int rating, String avatarName, String suggestion);

    void setSelectedReview(Review review);

    void showSelectEventDialog(List<? extends Event> events);

    void openEventDetails(Event event);

    void openInBrowser(String url);

    void openEmailApp(String emailId);

    void openChat(Avatar avatar);

    void onChatRequested();

    void beforeOpenChat();

    void logAvatarVisit(Avatar avatar);

    void shareAvatar(Avatar avatar);

    void shareAvatarLink(Avatar avatar, String shareId);

    void showReportDialog(Avatar avatar);

    void onClaimAvatar(Avatar avatar);

    void sendReportChatMessage(Avatar avatar, String shareId, String reason);

    void showCreatePostDialog();

    void launchUserDetails(String userId, String avatarId, String userImageUrl);

    void showRegisterDialogAndLaunchAddStory(AvatarType avatarType, boolean isFirstTime);

    void showPolicyDialogAndLaunchTextPost(AvatarType avatarType, boolean isFirstTime);

    void navigateToSplash();
}
