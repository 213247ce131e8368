/*
 * Declares the display contract for the event detail screen. Most methods are void calls that push
 * event, avatar, community, media, review and status data to show; isJoined, getEventName,
 * getSelectedTab and getOrganizerName instead return state for the caller to read. Status is
 * reported as ErrorCode and SuccessCode values through separate status and update methods, with
 * the same signatures as the error and favorite methods of CauseDetailsView.
 */
package app.event.details;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;

public interface EventDetailsView {

    boolean isJoined();

    void showPosts(List<Post> posts);

    void showMedia(List<? extends Media> media, Event parentEvent);

    void showCommunity(Community community);

    void showAvatar(Avatar avatar, Event event);

    void showSelection(int position);

    void showAvatarDetails(Event event, Avatar avatar, String role);

    /**
     * Takes the visibility value together with the edit permission, joined state and role in a
     * single call.
     */
    void showVisibility(String selectedVisibility, boolean canEdit, boolean joined, String myRole);

    void showFavoriteResult(String message, SuccessCode result);

    void showJoinEvent(JoinEvent result);

    void showReview(Review review);

    void showLink(String title, String uri);

    void showErrorStatus(ErrorCode error);

    void showFavoriteStatus(SuccessCode favoriteAdded);

    void showErrorUpdate(ErrorCode error);

    void showFavoriteUpdate(SuccessCode favoriteUpdated);

    void showCount(int size);

    void showTitle(String title);

    void showRating(int ratingValue);

    void showEventInfo(Event event);

    String getEventName();

    void showDescription(String description);

    void showAlert(int title, String titleText, String message);

    void refresh();

    void dismissDialog();

    void showName(String title);

    void showEventHeader(Event event);

    void setFavorite(boolean favorite);

    void setRefreshing(boolean loading);

    void showEventImage(Event event);

    void showReviews(List<? extends Review> reviews);

    void showEventMap(Event event);

    void hideProgress();

    void setLoading(boolean loading);

    void showPage(int id);

    int getSelectedTab();

    void showMap();

    String getOrganizerName();

    void openJoinRequests();

    void showShareDialog(String name, String category, String dynamicLink);

    void showEventActions(Event event);

    /**
     * Takes only the event id, unlike the other event methods, which take the Event model.
     */
    void showAvatarSelector(String eventId);

}
