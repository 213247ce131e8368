/*
 * Use case that loads reviews for a pair of ids and drops the current user's own review.
 * loadReviews stores both ids and calls execute on the base AsyncUseCase; createRequest reads
 * them. It loads the users, fails when there are none, and maps the result of getReviews through
 * an ExcludeOwnEntityReviewsMapper built with that user list. The static withoutOwnReview is a
 * helper that removes a review matched to the first user in a plain list.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.domain.models.User;

import base.usecase.AsyncUseCase;

public class UserReviewsTask extends AsyncUseCase<List<Review>> {

    public final UserRepository userSource;
    public final ReviewService reviewService;

    /**
     * Passed as the entity argument of getReviews, with reviewerId as the entity id.
     */
    public String userId;
    public String reviewerId;

    public UserReviewsTask(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull UserRepository userSouce,
                           @NonNull ReviewService reviewService) {
        super(threadPoolExecutor);
        this.userSource = userSouce;
        this.reviewService = reviewService;
    }

    public void loadReviews(@NonNull  String userId, @NonNull String reviewerId, @NonNull rx.SingleSubscriber<List<Review>> observer) {
        this.userId = userId;
        this.reviewerId = reviewerId;
        super.execute(observer);
    }

    @Override
    public rx.Single<List<Review>> createRequest() {
        return userSource.getUsers().flatMap(user -> {
            if (user != null && user.size()>0) {
                // The mapper is built per request from the freshly loaded user list.
                return reviewService.getReviews(userId, reviewerId).map(new ExcludeOwnEntityReviewsMapper(user));
            } else {
                // A null or empty user list fails the Single instead of loading reviews.
                return rx.Single.error(new IllegalStateException("User is not created!"));
            }
        });
    }

    // Removes the review written by the first user of the list, if there is one.
    public static List withoutOwnReview(List user, List allReviews){
        // If two reviews match, the loop keeps the later one, so only that one is removed and the
        // earlier stays.
        Review ownReview = null;

        for (Review review : (List<Review>) allReviews){
            // A review with a null userName throws NullPointerException, and an empty user list
            // throws IndexOutOfBoundsException once any review is checked.
            if (review.userName.equals(((User)user.get(0)).language)) ownReview = review;
        }

        // Removes from the list passed in and returns that same list, so the caller's reference
        // shows the change; an unmodifiable list would throw UnsupportedOperationException on a
        // match.
        if (ownReview != null) allReviews.remove(ownReview);

        return allReviews;
    }

}
