/*
 * Connects event use cases to a cloud event API and to Room-backed local tables. Remote calls go
 * through the cloud repository's eventApi and its mappers. Several of them write to local tables
 * only after success: created and updated events are cached, joined events replace the
 * joined_event table, leaving or deleting removes rows, and a full sync replaces the event table.
 * Observing methods build Room queries directly on the DAO's database and wrap them in
 * invalidation-tracker LiveData, so observers re-query whenever the named tables change.
 * Synchronous reads open cursors and release them in finally blocks.
 */
package app.event.repository;

import android.util.Log;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.base.Strings;

import app.data.dao.CommunityMembershipStore;
import app.data.dao.EventStore;
import app.data.dao.JoinEventStore;
import app.event.cloud.EventCloudRepository;
import app.event.dao.EventDaoImpl;
import app.event.dao.EventListQuery;
import app.event.dao.EventQuery;
import app.event.dao.IntQuery;
import app.joinedevent.db.JoinedEventDaoImpl;
import app.joinedevent.db.JoinedEventQueryCallable;
import app.joinedevent.entity.JoinedEventEntity;
import app.joinedevent.repository.JoinedEventRepository;
import app.log.Logger;
import app.mapping.ModelMapper;
import app.util.AppUtils;

import rx.functions.Func1;
import rx.Observable;
import rx.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CommunityMembership;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.EventSearchResult;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Report;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.LocationInEventRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

/**
 * Every cloud call casts remote to EventCloudRepository, and local reads assume EventLocalStore
 * with EventDaoImpl and JoinedEventRepository with JoinedEventDaoImpl; any other implementation fails
 * with ClassCastException.
 */
public class EventRepository implements app.event.usecase.EventRepository {

    /**
     * The cloud source: getEvents is called on it directly, and every other remote call casts it
     * to reach eventApi and the mappers.
     */
    public final app.data.cloud.EventRepository remote;
    /**
     * Local event table, written by syncs, creates and updates and read by the observing queries.
     */
    public final EventStore eventLocal;
    /**
     * Local joined_event table, refilled by getJoinedEvents and extended by joinEvent.
     */
    public final JoinEventStore joinedEventStore;
    /**
     * Receives the community memberships carried by synced events.
     */
    public final CommunityMembershipStore membershipStore;

    public EventRepository(@NonNull app.data.cloud.EventRepository remote,
                           @NonNull EventStore eventLocal,
                           @NonNull JoinEventStore joinedEventStore,
                           @NonNull CommunityMembershipStore membershipStore) {
        this.remote = remote;
        this.eventLocal = eventLocal;
        this.joinedEventStore = joinedEventStore;
        this.membershipStore = membershipStore;
    }

    @Override
    public Single<Map<String, String>> blockStall(@NonNull String stallId, @NonNull String avatarId, @NonNull String eventId, @NonNull String userId) {
        return ((EventCloudRepository) remote).eventApi.blockStall(stallId, avatarId, eventId, userId);
    }

