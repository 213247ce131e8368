/*
 * Declares five groups of three review operations, each returning an RxJava Single: list, add,
 * update, delete, and lookup by reviewer avatar id. In each group the first form is keyed by event
 * id alone; the other two take an entity and an entity id.
 */
package app.review.domain;

import androidx.annotation.NonNull;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;

/**
 * Review operations used by the review tasks: those of an event take its id, the others the
 * reviewed entity and its id.
 */
public interface ReviewService {

    rx.Single<List<Review>> getEventReviews(@NonNull String eventId);
    /**
     * UserReviewsTask calls this with its userId as entity and its reviewerId as entityId.
     */
    rx.Single<List<Review>> getReviews(@NonNull String entity, @NonNull String entityId);
    rx.Single<List<Review>> getEntityReviews(@NonNull String entity, @NonNull String entityId);

    /**
     * AddReviewTask calls this with its userId as the event id.
     */
    rx.Single<Review> addEventReview(@NonNull String eventId, @NonNull Review review);
    rx.Single<Review> addReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    rx.Single<Review> addEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    rx.Single<Review> updateEventReview(@NonNull String eventId, @NonNull Review review);
    /**
     * EditReviewTask calls this with userId as entity and reviewerId as entityId.
     */
    rx.Single<Review> updateReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    rx.Single<Review> updateEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    /**
     * Deletion takes the whole Review, not just an id, and emits a Review.
     */
    rx.Single<Review> deleteEventReview(@NonNull String eventId, @NonNull Review review);
    rx.Single<Review> deleteReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    rx.Single<Review> deleteEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    /**
     * Single-review lookups: each emits one review chosen by the reviewer's avatar id.
     */
    rx.Single<Review> getEventReviewByReviewerAvatarId(@NonNull String eventId, @NonNull String reviewerAvatarId);
    rx.Single<Review> getReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerAvatarId);
    rx.Single<Review> getEntityReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerAvatarId);
}
