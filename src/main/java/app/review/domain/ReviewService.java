package app.review.domain;

import androidx.annotation.NonNull;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;

/**
 * Review operations used by the review tasks: those of an event take its id, the others the
 * reviewed entity and its id.
 */
public interface ReviewService {

    g0.w_2<List<Review>> getEventReviews(@NonNull String eventId);
    g0.w_2<List<Review>> getReviews(@NonNull String entity, @NonNull String entityId);
    g0.w_2<List<Review>> getEntityReviews(@NonNull String entity, @NonNull String entityId);

    g0.w_2<Review> addEventReview(@NonNull String eventId, @NonNull Review review);
    g0.w_2<Review> addReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    g0.w_2<Review> addEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    g0.w_2<Review> updateEventReview(@NonNull String eventId, @NonNull Review review);
    g0.w_2<Review> updateReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    g0.w_2<Review> updateEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    g0.w_2<Review> deleteEventReview(@NonNull String eventId, @NonNull Review review);
    g0.w_2<Review> deleteReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);
    g0.w_2<Review> deleteEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review);

    g0.w_2<Review> getEventReviewByReviewerAvatarId(@NonNull String eventId, @NonNull String reviewerAvatarId);
    g0.w_2<Review> getReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerAvatarId);
    g0.w_2<Review> getEntityReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerAvatarId);
}