    @Override
    public LiveData<Integer> observeEventCount() {
        EventDaoImpl dao = (EventDaoImpl) ((app.event.local.EventRepository) eventLocal).mapper;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM event", 0);
        // The false argument marks the query as not run inside a transaction, and the tracker
        // re-runs IntQuery each time the event table is invalidated, so the count stays current
        // while it is observed.
        return dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"event"}, false, new IntQuery(dao, query));
    }

    @Override
    public Single<Map<String, String>> cancelStall(@NonNull String stallId, @NonNull String avatarId, @NonNull String eventId, @NonNull String userId) {
        return ((EventCloudRepository) remote).eventApi.cancelStall(stallId, avatarId, eventId, userId);
    }

    @Override
    public LiveData<Event> observeEvent(@NonNull String eventId) {
        app.event.local.EventRepository store = (app.event.local.EventRepository) eventLocal;
        EventDaoImpl dao = (EventDaoImpl) store.mapper;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE event_id = ?", 1);
        // The null branch exists because bindString does not accept null.
        if (eventId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, eventId);
        }
        // Each re-query result is converted to the domain model by the cache's mapper before
        // observers see it.
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"event"}, false, new EventQuery(dao, query)), store.cache.toDomainMapper::mapAll);
    }

    @Override
    public rx.Completable deleteEvent(@NonNull String eventId) {
        Observable deletion = ((EventCloudRepository) remote).eventApi.deleteEvent(eventId);
        // Local rows are removed only after the remote deletion completes, so a failed remote call
        // leaves the cache untouched.
        return rx.Completable.fromObservable(deletion).doOnCompleted(() -> {
            app.event.local.EventRepository store = (app.event.local.EventRepository) eventLocal;
            // Related rows are cleared before the event row itself.
            store.relatedCache.deleteByEntityId(eventId);
            EventDaoImpl dao = (EventDaoImpl) store.mapper;
            dao.__db.assertNotSuspendingTransaction();
            SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteById.acquire();
            if (eventId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, eventId);
            }
            // The delete runs in its own transaction, and the finally block ends it and returns
            // the prepared statement for reuse even when the delete throws.
            dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.__db.setTransactionSuccessful();
            } finally {
                dao.__db.endTransaction();
                dao.__preparedStmtOfDeleteById.release(statement);
            }
        });
    }

    @Override
    public Single<List<Event.Stall>> getEventStalls(@NonNull String eventId) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // Only available stalls are requested, with no type filter, and only the id, name, area,
        // price and hall fields.
        return cloud.eventApi.getEventStalls(eventId, "_id,name,area,price,hall", "available", null)
                .map((Func1<List<EventRetrofit.Stall>, List<Event.Stall>>) cloud.stallMapper::map);
    }

    @Override
    public Single<List<Event>> getEvents(@NonNull String userId) {
        // toSingle makes the result fail unless the source emits exactly one list.
        return remote.getEvents(userId).toSingle();
    }

    @Override
    public Single<List<Event>> getJoinedEvents(String userId) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.getJoinedEvents(userId)
                .map((Func1<List<EventRetrofit>, List<Event>>) cloud.eventMapper::map)
                .doOnSuccess(events -> {
                    List<JoinEvent.JoinEventModel> joinEventModels = new ArrayList<>();
                    for (Event event : events) {
                        String joinedAs = (String) (event.attributes == null ? null : event.attributes.get("joined_as"));
                        String userId1 = (String) (event.attributes == null ? null : event.attributes.get("user_id"));
                        String avatarId = (String) (event.attributes == null ? null : event.attributes.get("avatar_id"));
                        String avatarName = (String) (event.attributes == null ? null : event.attributes.get("avatar_name"));
                        // The event's type becomes the model's first argument, and every row gets
                        // the method's userId rather than the per-event user id read above.
                        JoinEvent.JoinEventModel model = new JoinEvent.JoinEventModel(event.type, userId, avatarId, joinedAs);
                        // The event name, avatar name, status, website, attendee count and start
                        // time are copied into these fields and again into the column fields
                        // below.
                        model.phone = event.name;
                        model.countryCode = avatarName;
                        model.address = event.status;
                        model.note = event.website;
                        model.ticketCount = event.attendeeCount;
                        model.phoneNumber = event.startTime;
                        // The joined_event table keeps the same values under its own column names.
                        model.eventName = event.name;
                        model.avatarName = avatarName;
                        model.startDate = event.status;
                        model.endDate = event.website;
                        model.locationMode = event.attendeeCount;
                        model.refreshTime = event.startTime;
                        joinEventModels.add(model);
                    }
                    // The table is cleared even when the response is empty, so an empty server
                    // list leaves no joined events; insertAll is skipped only to avoid inserting
                    // nothing.
                    joinedEventStore.deleteAll();
                    if (!joinEventModels.isEmpty()) {
                        joinedEventStore.insertAll(joinEventModels);
                    }
                });
    }

    @Override
    public Single<Map<String, String>> leaveEvent(String eventId, String avatarId) {
        return ((EventCloudRepository) remote).eventApi.leaveEvent(eventId, avatarId)
                .doOnSuccess(result -> {
                    JoinedEventDaoImpl dao = (JoinedEventDaoImpl) ((JoinedEventRepository) joinedEventStore).converter;
                    dao.__db.assertNotSuspendingTransaction();
                    SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteJoinedEventEntityByEventId.acquire();
                    if (avatarId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, avatarId);
                    }
                    // Same pattern as deleteEvent: one transaction, then the statement is released
                    // in finally whether or not the delete succeeded.
                    dao.__db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        dao.__db.setTransactionSuccessful();
                    } finally {
                        dao.__db.endTransaction();
                        dao.__preparedStmtOfDeleteJoinedEventEntityByEventId.release(statement);
                    }
                });
    }

    @Override
    public Single<Map<String, List<Avatar>>> listEventParticipants(@NonNull String eventId) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.listEventParticipants(eventId).map(response -> {
            // Grouping the response into a map of avatar lists is left entirely to the cloud
            // repository's mapGroups.
            return cloud.mapGroups(response);
        });
    }

    @Override
    public Single<Map<String, String>> removeAvatarFromEvent(String eventId, String userId, String avatarId) {
        return ((EventCloudRepository) remote).eventApi.removeAvatarFromEvent(eventId, userId, avatarId);
    }

    @Override
    public Single<List<Event>> getEventsByIds(@NonNull String userId, @NonNull List<String> eventIds) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        HashMap<String, String> map = new HashMap<>();
        if (userId != null) {
            map.put("user_id", userId);
        }
        // The ids are folded one by one into a single string with "," through AppUtils.concat; an
        // empty id list leaves tags as the empty string.
        String tags = "";
        for (String tag : eventIds) {
            tags = AppUtils.concat(tags, tag, ",");
        }
        map.put("tags", tags);
        map.put("type", "withtags");
        // The size is always sent as 10, whatever the number of ids passed.
        map.put("size", String.valueOf(10));
        return cloud.eventApi.getEvents(map).map((Func1<List<EventRetrofit>, List<Event>>) cloud.eventMapper::map);
    }

    @Override
    public Single<List<Event>> getEventsForOwner(@NonNull String ownerId) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.getSubEvents(ownerId).map((Func1<List<EventRetrofit>, List<Event>>) cloud.eventMapper::map);
    }

    @Override
    public List<Event> getCachedEvents() {
        // Synchronous read of whatever the last sync or insert left in the local table.
        return eventLocal.loadAll();
    }

    /**
     * Each event is handled on its own: a null or empty membership list is skipped, and every
     * non-empty list gets its own insertAll call.
     */
    public final void saveCommunityMemberships(List<Event> events) {
        for (Event event : events) {
            List<CommunityMembership> memberships = event.memberships;
            if (memberships != null && memberships.size() > 0) {
                membershipStore.insertAll(memberships);
            }
        }
    }

    @Override
    public Observable<List<Event>> getEventsByUser(String userId) {
        // The sync is logged at ERROR level whenever this Observable is built, not only when it
        // fails.
        Logger.log("SyncEvents ", Log.ERROR);
        // For every emitted list the steps run in this order: clear the event table, insert the
        // new list, then save memberships, so each emission fully replaces the cached events; an
        // error in any step stops the chain.
        return remote.getEvents(userId)
                .doOnNext(events -> {
                    eventLocal.deleteAll();
                })
                .doOnNext((rx.functions.Action1<List<Event>>) eventLocal::insertAll)
                .doOnNext((rx.functions.Action1<List<Event>>) this::saveCommunityMemberships);
    }

    @Override
    public Single<EventSearchResult> searchEvents(String user_id, List<String> categories,
                                               Location location, double searchRadius,
                                               String fields, int size,
                                               boolean zoom, boolean exactLocation, String type) {
        // Boxing gives intValue truncation, so a radius of 4.9 is sent as "4".
        Double radius = searchRadius;
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // The category list travels in the request body, while every other criterion goes into the
        // query map.
        EventSearchRetrofit retrofit = new EventSearchRetrofit();
        retrofit.setCategoryList(categories);
        HashMap<String, String> map = new HashMap<>();
        if (user_id != null) {
            map.put("user_id", user_id);
        }
        map.put("longitude", String.valueOf(location.longitude));
        map.put("latitude", String.valueOf(location.latitude));
        map.put("radius", String.valueOf(radius.intValue()));
        // A size of zero or less leaves the key out entirely.
        if (size > 0) {
            map.put("size", String.valueOf(size));
        }
        map.put("results", "true");
        if (fields != null) {
            map.put("fields", fields);
        }
        // zoom and exact are sent only when true and never as "false".
        if (zoom) {
            map.put("zoom", "true");
        }
        if (exactLocation) {
            map.put("exact", "true");
        }
        // A null or empty type is omitted.
        if (!Strings.isNullOrEmpty(type)) {
            map.put("type", type);
        }
        Logger.log("Search events... ", Log.ERROR);
        return cloud.eventApi.searchEvents(map, retrofit).map(response -> {
            return cloud.mapSearchResult(response);
        });
    }

    @Override
    public LiveData<List<Event>> observeEvents() {
        return eventLocal.observeAll();
    }

    @Override
    public LiveData<List<Event>> observeEventsByUser(String userId) {
        app.event.local.EventRepository store = (app.event.local.EventRepository) eventLocal;
        EventDaoImpl dao = (EventDaoImpl) store.mapper;
        // The user id is bound to community_id, and the join keeps events whose id appears as an
        // entity id for that community.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event INNER JOIN community_membership on community_id = ? AND event_id = entity_id",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Both joined tables are watched, so a change to memberships or to events re-runs the
        // query.
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"event", "community_membership"}, false, new EventListQuery(dao, query)),
                store.cache.toDomainMapper::mapAll);
    }

    @Override
    public Single<JoinEvent> getJoinEvent(@NonNull String eventId, @NonNull String avatarType) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.getEventJoinStatus(eventId, avatarType).map(response -> {
            // Converting the join-status response is delegated to mapJoinEvent.
            return cloud.mapJoinEvent(response);
        });
    }

    @Override
    public Single<Location> updateEventLocation(@NonNull String eventId, @NonNull String userId, @NonNull String avatarId, @NonNull Location location) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        LocationInEventRetrofit retrofit = new LocationInEventRetrofit();
        retrofit.setEventId(eventId);
        // Only the geo type and the coordinates of the location are sent, together with the event
        // id.
        retrofit.setLocation(location.geoType, location.getCoordinates());
        return cloud.eventApi.updateMyLocationInEvent(userId, avatarId, retrofit).map(response -> {
            return cloud.mapLocation(response);
        });
    }

    @Override
    public List<JoinEvent.JoinEventModel> getJoinEvents(int locationMode, String joinedAs) {
        // Synchronous counterpart of observeJoinEvents, with the same query and bindings; a null
        // joinedAs binds NULL.
        JoinedEventRepository store = (JoinedEventRepository) joinedEventStore;
        ModelMapper mapper = store.dao.toDomainMapper;
        JoinedEventDaoImpl dao = (JoinedEventDaoImpl) store.converter;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM joined_event WHERE location_mode = ? AND joined_as = ?",
                2);
        query.bindLong(1, locationMode);
        if (joinedAs == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, joinedAs);
        }
        dao.__db.assertNotSuspendingTransaction();
        // The query runs on the calling thread, which the assertion above requires not to be
        // inside a suspending transaction.
        Cursor cursor = DBUtil.query(dao.__db, query, false, null);
        ArrayList<JoinedEventEntity> list;
        try {
            // Columns are looked up by name, so a table missing any of them throws before any row
            // is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "event_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "joined_as");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "location_mode");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_time");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "display_location");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "time_buffer");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            // The list is presized from the cursor's row count; zero matching rows give an empty
            // list that is still passed through the mapper.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                JoinedEventEntity entity = new JoinedEventEntity();
                entity.eventId = cursor.getString(columnIndexOrThrow);
                entity.userId = cursor.getString(columnIndexOrThrow1);
                entity.avatarId = cursor.getString(columnIndexOrThrow2);
                entity.eventName = cursor.getString(columnIndexOrThrow3);
                entity.avatarName = cursor.getString(columnIndexOrThrow4);
                entity.joinedAs = cursor.getString(columnIndexOrThrow5);
                entity.locationMode = cursor.getInt(columnIndexOrThrow6);
                entity.refreshTime = cursor.getLong(columnIndexOrThrow7);
                entity.displayLocation = cursor.getInt(columnIndexOrThrow8);
                entity.timeBuffer = cursor.getLong(columnIndexOrThrow9);
                entity.startDate = cursor.getString(columnIndexOrThrow10);
                entity.endDate = cursor.getString(columnIndexOrThrow11);
                list.add(entity);
            }
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
        return mapper.mapAll(list);
    }

    @Override
    public Single<Location> getEventLocation(@NonNull String eventId, @NonNull String userId, @NonNull String avatarId) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        HashMap<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        // The event id goes in the query map, while the user and avatar ids are passed as separate
        // arguments.
        return cloud.eventApi.getMyLocationInEvent(userId, avatarId, map).map(response -> {
            return cloud.mapLocationList(response);
        });
    }

    @Override
    public Single<Event> createEvent(@NonNull Event event) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // The event is converted to a request, the response is mapped back, and only the server's
        // version is cached locally.
        return cloud.eventApi.createEventV2(cloud.eventRequestMapper.map(event))
                .map((Func1<EventRetrofit, Event>) cloud.eventMapper::map)
                .doOnSuccess((rx.functions.Action1<Event>) eventLocal::insert);
    }

    @Override
    public Single<Event> updateEvent(@NonNull String eventId, @NonNull Event event) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.updateEvent(eventId, cloud.eventRequestMapper.map(event))
                .map((Func1<EventRetrofit, Event>) cloud.eventMapper::map)
                .doOnSuccess(event1 -> {
                    // Before caching, the returned event's type is overwritten with the requested
                    // eventId.
                    event1.type = eventId;
                    eventLocal.insert(event1);
                });
    }

    @Override
    public Single<Map<String, String>> sendEventNotification(@NonNull String eventId, @NonNull EventNotification notification) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // The notification is converted by notificationMapper and pushed as the whole request.
        return cloud.eventApi.pushEventNotification(cloud.notificationMapper.map(notification));
    }

    @Override
    public Single<List<Event.Stall>> getUserStalls(@NonNull String eventId, @NonNull String type) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // Same fields as getEventStalls, but it asks for booked and blocked stalls filtered by the
        // caller's type.
        return cloud.eventApi.getEventStalls(eventId, "_id,name,area,price,hall", "booked,blocked", type)
                .map((Func1<List<EventRetrofit.Stall>, List<Event.Stall>>) cloud.stallMapper::map);
    }

    @Override
    public Single<Event> getEvent(String id, String user_id, boolean isQRCodeId) {
        // A QR code id is resolved through the share-id endpoint; any other id goes through the
        // details endpoint with the user id and the event avatar type.
        if (isQRCodeId) {
            EventCloudRepository cloud = (EventCloudRepository) remote;
            return cloud.eventApi.getEventByShareId(id).map((Func1<EventRetrofit, Event>) cloud.eventMapper::map);
        }
        EventCloudRepository cloud = (EventCloudRepository) remote;
        return cloud.eventApi.getEventDetails(id, user_id, AvatarType.AVATAR_TYPE_EVENT.value)
                .map((Func1<EventRetrofit, Event>) cloud.eventMapper::map);
    }

    @Override
    public Single<Map<String, String>> joinEvent(@NonNull String eventId, @NonNull JoinEvent joinEvent) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // Only the first join model is cached after success; an empty model list throws inside
        // doOnSuccess, which RxJava turns into an error for the subscriber.
        return cloud.eventApi.joinEvent(eventId, cloud.joinEventMapper.map(joinEvent)).doOnSuccess(result -> {
            JoinEvent.JoinEventModel entity = joinEvent.joinEventModels.get(0);
            joinedEventStore.insert(entity);
        });
    }

    @Override
    public LiveData<List<JoinEvent.JoinEventModel>> observeJoinEvents(int locationMode, String joinedAs) {
        JoinedEventRepository store = (JoinedEventRepository) joinedEventStore;
        JoinedEventDaoImpl dao = (JoinedEventDaoImpl) store.converter;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM joined_event WHERE location_mode = ? AND joined_as = ?",
                2);
        query.bindLong(1, locationMode);
        if (joinedAs == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, joinedAs);
        }
        // The mapped LiveData re-queries whenever joined_event changes, including the writes made
        // by getJoinedEvents, joinEvent and leaveEvent.
        return Transformations.map(dao.__db.getInvalidationTracker()
                .createLiveData(new String[]{"joined_event"}, false, new JoinedEventQueryCallable(dao, query)),
                store.dao.toDomainMapper::mapAll);
    }

    @Override
    public Single<Report> reportEvent(String eventId, Report report) {
        EventCloudRepository cloud = (EventCloudRepository) remote;
        // The report is converted to a request, and the server's response is mapped back into a
        // Report.
        return cloud.eventApi.reportEvent(eventId, cloud.reportRequestMapper.map(report))
                .map((Func1<ReportRetrofit, Report>) cloud.reportMapper::map);
    }
}
