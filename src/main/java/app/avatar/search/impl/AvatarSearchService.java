/*
 * Implements the avatar search gateway against the cloud API. Each search first reads all users
 * from the user DAO and takes the first user's id. It then builds a string query map plus a
 * request body of categories (and tags for events), and maps the response into an
 * AvatarSearchResult. The general search runs inline in a flatMap and fails when no user exists.
 * The event search goes through EventSearchForUsers to searchEventAvatarsForUsers and proceeds
 * without a user id.
 */
package app.avatar.search.impl;

import android.util.Log;

import androidx.annotation.NonNull;

import app.avatar.search.api.AvatarSearchGateway;
import app.data.dao.EntityDao;
import app.data.cloud.AvatarRepository;
import app.log.Logger;
import app.util.AppUtils;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchResponseBodyV2;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.EventAvatarsSearchRetrofit;

import rx.Observable;

public class AvatarSearchService implements AvatarSearchGateway {
    public final AvatarRepository searchService;
    public final EntityDao<User> userRepository;

    public AvatarSearchService(@NonNull EntityDao<User> userRepository2, @NonNull AvatarRepository searchService2) {
        this.userRepository = userRepository2;
        this.searchService = searchService2;
    }

    @Override
    public Observable<AvatarSearchResult> searchAvatars(List<String> categoryList, Location location, double radius, String fields, int size, boolean zoom, boolean exact, String workshopId, AvatarType avatarType) {
        // flatMap runs one search for each user list that getAll emits.
        return this.userRepository.getAll().flatMap(users -> {
            // An exception thrown inside flatMap reaches the subscriber through onError rather
            // than being thrown to the caller.
            if (users == null || users.size() <= 0) {
                throw new IllegalStateException("Cannot search without user id");
            }
            // Only the first user's id is sent, however many users are stored.
            String userId = ((User) users.get(0)).userId;
            Logger.log("User Id " + userId + " Exact " + exact, Log.ERROR);
            // The repository is backed by the cloud DAO, whose API is called directly
            app.core.client.data.remote.cloud.avatar.AvatarRepository cloudDao = (app.core.client.data.remote.cloud.avatar.AvatarRepository) this.searchService;
            // Categories travel in the request body; every other criterion goes into the query map
            // as a string.
            AvatarSearchRetrofit retrofit = new AvatarSearchRetrofit();
            retrofit.setCategoryList(categoryList);
            HashMap map = new HashMap<>();
            // A stored user whose userId is null still lets the search run, just without user_id.
            if (userId != null) {
                map.put("user_id", userId);
            }
            map.put("longitude", String.valueOf(location.longitude));
            map.put("latitude", String.valueOf(location.latitude));
            // The radius is truncated toward zero, so 1500.9 is sent as "1500".
            map.put("radius", String.valueOf((int) radius));
            // size is sent only when positive, so an unlimited search omits it.
            if (size > 0) {
                map.put("size", String.valueOf(size));
            }
            map.put("results", "true");
            if (fields != null) {
                map.put("fields", fields);
            }
            // zoom and exact are only ever sent as "true"; a false value leaves the key out.
            if (zoom) {
                map.put("zoom", "true");
            }
            if (exact) {
                map.put("exact", "true");
            }
            // The workshopId argument is sent under the "type" key, and only when it is neither
            // null nor empty.
            if (!Strings.isNullOrEmpty(workshopId)) {
                map.put("type", workshopId);
            }
            if (avatarType != null) {
                map.put("avatar_type", avatarType.value);
            }
            Logger.log("Search avatars... ", Log.ERROR);
            // The response body is converted with toSearchResult, whereas the event search uses
            // parseSearchResult.
            return cloudDao.api.searchAvatarsV2(map, retrofit).map(body -> cloudDao.toSearchResult((AvatarSearchResponseBodyV2) body));
        });
    }

    @Override
    public Observable<AvatarSearchResult> searchEventAvatars(String eventId2, List<String> categoryList, List<String> tags, Location location, double radius, String fields, int size, boolean zoom, boolean exact, String workshopId, Long refreshTime) {
        // The arguments are captured in an EventSearchForUsers, which forwards them with each
        // emitted user list to searchEventAvatarsForUsers.
        return this.userRepository.getAll().flatMap(new EventSearchForUsers(this, eventId2, categoryList, tags, location, radius, fields, size, zoom, exact, workshopId, refreshTime));
    }

    /**
     * Raw-typed because it is called from the untyped Func1. It builds the event request for one
     * user list.
     */
    public Observable searchEventAvatarsForUsers(String eventId2, List categoryList, List tags, Location location, double radius, String fields, int size, boolean zoom, boolean exact, String workshopId, Long refreshTime, List users) {
        String userId;
        // Unlike searchAvatars, an empty or null user list does not fail; user_id is simply
        // omitted.
        if (users != null && users.size() > 0) {
            userId = ((User) users.get(0)).userId;
            AppUtils.logValue("User Id ", userId, Log.ERROR);
        } else {
            userId = null;
        }
        // The repository is backed by the cloud DAO, whose API is called directly
        app.core.client.data.remote.cloud.avatar.AvatarRepository cloudDao = (app.core.client.data.remote.cloud.avatar.AvatarRepository) this.searchService;
        EventAvatarsSearchRetrofit retrofit = new EventAvatarsSearchRetrofit();
        retrofit.setTags(tags);
        retrofit.setCategoryList(categoryList);
        // The singleton map is copied into a HashMap because the singleton map rejects the puts
        // that follow.
        HashMap map = new HashMap<>(java.util.Collections.singletonMap("event_id", eventId2));
        if (userId != null) {
            map.put("user_id", userId);
        }
        map.put("longitude", String.valueOf(location.longitude));
        map.put("latitude", String.valueOf(location.latitude));
        map.put("radius", String.valueOf((int) radius));
        if (size > 0) {
            map.put("size", String.valueOf(size));
        }
        map.put("results", "true");
        if (fields != null) {
            map.put("fields", fields);
        }
        if (zoom) {
            map.put("zoom", "true");
        }
        if (exact) {
            map.put("exact", "true");
        }
        if (!Strings.isNullOrEmpty(workshopId)) {
            map.put("type", workshopId);
        }
        // The refresh time is sent as its decimal Long value.
        if (refreshTime != null) {
            map.put("refresh_time", String.valueOf(refreshTime));
        }
        return cloudDao.api.searchEventAvatars(map, retrofit).map(body -> cloudDao.parseSearchResult((AvatarSearchResponseBodyV2) body));
    }
}
