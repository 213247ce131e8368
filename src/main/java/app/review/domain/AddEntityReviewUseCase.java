/*
 * Adds a review for an entity once a user exists. execute stores entity, entityId and review in
 * fields, and buildUseCaseObservable reads them, so they must be set before it runs, and a later
 * execute replaces them. The chain loads users, fills a missing userName from the first user's
 * language, then calls ReviewService.addReview.
 */
package app.review.domain;

import app.log.AppLog;
import android.util.Log;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public class AddEntityReviewUseCase extends UseCase<Review> {
    public final UserRepository userRepository;
    public final ReviewService reviewRepository;
    public String entity;
    public String entityId;
    public Review review;

    public AddEntityReviewUseCase(@NonNull ThreadPoolExecutor executor,
                                  @NonNull UserRepository userRepository,
                                  @NonNull ReviewService reviewRepository) {
        super(executor);
        this.userRepository = userRepository;
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String entity, @NonNull String entityId, @NonNull Review review, @NonNull SingleSubscriber<Review> subscriber) {
        this.entity = entity;
        this.entityId = entityId;
        this.review = review;
        super.execute(subscriber);
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        // getUsers runs first; the add request is built inside flatMap only once the user list
        // arrives.
        return userRepository.getUsers().flatMap(users -> {
            // A null or empty user list sends nothing and hands an IllegalStateException to Single.error
            // instead.
            if (users != null && users.size() > 0) {
                // This mutates the caller's Review object. A userName that is already set is kept,
                // so the first user's language serves only as a fallback.
                if (review.userName == null) {
                    AppLog.log("Adding profile avatar to Review " + users.get(0).language, Log.INFO);
                    review.userName = users.get(0).language;
                }
                return reviewRepository.addReview(entity, entityId, review);
            } else return Single.error(new IllegalStateException("User is not created!"));
        });
    }
}
