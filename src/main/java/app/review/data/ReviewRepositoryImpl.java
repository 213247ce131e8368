/*
 * Implements ReviewService over a ReviewRepository by casting it to ReviewCloudDao in each method
 * and calling that object's api. Outgoing reviews pass through requestConverter for adds and
 * updateConverter for updates. Replies come back through responseConverter for single bodies and
 * flat lists, and through listConverter for nested ReviewResponseBody arrays. Deletes emit the
 * Review the caller passed, via a mapper, instead of a converted body. Single-review lookups fetch
 * a list and reduce it with one of three static ReviewCloudDao helpers.
 */
package app.review.data;

import androidx.annotation.NonNull;

import app.data.cloud.ReviewRepository;
import app.review.domain.ReviewService;
import app.review.ReviewCloudDao;
import rx.functions.Func1;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Review;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;

// every call expects the data source to be the Retrofit-backed implementation
public class ReviewRepositoryImpl implements ReviewService {
    public final ReviewRepository dataSource;

    /**
     * No type check happens here; a dataSource that is not a ReviewCloudDao fails with
     * ClassCastException only when a method is first called, before any Single is returned.
     */
    public ReviewRepositoryImpl(@NonNull ReviewRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<List<Review>> getEventReviews(@NonNull String eventId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // The api yields a two-level array of bodies, and listConverter turns it into one
        // List<Review>; the cast gives the method reference its Func1 type.
        return cloud.api.getEventReviews(eventId).map((Func1<ReviewResponseBody[][], List<Review>>) cloud.listConverter::map);
    }

    @Override
    public Single<List<Review>> getReviews(@NonNull String entity, @NonNull String entityId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        return cloud.api.getReviews(entity, entityId).map((Func1<ReviewResponseBody[][], List<Review>>) cloud.listConverter::map);
    }

    @Override
    public Single<Review> addEventReview(@NonNull String eventId, @NonNull Review review) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // The review is converted by requestConverter before sending, and the reply is converted
        // back by responseConverter, so subscribers receive a Review built from the reply rather
        // than the argument itself.
        return cloud.api.addEventReview(eventId, cloud.requestConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> addReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        return cloud.api.addReview(entity, entityId, cloud.requestConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> updateReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        // The id travels as its own request argument, next to the body that updateConverter builds
        // from the same review.
        String reviewId = review.id;
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        return cloud.api.updateReview(entity, entityId, reviewId, cloud.updateConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> deleteReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        String reviewId = review.id;
        // No reply body is converted: DeleteResultMapper discards the Void and emits the same
        // review object that was passed in.
        return ((ReviewCloudDao) dataSource).api.deleteReview(entity, entityId, reviewId).flatMap(new DeleteResultMapper(review));
    }

    @Override
    public Single<Review> getEntityReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // This endpoint returns a flat list, mapped whole by reviewMapper and then reduced to one
        // review by firstReview.
        return cloud.api.getEntityReviewByReviewerAvatarId(entity, entityId, reviewerId).map((Func1<List<ReviewResponseBody>, List<Review>>) cloud.responseConverter::map)
                .map((Func1<List<Review>, Review>) ReviewCloudDao::firstReview);
    }

    @Override
    public Single<Review> getEventReviewByReviewerAvatarId(@NonNull String eventId, @NonNull String reviewerId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // firstReviewOfList reduces the list built from the nested array to a single review.
        return cloud.api.getEventReviewByReviewerAvatarId(eventId, reviewerId).map((Func1<ReviewResponseBody[][], List<Review>>) cloud.listConverter::map).map(ReviewCloudDao::firstReviewOfList);
    }

    @Override
    public Single<Review> getReviewByReviewerAvatarId(@NonNull String entity, @NonNull String entityId, @NonNull String reviewerId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // Takes the same path as the event lookup, but the list is reduced by firstReviewInList
        // instead of firstReviewOfList.
        return cloud.api.getReviewByReviewerAvatarId(entity, entityId, reviewerId).map((Func1<ReviewResponseBody[][], List<Review>>) cloud.listConverter::map).map(ReviewCloudDao::firstReviewInList);
    }

    @Override
    public Single<Review> updateEventReview(@NonNull String eventId, @NonNull Review review) {
        String reviewId = review.id;
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // The event variant takes only eventId and reviewId as request values; body conversion
        // matches updateReview.
        return cloud.api.updateEventReview(eventId, reviewId, cloud.updateConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> deleteEventReview(@NonNull String eventId, @NonNull Review review) {
        String reviewId = review.id;
        return ((ReviewCloudDao) dataSource).api.deleteEventReview(eventId, reviewId).flatMap(new EventDeleteResultMapper(review));
    }

    @Override
    public Single<Review> updateEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        String reviewId = review.id;
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // The argument order differs from updateReview: reviewId comes first here, then entity and
        // entityId.
        return cloud.api.updateEntityReview(reviewId, entity, entityId, cloud.updateConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<List<Review>> getEntityReviews(@NonNull String entity, @NonNull String entityId) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        // Unlike getReviews, this endpoint yields a flat List of bodies, so responseConverter maps
        // it instead of listConverter.
        return cloud.api.getEntityReviews(entity, entityId).map((Func1<List<ReviewResponseBody>, List<Review>>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> addEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        ReviewCloudDao cloud = (ReviewCloudDao) dataSource;
        return cloud.api.addEntityReview(entity, entityId, cloud.requestConverter.map(review)).map((Func1<ReviewResponseBody, Review>) cloud.responseConverter::map);
    }

    @Override
    public Single<Review> deleteEntityReview(@NonNull String entity, @NonNull String entityId, @NonNull Review review) {
        String reviewId = review.id;
        // As in updateEntityReview, reviewId leads the arguments; EntityDeleteResultMapper
        // re-emits the passed review.
        return ((ReviewCloudDao) dataSource).api.deleteEntityReview(reviewId, entity, entityId).flatMap(new EntityDeleteResultMapper(review));
    }
}
