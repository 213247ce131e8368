/*
 * Declares the review operations as callback-style calls. Each method returns void and delivers
 * its outcome through a ResultCallback typed either to one Review or to a List<Review>. Every
 * parameter is marked @NonNull, which documents the contract; the annotation itself does no
 * runtime check. ReviewServiceImpl in this package implements each method by forwarding to one
 * collaborator.
 */
package app.review.remote;

import androidx.annotation.NonNull;

import reactive.ResultCallback;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;

/**
 * Shares its simple name with app.review.domain.ReviewService, which the factories import; the two
 * are separate types.
 */
public interface ReviewService {

	void getReviews(@NonNull String userId, @NonNull ResultCallback<List<Review>> callback);

	void getReview(@NonNull String userId, @NonNull String eventId, @NonNull ResultCallback<Review> callback);

	void getReviewByKey(@NonNull String userId, @NonNull String eventId, @NonNull String reviewId,
	                    @NonNull ResultCallback<Review> callback);

	/**
	 * ReviewServiceImpl names this second parameter reviewId rather than eventId; only position
	 * matters to callers.
	 */
	void saveReview(@NonNull String userId, @NonNull String eventId, @NonNull Review review,
	                @NonNull ResultCallback<Review> callback);

	void postReview(@NonNull String userId, @NonNull Review review, @NonNull ResultCallback<Review> callback);

	void listReviews(@NonNull String userId, @NonNull String reviewParent, @NonNull ResultCallback<List<Review>> callback);

	void updateReview(@NonNull String userId, @NonNull String reviewId, @NonNull Review review,
	                  @NonNull ResultCallback<Review> callback);

	void likeReview(@NonNull String userId, @NonNull Review review, @NonNull ResultCallback<Review> callback);

	/**
	 * Same parameter shape as listReviews, but ReviewServiceImpl routes the two to different
	 * collaborators.
	 */
	void listReviewsPage(@NonNull String userId, @NonNull String reviewParent,
	                     @NonNull ResultCallback<List<Review>> callback);

	void editReview(@NonNull String userId, @NonNull String reviewId, @NonNull Review review,
	                @NonNull ResultCallback<Review> callback);

	void removeReview(@NonNull String userId, @NonNull Review review, @NonNull ResultCallback<Review> callback);

	void getReviewDetails(@NonNull String userId, @NonNull String eventId, @NonNull ResultCallback<Review> callback);

	void reportReview(@NonNull String userId, @NonNull String parentId, @NonNull Review review,
	                  @NonNull ResultCallback<Review> callback);

	void flagReview(@NonNull String creatorId, @NonNull String eventId, @NonNull Review myReview,
	                @NonNull ResultCallback<Review> callback);

	/**
	 * ReviewServiceImpl renames these parameters to userId, reviewId and review; arguments still
	 * pass through by position.
	 */
	void rateReview(@NonNull String creatorId, @NonNull String eventId, @NonNull Review myReview,
	                @NonNull ResultCallback<Review> callback);

}
