/*
 * Looks up one review of an event by reviewer. execute stores eventId and reviewerId and starts
 * the base UseCase, whose buildUseCaseObservable passes them to getEventReviewByReviewerAvatarId.
 * No user lookup is made, since the caller supplies reviewerId, and no null check guards either
 * field.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public class GetEventReviewUseCase extends UseCase<Review> {
    public final ReviewService reviewRepository;
    public String eventId;
    public String reviewerId;

    public GetEventReviewUseCase(@NonNull ThreadPoolExecutor executor, @NonNull ReviewService reviewRepository) {
        super(executor);
        this.reviewRepository = reviewRepository;
    }

    public void execute(@NonNull String eventId, @NonNull String reviewerId, @NonNull SingleSubscriber<Review> subscriber) {
        this.eventId = eventId;
        this.reviewerId = reviewerId;
        super.execute(subscriber);
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        return reviewRepository.getEventReviewByReviewerAvatarId(eventId, reviewerId);
    }
}
