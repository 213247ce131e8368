/*
 * Deletes a review of an entity through ReviewService.deleteEntityReview, with explicit null
 * checks on every argument through the Kotlin runtime Intrinsics. execute validates entity,
 * entityId, review and subscriber in that order, stores the first three in fields, then starts the
 * base UseCase. buildUseCaseObservable rereads those fields and throws if any is still null, for
 * example when it runs before execute.
 */
package app.review.domain;

import kotlin.jvm.internal.Intrinsics;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import lib.core.domain.usecase.base.UseCase;
import mobi.dalmetix.app.domain.models.Review;

public final class DeleteEntityReviewUseCase extends UseCase<Review> {
    public final ReviewService reviewRepository;
    public String entity;
    public String entityId;
    public Review review;

    public DeleteEntityReviewUseCase(ThreadPoolExecutor executor, ReviewService reviewRepository) {
        // super(executor) runs before the null check, so the base class receives a null executor
        // before this constructor throws.
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            // If checkNotNullParameter returns, throw null raises a NullPointerException; every check below follows
            // the same pattern.
            throw null;
        } else if (reviewRepository != null) {
            this.reviewRepository = reviewRepository;
        } else {
            Intrinsics.checkNotNullParameter(reviewRepository, "reviewRepository");
            throw null;
        }
    }

    /**
     * Arguments are checked in order, so with several nulls only the first one is named; fields
     * change only when all four are non-null.
     */
    public final void execute(String entity, String entityId, Review review, SingleSubscriber<Review> subscriber) {
        if (entity == null) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            throw null;
        } else if (entityId == null) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            throw null;
        } else if (review == null) {
            Intrinsics.checkNotNullParameter(review, "review");
            throw null;
        } else if (subscriber != null) {
            this.entity = entity;
            this.entityId = entityId;
            this.review = review;
            super.execute(subscriber);
        } else {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
    }

    @Override
    public Single<Review> buildUseCaseObservable() {
        ReviewService reviewRepository = this.reviewRepository;
        String str = this.entity;
        if (str == null) {
            // Reached only when entity was never stored, since execute refuses a null entity.
            Intrinsics.throwNpe();
            throw null;
        }
        String str2 = this.entityId;
        if (str2 == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (this.review != null) {
            Single<Review> deleteEntityReview = reviewRepository.deleteEntityReview(str, str2, this.review);
            // Throws if the service returned null instead of a Single; the message quotes the call
            // expression.
            Intrinsics.checkExpressionValueIsNotNull(deleteEntityReview, "reviewRepository.deleteE\u2026!!, entityId!!, review!!)");
            return deleteEntityReview;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
