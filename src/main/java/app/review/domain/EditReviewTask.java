/*
 * Use case that updates an existing review once a current user exists. submitEditedReview stores
 * both ids and the review, then calls execute on the base AsyncUseCase; createRequest reads those
 * fields. It loads the users, fills a missing userName from the first user's language, and calls
 * updateReview with userId as entity and reviewerId as entityId. An empty user list fails with
 * IllegalStateException instead.
 */
package app.review.domain;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Review;

import base.usecase.AsyncUseCase;

public class EditReviewTask extends AsyncUseCase<Review> {

    public final UserRepository userSource;
    public final ReviewService reviewService;

    public Review review;
    public String userId;
    /**
     * Passed to updateReview as the entity id, with userId as the entity.
     */
    public String reviewerId;

    public EditReviewTask(@NonNull ThreadPoolExecutor threadPoolExecutor, @NonNull UserRepository userSouce,
                          @NonNull ReviewService reviewService) {
        super(threadPoolExecutor);
        this.userSource = userSouce;
        this.reviewService = reviewService;
    }

    public void submitEditedReview(@NonNull String userId, @NonNull String reviewerId, @NonNull Review review, @NonNull rx.SingleSubscriber<Review> observer) {
        this.userId = userId;
        this.reviewerId = reviewerId;
        this.review = review;
        super.execute(observer);
    }

    @Override
    public rx.Single<Review> createRequest() {
        return userSource.getUsers().flatMap(user -> {
            // Both a null list and a list of size zero take the error branch.
            if (user != null && user.size()>0) {
                // A review without an author gets the current user's avatar
                if (review.userName == null){
                    AppLog.log("Adding profile avatar to Review " + user.get(0).language, Log.INFO);
                    // The review object is modified in place, so the caller's reference shows the
                    // new userName.
                    review.userName = user.get(0).language;
                }
                // The nested Single from updateReview becomes the result of the whole request
                // through flatMap.
                return reviewService.updateReview(userId, reviewerId, review);
            } else {
                return rx.Single.error(new IllegalStateException("User is not created!"));
            }
        });
    }
}
