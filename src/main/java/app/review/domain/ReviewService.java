package app.review.domain;

import androidx.annotation.NonNull;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;

/**
 * Review operations used by the review tasks. The plain methods take a review type, and the Entity
 * variants also take an identity string alongside the review.
 */
public interface ReviewService {

    g0.w_2<Review> addReview(@NonNull String reviewType, @NonNull Review review);
    g0.w_2<Review> addEntityReview(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull Review review);

    g0.w_2<Review> updateReview(@NonNull String reviewType, @NonNull Review review);
    g0.w_2<Review> updateEntityReview(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull Review review);

    g0.w_2<Review> rateEntityReview(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull Review review);
    g0.w_2<Review> deleteReview(@NonNull String reviewType, @NonNull Review review);
    g0.w_2<Review> deleteEntityReview(@NonNull String eventType, @NonNull String eventIdentity, @NonNull Review review);

    g0.w_2<List<Review>> findReviews(@NonNull String reviewType, @NonNull String reviewerIdentity);
    /**
     * UserReviewsTask passes its userId and reviewerId here as entityType and entityIdentity, in
     * that order.
     */
    g0.w_2<List<Review>> findReviewsForEntity(@NonNull String entityType, @NonNull String entityIdentity);

    g0.w_2<Review> editReview(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull Review review);
    g0.w_2<Review> removeReview(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull Review review);
    g0.w_2<Review> getReviewByReviewerAvatarId(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull String avatarId);

    g0.w_2<Review> getEntityReviewByReviewerAvatarId(@NonNull String reviewType, @NonNull String reviewerIdentity, @NonNull String avatarId);

    /**
     * This is the only lookup keyed by a single id with no type string.
     */
    g0.w_2<List<Review>> findReviewsByUser(@NonNull String entityId);
    g0.w_2<Review> getEventReviewByReviewerAvatarId(@NonNull String reviewType, @NonNull String reviewerAvatarId);
}
