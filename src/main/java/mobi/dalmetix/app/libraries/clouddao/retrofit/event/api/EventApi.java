/*
 * Retrofit interface for event endpoints: listing, details, search, create, update and delete,
 * stalls, joining and leaving, participants, a user's location in an event, notifications and
 * reports. Methods return RxJava 1 Single or Observable, so a request runs when subscribed and
 * delivers the parsed body or an error. Path segments come from @Path arguments, query strings
 * from @Query and @QueryMap, and request bodies from @Body model objects.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchResponseBodyV2;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.EventAvatarsSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventNotificationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventSearchResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinStatusResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

public interface EventApi {
    /**
     * The three getEvents overloads differ by parameters; this one sends each map entry as a query
     * parameter, and encoded=true inserts keys and values unchanged, so the caller must URL-encode
     * them.
     */
    @GET("/v1/events")
    Single<List<EventRetrofit>> getEvents(@QueryMap(encoded=true) Map<String, String> searchParams);

    /**
     * avatar_type=event is fixed in the path and Retrofit appends user_id and req_type after it,
     * omitting either one when its argument is null.
     */
    @GET("/4.0/avatars?avatar_type=event")
    Observable<List<EventRetrofit>> getEvents(@Query("user_id") String userId, @Query("req_type") String infoLevel);

    @GET("/v1/events/moderated/{id}")
    Observable<List<EventRetrofit>> getEvents(@Path("id") String userId);

    /**
     * A null communityId or avatarType drops that parameter from the query.
     */
    @GET("/4.0/avatars/{event_id}")
    Single<EventRetrofit> getEventDetails(@Path("event_id") @NonNull String aEventId, @Query("community_id") String communityId, @Query("avatar_type") String avatarType);

    /**
     * Sends the query map, unencoded as above, together with the search model as the body.
     */
    @POST("/v1/search/events")
    Single<EventSearchResponseBody> searchEvents(@QueryMap(encoded=true) Map<String, String> searchParams, @Body EventSearchRetrofit aEventSearchRetrofit);

    @POST("/v1/events")
    Single<EventRetrofit> createEvent(@Body @NonNull EventRetrofit aEvent);
    /**
     * Same body and reply type as createEvent; only the version segment of the path differs.
     */
    @POST("/v2/events")
    Single<EventRetrofit> createEventV2(@Body @NonNull EventRetrofit aEvent);

    @PUT("/v1/events/{event_id}")
    Single<EventRetrofit> updateEvent(@Path("event_id") @NonNull String aEventId, @Body @NonNull EventRetrofit aEvent);

    @GET("/v1/events/{event_id}/subevents")
    Single<List<EventRetrofit>> getSubEvents(@Path("event_id") @NonNull String aEventId);

    /**
     * Void means the reply body is not turned into a model; subscribers only learn success or
     * failure.
     */
    @DELETE("/v1/events/{event_id}")
    Observable<Void> deleteEvent(@Path("event_id") @NonNull String aEventId);

    /**
     * fields and status are required query values; avatar_id may be null, in which case it is left
     * out of the query.
     */
    @GET("/v1/events/{event_id}/stalls")
    Single<List<EventRetrofit.Stall>> getEventStalls(
        @Path("event_id") @NonNull String aEventId, @Query("fields") @NonNull String aFields,
        @Query("status") @NonNull String aStatus, @Query("avatar_id") @Nullable String aAvatarId);

    /**
     * The first argument fills {user_id} and the second {event_id}, following the annotations
     * rather than the parameter names.
     */
    @GET("/v1/users/{user_id}/joinstatus/{event_id}")
    Single<List<JoinStatusResponse>> getEventJoinStatus(@Path("user_id") @NonNull String aEventId, @Path("event_id") @NonNull String aIndications);

    /**
     * The body carries the event id and type pairs built with JoinEventRetrofit.addEventIdType.
     */
    @POST("/v1/avatars/{avatar_id}/joinevent")
    Single<Map<String, String>> joinEvent(@Path("avatar_id") @NonNull String aAvatarId, @Body @NonNull JoinEventRetrofit aJoinEventRetrofit);

    @PUT("/v1/avatars/{avatar_id}/leaveevent/{event_id}")
    Single<Map<String, String>> leaveEvent(@Path("avatar_id") @NonNull String aAvatarId, @Path("event_id") @NonNull String aEventId);

    @FormUrlEncoded
    @PUT("/v1/events/{event_id}/stalls/{stall_id}/block")
    Single<Map<String, String>> blockStall(@Path("event_id") @NonNull String aEventId, @Path("stall_id") @NonNull String aStallId, @Field("requester_id") @NonNull String aRequesterId, @Field("requester_name") @NonNull String aRequesterName);

    @FormUrlEncoded
    @PUT("/v1/events/{event_id}/stalls/{stall_id}/cancel")
    Single<Map<String, String>> cancelStall(@Path("event_id") @NonNull String aEventId, @Path("stall_id") @NonNull String aStallId, @Field("requester_id") @NonNull String aRequesterId, @Field("requester_name") @NonNull String aRequesterName);

    @GET("/v1/events/{event_id}/listparticipants")
    Single<Map<String, List<AvatarRetrofit>>> listEventParticipants(@Path("event_id") @NonNull String aEventId);

    /**
     * Same PUT path as leaveEvent, with an added moderator query parameter.
     */
    @PUT("/v1/avatars/{avatar_id}/leaveevent/{event_id}")
    Single<Map<String, String>> removeAvatarFromEvent(@Path("avatar_id") @NonNull String aAvatarId, @Path("event_id") @NonNull String aEventId, @Query("moderator") @NonNull String aModerator);

    @POST("/v1/search/eventavatars")
    Observable<AvatarSearchResponseBodyV2> searchEventAvatars(@QueryMap(encoded=true) Map<String, String> searchParams, @Body EventAvatarsSearchRetrofit aLocationInEventsSearchRetrofit);

    @PUT("/v1/users/{user_id}/avatar/{avatar_id}/eventlocation")
    Single<LocationInEventRetrofit> updateMyLocationInEvent(@Path("user_id") @NonNull String aUserId, @Path("avatar_id") @NonNull String aAvatarId, @Body @NonNull LocationInEventRetrofit aJoinEventRetrofit);

    @GET("/v1/users/{user_id}/avatar/{avatar_id}/eventlocation")
    Single<List<LocationInEventRetrofit>> getMyLocationInEvent(@Path("user_id") @NonNull String aUserId, @Path("avatar_id") @NonNull String aAvatarId, @QueryMap @NonNull Map<String, String> options);

    @GET("/v1/users/{user_id}/events")
    Single<List<EventRetrofit>> getJoinedEvents(@Path("user_id") @NonNull String aUserId);

    @POST("/v1/events/notifications")
    Single<Map<String, String>> pushEventNotification(@Body @NonNull EventNotificationRetrofit aEventNotificationRetrofit);

    /**
     * share_id fills the path; description, type and avatar_type are fixed query values.
     */
    @GET("/4.0/avatars/{share_id}?description=long&type=share&avatar_type=event")
    Single<EventRetrofit> getEventByShareId(@Path("share_id") String mEventId);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's path instead of
     * the host root used by the other methods.
     */
    @POST("v1/events/{event_id}/report")
    Single<ReportRetrofit> reportEvent(@Path("event_id") String aEventId, @Body ReportRetrofit aReportRetrofit);
}
