/*
 * Deletes a review by entity and entityId. execute stores entity, entityId and review in public
 * fields before starting the base UseCase, and buildUseCaseObservable forwards them to
 * ReviewService.deleteReview. No user lookup or null check happens here, so a null field reaches
 * the service unchanged.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public class DeleteReviewUseCase extends UseCase<Review> {
    public final ReviewService reviewRepository;
    public String entity;
    public String entityId;
    public Review review;

    public DeleteReviewUseCase(@NonNull ThreadPoolExecutor executor, @NonNull ReviewService reviewRepository) {
        super(executor);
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
        return reviewRepository.deleteReview(entity, entityId, review);
    }
}
