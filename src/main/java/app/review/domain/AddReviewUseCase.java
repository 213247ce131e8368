/*
 * Posts a review to an event after checking that a user exists. execute saves eventId and review
 * for buildUseCaseObservable, which loads users, copies the first user's language into
 * review.userName when that is null, and sends the review with addEventReview. A second execute
 * overwrites the saved fields.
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

public class AddReviewUseCase extends UseCase<Review> {
    public final UserRepository userRepository;
    public final ReviewService reviewRepository;
    public Review review;
    public String eventId;

    public AddReviewUseCase(@NonNull ThreadPoolExecutor executor, @NonNull UserRepository userRepository, @NonNull ReviewService reviewRepository) {
        super(executor);
        this.userRepository = userRepository;
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String eventId, @NonNull Review review, @NonNull SingleSubscriber<Review> subscriber) {
        this.eventId = eventId;
        this.review = review;
        super.execute(subscriber);
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        return userRepository.getUsers().flatMap(users -> {
            // A null or empty user list sends nothing and hands an IllegalStateException to Single.error
            // instead.
            if (users != null && users.size() > 0) {
                // The passed Review is changed in place, and an existing userName is never
                // overwritten.
                if (review.userName == null) {
                    AppLog.log("Adding profile avatar to Review " + users.get(0).language, Log.INFO);
                    review.userName = users.get(0).language;
                }
                // Reached only with at least one user; whatever addEventReview emits is what the
                // subscriber gets.
                return reviewRepository.addEventReview(eventId, review);
            } else return Single.error(new IllegalStateException("User is not created!"));
        });
    }
}
