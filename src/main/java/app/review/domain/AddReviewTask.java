/*
 * Use case that posts a review once a current user exists. submitReview stores the id and review
 * in fields and calls execute on the base AsyncUseCase; createRequest reads those fields. It loads
 * the users, fills a missing userName from the first user's language, and sends the review with
 * addEventReview. An empty user list turns into an error instead of a request.
 */
package app.review.domain;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Review;

import base.usecase.AsyncUseCase;

public class AddReviewTask extends AsyncUseCase<Review> {

    public final UserRepository userSource;
    public final ReviewService reviewService;

    /**
     * Shared between submitReview and createRequest; createRequest may set its userName.
     */
    public Review review;
    public String userId;

    public AddReviewTask(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull UserRepository userRepository, @NonNull ReviewService reviewService) {
        super(threadPoolExecutor);
        this.userSource = userRepository;
        this.reviewService = reviewService;
    }

    public void submitReview(@NonNull String entityId, @NonNull Review review, @NonNull rx.SingleSubscriber<Review> observer) {
        this.userId = entityId;
        this.review = review;
        super.execute(observer);
    }

    @Override
    public rx.Single<Review> createRequest() {
        return userSource.getUsers().flatMap(user -> {
            // A null or empty user list fails the Single with IllegalStateException and nothing is
            // posted.
            if (user != null && user.size()>0) {
                // A review without an author gets the current user's avatar
                if (review.userName == null){
                    AppLog.log("Adding profile avatar to Review " + user.get(0).language, Log.INFO);
                    // Changes the caller's Review object in place, so the filled userName stays
                    // visible to whoever passed it in.
                    review.userName = user.get(0).language;
                }

                // userId is sent as the event id argument of addEventReview.
                return reviewService.addEventReview(userId, review);
            } else {
                return rx.Single.error(new IllegalStateException("User is not created!"));
            }
        });
    }
}
