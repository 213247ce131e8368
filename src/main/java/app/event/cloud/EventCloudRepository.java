/*
 * Serves event data from the cloud by creating an EventApi from Retrofit and pairing it with
 * injected mappers that convert between response and domain models. Event sync returns an
 * Observable whose emitted value runs through the event mapper. The other public helpers map
 * response parts that were already fetched: join status, grouped search results, locations and
 * avatar groups. The single-item getById and add are not supported and throw.
 */
package app.event.cloud;

import android.util.Log;

import androidx.annotation.NonNull;

import app.data.cloud.EventRepository;

import app.log.Logger;

import app.mapping.Mapper;

import rx.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.EventSearchResult;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.api.EventApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventNotificationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventSearchResponseBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.JoinStatusResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

import retrofit2.Retrofit;

public class EventCloudRepository extends EventRepository {

    public final EventApi eventApi;
    public final Mapper<EventRetrofit, Event> eventMapper;
    public final Mapper<Event, EventRetrofit> eventRequestMapper;
    public final Mapper<LocationInEventRetrofit, Location> locationMapper;
    public final Mapper<EventNotification, EventNotificationRetrofit> notificationMapper;
    public final Mapper<EventRetrofit.Stall, Event.Stall> stallMapper;
    public final Mapper<JoinEvent, JoinEventRetrofit> joinEventMapper;
    public final Mapper<JoinStatusResponse,JoinEvent> joinStatusMapper;
    public final Mapper<AvatarRetrofit, Avatar> avatarMapper;
    public final Mapper<ReportRetrofit, Report> reportMapper;
    public final Mapper<Report, ReportRetrofit> reportRequestMapper;

    /**
     * Each mapper is stored as given and shared by every call. joinStatusMapper and reportMapper
     * are filled from the parameters named joinStatusResponseMapper and reportResponseMapper.
     */
    public EventCloudRepository(@NonNull Retrofit retrofit,
                                @NonNull Mapper<EventRetrofit, Event> eventMapper,
                                @NonNull Mapper<Event, EventRetrofit> eventRequestMapper,
                                @NonNull Mapper<LocationInEventRetrofit, Location> locationMapper,
                                @NonNull Mapper<EventNotification, EventNotificationRetrofit> notificationMapper,
                                @NonNull Mapper<EventRetrofit.Stall, Event.Stall> stallMapper,
                                @NonNull Mapper<JoinEvent, JoinEventRetrofit> joinEventMapper,
                                @NonNull Mapper<JoinEventRetrofit,JoinEvent> joinEventResponseMapper,
                                @NonNull Mapper<JoinStatusResponse,JoinEvent> joinStatusResponseMapper,
                                @NonNull Mapper<AvatarRetrofit,Avatar> avatarMapper,
                                @NonNull Mapper<ReportRetrofit,Report> reportResponseMapper,
                                @NonNull Mapper<Report,ReportRetrofit> reportRequestMapper) {
        // The EventApi proxy is created once here, and every request goes through it.
        this.eventApi = retrofit.create(EventApi.class);
        this.eventMapper = eventMapper;
        this.eventRequestMapper = eventRequestMapper;
        this.locationMapper = locationMapper;
        this.notificationMapper = notificationMapper;
        this.stallMapper = stallMapper;
        this.joinEventMapper = joinEventMapper;
        this.joinStatusMapper = joinStatusResponseMapper;
        this.avatarMapper = avatarMapper;
        this.reportMapper = reportResponseMapper;
        this.reportRequestMapper = reportRequestMapper;
    }

    /**
     * This method and add both throw RuntimeException instead of returning an Observable.
     */
    @Override
    public Observable getById(@NonNull Event event) {
        throw new RuntimeException("Not yet implemented!");
    }

    @Override
    public Observable add(@NonNull Event event) {
        throw new RuntimeException("Not yet implemented!");
    }


    /**
     * Only the first element is mapped, so a list of two statuses yields the mapping of the first
     * one. Null or empty input returns null, so callers must handle a null JoinEvent.
     */
    public JoinEvent mapJoinEvent(List<JoinStatusResponse> join){

        JoinEvent joinEvent = null;
        if(join != null) {
            if (join.size() > 0) {
                JoinStatusResponse joinStatusResponse = join.get(0);
                joinEvent = joinStatusMapper.map(joinStatusResponse);
            }
        }
        return joinEvent;
    }


    /**
     * A log line is written at error level on every call. The request sends the sync payload with
     * the literal "sync" as its second argument, and each value the Observable emits is passed
     * through eventMapper.
     */
    @Override
    public Observable<List<Event>> getEvents(@NonNull final String syncReq){
        Logger.log("SyncEvents ", Log.ERROR);
        return eventApi.getEvents(syncReq, "sync")
                .map(eventMapper::map);
    }



    /**
     * The result holds only the grouped events. Each group's list is mapped through eventMapper's
     * list mapping and stored under the same key. A null body or a null events map throws
     * NullPointerException, and an empty map gives an empty eventsByGroup.
     */
    public EventSearchResult mapSearchResult(EventSearchResponseBody eventSearchResponseBody){

        EventSearchResult eventSearchResult = new EventSearchResult();

        double radius = eventSearchResponseBody.getRadius();
        String tag = eventSearchResponseBody.getTag();

        Map<String, List<EventRetrofit>> eventRetrofit = eventSearchResponseBody.getEvents();
        // LinkedHashMap keeps the groups in the order the response map iterates them.
        Map<String, List<Event>> events = new LinkedHashMap<>();
        if(eventRetrofit.size() > 0) {
            for(Map.Entry<String, List<EventRetrofit>> entry : eventRetrofit.entrySet()) {
                List<Event> event = eventMapper.map(entry.getValue());
                events.put(entry.getKey(), event);
            }
        }
        eventSearchResult.eventsByGroup = events;

        return eventSearchResult;
    }

    /**
     * Delegates straight to locationMapper and does no null handling of its own.
     */
    public Location mapLocation(LocationInEventRetrofit locationInEventRetrofit){
        return locationMapper.map(locationInEventRetrofit);
    }

    /**
     * Only the first location is used. An empty list returns null, and a null list throws
     * NullPointerException.
     */
    public Location mapLocationList(List<LocationInEventRetrofit> locationInEventRetrofits){
        if(locationInEventRetrofits.size() > 0) {
            return locationMapper.map(locationInEventRetrofits.get(0));
        }
        return null;
    }


    /**
     * Each key keeps its avatar list, mapped through avatarMapper's list mapping. The HashMap
     * result has no fixed key order. An empty input gives an empty map, and a null input throws
     * NullPointerException.
     */
    public Map<String,List<Avatar>> mapGroups(Map<String, List<AvatarRetrofit>> groups){
        Map<String,List<Avatar>>  groupAvatars = new HashMap<>();
        if(groups.size() > 0) {

            for(Map.Entry<String, List<AvatarRetrofit>> entry : groups.entrySet()) {
                List<Avatar> avatarList = avatarMapper.map(entry.getValue());
                groupAvatars.put(entry.getKey(),avatarList);
            }
        }
        return groupAvatars;
    }



}
