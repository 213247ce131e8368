/*
 * Describes the review endpoints as a Retrofit interface in three groups: reviews of a user's
 * avatar, reviews of an event, and reviews of an entity named by query string. Each call returns
 * an RxJava Single that emits one decoded body or an error. Adds take a ReviewRequestBody, updates
 * take a ReviewUpdateRequestBody, and deletes emit Void. Every path starts with a slash, so
 * Retrofit resolves it from the host root and drops any path segment in the base URL.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.review.api;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.review.model.ReviewUpdateRequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ReviewApi {

    /**
     * The avatar and event list calls decode a two-level array of ReviewResponseBody, while the
     * entity calls further down decode a flat List. Callers of the array forms must flatten them
     * themselves.
     */
    @Headers("Content-Type:application/json")
    @GET("/v1/users/{user_id}/avatar/{avatar_id}/review")
    Single<ReviewResponseBody[][]> getReviews(
            @Path("user_id") String userId,
            @Path("avatar_id") String reviewedAvatarId);

    /**
     * Uses the same URL as getReviews plus a reviewer_id filter. Retrofit omits a query parameter
     * whose value is null, so a null reviewer id makes this request identical to getReviews.
     */
    @Headers("Content-Type:application/json")
    @GET("/v1/users/{user_id}/avatar/{avatar_id}/review")
    Single<ReviewResponseBody[][]> getReviewByReviewerAvatarId(
            @Path("user_id") String userId,
            @Path("avatar_id") String reviewedAvatarId,
            @Query("reviewer_id") String reviewerAvatarId);

    @Headers("Content-Type:application/json")
    @POST("/v1/users/{user_id}/avatar/{avatar_id}/review")
    Single<ReviewResponseBody> addReview(
            @Path("user_id") String userId,
            @Path("avatar_id") String reviewedAvatarId,
            @Body ReviewRequestBody reviewRequestBody);

    @DELETE("/v1/users/{user_id}/avatar/{avatar_id}/review/{review_id}")
    @Headers("Content-Type:application/json")
    Single<Void> deleteReview(
            @Path("user_id") String userId,
            @Path("avatar_id") String reviewedAvatarId,
            @Path("review_id") String reviewId);

    @Headers("Content-Type:application/json")
    @PUT("/v1/users/{user_id}/avatar/{avatar_id}/review/{review_id}")
    Single<ReviewResponseBody> updateReview(
            @Path("user_id") String userId,
            @Path("avatar_id") String reviewedAvatarId,
            @Path("review_id") String reviewId,
            @Body ReviewUpdateRequestBody reviewUpdateRequestBody);


    // event

    @Headers("Content-Type:application/json")
    @GET("/v1/events/{event_id}/review")
    Single<ReviewResponseBody[][]> getEventReviews(
            @Path("event_id") String eventId);

    /**
     * Narrows the event's reviews to those by one reviewer avatar; with a null id the filter is
     * dropped and every review of the event comes back.
     */
    @Headers("Content-Type:application/json")
    @GET("/v1/events/{event_id}/review")
    Single<ReviewResponseBody[][]> getEventReviewByReviewerAvatarId(
            @Path("event_id") String eventId,
            @Query("reviewer_id") String reviewerAvatarId);

    @Headers("Content-Type:application/json")
    @POST("/v1/events/{event_id}/review")
    Single<ReviewResponseBody> addEventReview(
            @Path("event_id") String eventId,
            @Body ReviewRequestBody reviewRequestBody);

    @DELETE("/v1/events/{event_id}/review/{review_id}")
    @Headers("Content-Type:application/json")
    Single<Void> deleteEventReview(
            @Path("event_id") String eventId,
            @Path("review_id") String reviewId);

    @Headers("Content-Type:application/json")
    @PUT("/v1/events/{event_id}/review/{review_id}")
    Single<ReviewResponseBody> updateEventReview(
            @Path("event_id") String eventId,
            @Path("review_id") String reviewId,
            @Body ReviewUpdateRequestBody reviewUpdateRequestBody);

    // entity

    @GET("/v1/reviews")
    @Headers("Content-Type:application/json")
    Single<List<ReviewResponseBody>> getEntityReviews(
            @Query("entity") String entity,
            @Query("entity_id") String entityId);

    /**
     * Entity and entity id are both query parameters, so the single /v1/reviews path serves every
     * entity kind. A null value leaves that parameter out of the URL.
     */
    @GET("/v1/reviews")
    @Headers("Content-Type:application/json")
    Single<List<ReviewResponseBody>> getEntityReviewByReviewerAvatarId(
            @Query("entity") String entity,
            @Query("entity_id") String entityId,
            @Query("reviewer_id") String reviewerAvatarId);

    @Headers("Content-Type:application/json")
    @POST("/v1/reviews")
    Single<ReviewResponseBody> addEntityReview(
            @Query("entity") String entity,
            @Query("entity_id") String entityId,
            @Body ReviewRequestBody reviewRequestBody);

    /**
     * Unlike the avatar and event deletes, the review id sits in the path here while entity and
     * entity_id travel as query parameters.
     */
    @DELETE("/v1/reviews/{review_id}")
    @Headers("Content-Type:application/json")
    Single<Void> deleteEntityReview(
            @Path("review_id") String reviewId,
            @Query("entity") String entity,
            @Query("entity_id") String entityId);

    @Headers("Content-Type:application/json")
    @PUT("/v1/reviews/{review_id}")
    Single<ReviewResponseBody> updateEntityReview(
            @Path("review_id") String reviewId,
            @Query("entity") String entity,
            @Query("entity_id") String entityId,
            @Body ReviewUpdateRequestBody reviewUpdateRequestBody);
}
