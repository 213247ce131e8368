/*
 * Cloud data access for reviews. It creates the Retrofit ReviewApi and holds four converters: one
 * for create requests, one for update requests, one for single responses and one for nested
 * response arrays. Its repository operations throw RuntimeException on each call. Three static
 * helpers each pick the first review from a list and return null when the list is empty.
 */
package app.review;

import androidx.annotation.NonNull;

import app.data.cloud.ReviewRepository;

import app.mapping.Mapper;

import retrofit2.Retrofit;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.api.ReviewApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewUpdateRequestBody;

public class ReviewCloudDao extends ReviewRepository {
    public final Mapper<Review, ReviewRequestBody> requestConverter;
    public final Mapper<ReviewResponseBody, Review> responseConverter;
    public final Mapper<Review, ReviewUpdateRequestBody> updateConverter;
    /**
     * Converts the nested array form of a response. ReviewResponseArrayToList reads only the first
     * element of each inner array.
     */
    public final Mapper<ReviewResponseBody[][], List<Review>> listConverter;
    public final ReviewApi api;

    public ReviewCloudDao(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<Review, ReviewRequestBody> requestConverter,
            @NonNull Mapper<Review, ReviewUpdateRequestBody> updateConverter,
            @NonNull Mapper<ReviewResponseBody, Review> responseConverter,
            @NonNull Mapper<ReviewResponseBody[][], List<Review>> listConverter
    ) {
        api = retrofit.create(ReviewApi.class);
        this.requestConverter = requestConverter;
        this.responseConverter = responseConverter;
        this.updateConverter = updateConverter;
        this.listConverter = listConverter;
    }

    /**
     * Returns the element at index 0, or null for an empty list, so callers must null-check the
     * result. A null list throws NullPointerException.
     */
    public static Review firstReview(List<Review> reviews) {
        return reviews.size() > 0 ? reviews.get(0) : null;
    }

    /**
     * Gives the same result as firstReview: for example, [a, b] gives a and [] gives null.
     */
    public static Review firstReviewOfList(List<Review> reviews) {
        return reviews.size() > 0 ? reviews.get(0) : null;
    }

    @Override
    public rx.Observable getById(@NonNull Review entity) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public rx.Observable add(@NonNull Review entity) {
        throw new RuntimeException("Not implemented!");
    }

    /**
     * Has the same logic as firstReview and firstReviewOfList, but each copy is separate, so
     * editing one leaves the others unchanged.
     */
    public static Review firstReviewInList(List<Review> reviews) {
        return reviews.size() > 0 ? reviews.get(0) : null;
    }
}
