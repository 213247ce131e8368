/*
 * Declares the display contract for the cause detail screen: void show, set and hide methods take
 * models, codes and strings to present, while isFavorite, getCommunityName, getCauseId and
 * getSelectedTab report screen state back to the caller. FavoriteUserObserver reads getCauseId,
 * getCommunityName and isFavorite through its presenter's view every time a User changes, so these
 * three can be called repeatedly once that observer is active.
 */
package app.cause.details;

import app.status.codes.ErrorCode;
import app.status.codes.SuccessCode;

import java.util.List;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.Review;

public interface CauseDetailsView {

    /**
     * Passed as the favorite flag to the cause lookup on every User change observed by
     * FavoriteUserObserver.
     */
    boolean isFavorite();

    void showMessage(String mMessage);

    void setFavorite(boolean favorite);

    void showReview(Review review);

    void showPosts(List<Post> posts);

    void showMedia(List<? extends Media> mCauseMedia, Cause parentCause);

    void showEvent(Event event);

    void showCause(Cause cause);

    void showErrorStatus(ErrorCode error);

    void showFavoriteStatus(SuccessCode favoriteAdded);

    void showErrorUpdate(ErrorCode error);

    /**
     * The add and remove favorite callbacks report their success codes through this method rather
     * than showFavoriteStatus.
     */
    void showFavoriteUpdate(SuccessCode favoriteAdded);

    void showCount(int size);

    void showLink(String title, String uri);

    void showTitle(String title);

    void showRating(int ratingValue);

    void showCommunity(Community community);

    void close();

    void showDialog(int title, String titleText, String message);

    void dismiss();

    void showSubtitle(String accessLevel, String causeName);

    void showDescription(String description);

    void showCauseInfo(Cause cause);

    void showName(String title);

    void showCauseImage(Cause cause);

    String getCommunityName();

    void showCauseHeader(Cause cause);

    void setEditable(boolean enabled);

    void refresh();

    void showEvents(List<? extends Event> events);

    void showCauseFooter(Cause cause);

    void setLoading(boolean loading);

    void showReviews(List<? extends Review> reviews);

    void showCauseMap(Cause cause);

    void showCauseContact(Cause cause);

    void showCauseActions(Cause cause);

    void showShareDialog(String name, String category, String dynamicLink);

    void showAddress(String firstLine, String secondLine);

    /**
     * Passed to CauseRepository.getCause together with getCommunityName and isFavorite on every observed User.
     */
    String getCauseId();

    int getSelectedTab();

    void showTab(int tab);

    void hideProgress();

    void showProgress();

    void prepareChat();

}
