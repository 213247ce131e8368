package mobi.dalmetix.app.libraries.clouddao.retrofit.media.api;

import retrofit2.http.DELETE;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;

public interface MediaApi {

    /**
     * Attaches the media to entity.
     *
     * @param mediaRequestBody
     * @param entity
     */
    @POST("/v1/media")
    Single<Map<String, String>> attachEntityMedia(
            @Query("entity") String entity,
            @Query("default_pic") boolean isDefaultPic,
            @Query("thumbnail") boolean isThumbnail,
            @Body MediaRequestBody mediaRequestBody);

    /**
     * Attaches the media to an event
     *
     * @param eventId
     * @param mediaRequestBody
     */
    @POST("/v1/events/{event_id}/media")
    Observable<Map<String, String>> attachEventMedia(@Path("event_id") String eventId,
                                            @Query("default_pic") boolean isDefaultPic,
                                            @Query("thumbnail") boolean isThumbnail,
                                            @Body MediaRequestBody mediaRequestBody);

    /**
     * Delete an entity media
     *
     * @param mediaId
     * @param entity
     */
    @DELETE("/v1/media/{media_id}")
    Single<Void> detachEntityMedia(@Path("media_id") String mediaId,
                                @Query("type") String entity);


    /**
     * Deletes an event media
     *
     * @param eventId
     * @param mediaId
     */
    @DELETE("/v1/events/{event_id}/media/{media_id}")
    Single<Void> removeEventMedia(@Path("event_id") String eventId,
                               @Path("media_id") String mediaId);

    /**
     * List medias of an entity.
     *
     * @param entity
     * @param entityId
     */
    @GET("/v1/{entity}/{entity_id}/media")
    Single<List<MediaResponseBody>> listEntityMedia(@Path("entity") String entity,
                                                 @Path("entity_id") String entityId);


    /**
     * List medias of an entity.
     *
     * @param entity
     * @param entityId
     */
    @GET("/v1/{entity}/{entity_id}/media")
    Call<List<MediaResponseBody>> listEntityMediaSync(@Path("entity") String entity,
                                                      @Path("entity_id") String entityId);

    /**
     * List medias of an event
     *
     * @param eventId
     */
    @GET("/v1/events/{event_id}/media")
    Observable<List<MediaResponseBody>> listEventMedia(@Path("event_id") String eventId);

    /**
     * List medias of a user.
     *
     * @param userId
     * @param avatarId
     */
    @GET("/v1/users/{user_id}/media")
    Observable<List<MediaResponseBody>> listMedia(@Path("user_id") String userId ,
                                         @Query("filter") String filter,
                                         @Query("avatar_id") String avatarId );


    /**
     * list media as sync
     */
    @GET("/v1/users/{user_id}/media")
    Call<List<MediaResponseBody>> listMediaSync(@Path("user_id") String userId,
                                                @Query("filter") String filter,
                                                @Query("avatar_id") String avatarId);


    /**
     * Adds an event layout.
     *
     * @param eventId
     * @param mediaRequestBody
     */
    @POST("/v1/events/{event_id}/media")
    Single<Map<String, String>> addEventLayout(@Path("event_id") String eventId, @Body MediaRequestBody mediaRequestBody);

    /**
     * Adds an event media.
     *
     * @param mediaRequestBody
     */
    @POST("/v1/eventmedia")
    Single<Map<String, String>> addMedia(@Body MediaRequestBody mediaRequestBody);



    /**
     * Add media to entity, contains the entity tag.
     *
     * @param mediaRequestBody
     */
    @POST("/v1/media")
    Single<Map<String, String>> addEntityMedia(@Query("entity") String entity,
                                            @Body MediaRequestBody mediaRequestBody);


    /**
     * NOTE: valid for users only.
     * Adds a user media.
     *
     * @param userId
     * @param isDefaultPic
     * @param isThumbnail
     * @param mediaRequestBody
     */
    @POST("/v1/users/{id}/media")
    Observable<Map<String, String>> attachMedia(@Path("id") String userId , @Query("default_pic") boolean isDefaultPic,
                                       @Query("thumbnail") boolean isThumbnail,
                                       @Body MediaRequestBody mediaRequestBody);

    /**
     * Adds a media to an event.
     *
     * @param eventId
     * @param mediaRequestBody
     */
    @POST("/v1/events/{event_id}/media")
    Single<Map<String, String>> addEventMedia(@Path("event_id") String eventId, @Body MediaRequestBody mediaRequestBody);

    /**
     * Remove user media.
     *
     * @param userId
     * @param mediaId
     */
    @DELETE("/v1/users/{user_id}/media/{media_id}")
    Observable<Void> detachMedia(@Path("user_id") String userId, @Path("media_id") String mediaId);

    /**
     * Remove event media.
     *
     * @param eventId
     * @param mediaId
     */
    @DELETE("/v1/events/{event_id}/media/{media_id}")
    Observable<Void> detachEventMedia(@Path("event_id") String eventId, @Path("media_id") String mediaId);


    /**
     *  list event media
     * @param eventId
     */
    @GET("/v1/events/{event_id}/media")
    Call<List<MediaResponseBody>> listEventMediaSync(@Path("event_id") String eventId);


}
