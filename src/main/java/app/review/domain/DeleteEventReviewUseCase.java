/*
 * Deletes an event review. execute stores eventId and review, then hands the subscriber to the
 * base UseCase, and buildUseCaseObservable passes the stored pair to
 * ReviewService.deleteEventReview. Unlike the entity variant, nothing here checks for null; the
 * @NonNull annotations are not enforced at run time.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public class DeleteEventReviewUseCase extends UseCase<Review> {
    public final ReviewService reviewRepository;
    public Review review;
    public String eventId;

    public DeleteEventReviewUseCase(@NonNull ThreadPoolExecutor executor, @NonNull ReviewService reviewRepository) {
        super(executor);
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String eventId, @NonNull Review review, @NonNull SingleSubscriber<Review> subscriber) {
        this.eventId = eventId;
        this.review = review;
        super.execute(subscriber);
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        return reviewRepository.deleteEventReview(eventId, review);
    }
}
