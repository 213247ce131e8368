/*
 * Serves category data for the event tab by combining a local category index with a remote lookup
 * service. History, recent categories and saving all use the local store under the same
 * Tab.EVENT.key, so reads see exactly what saveCategories wrote. Suggestions, nearby
 * recommendations and tag lookups go to the remote side, which is cast to the cloud category
 * repository to reach its API and mappers. getSuggestionsSync blocks on the network call, while
 * the other remote calls return lazy Singles.
 */
package app.event.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.dao.CategoryIndexStore;
import app.data.cloud.CategoryLookupRepository;
import app.event.usecase.CategoryRepository;

import app.util.AppUtils;

import rx.functions.Func1;
import rx.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

public class EventCategoryRepository implements CategoryRepository {

    @NonNull
    public final CategoryIndexStore cache;

    @NonNull
    public final CategoryLookupRepository remote;

    public EventCategoryRepository(@NonNull CategoryIndexStore cache, @NonNull CategoryLookupRepository remote) {
        this.cache = cache;
        this.remote = remote;
    }

    @Override
    public List<Category> getEventCategorySearchHistory(String keyword) {
        // The lookup is scoped to the event tab key and answered synchronously from the local
        // index, so no network call is made.
        return cache.findByName(Tab.EVENT.key, keyword);
    }

    @Override
    public Single<List<Category>> getAllDescWithLimit(int limit) {
        // The limit is handed to the store unchanged, and the result stays a Single, so nothing is
        // read until it is subscribed.
        return cache.fetchCategories(Tab.EVENT.key, limit);
    }

    @Nullable
    @Override
    public List<Category> getSuggestionsSync(String userId, String query, Location location) {
        // remote must actually be the cloud CategoryRepository; any other implementation fails here
        // with ClassCastException, as in searchCategories and getCategories.
        app.mapper.category.CategoryRepository cloud = (app.mapper.category.CategoryRepository) remote;
        HashMap map = new HashMap<>();
        // user_id and the coordinates are sent only when present, while q, suggestion_type and
        // location_type are always sent; a null location therefore yields a query with no latitude
        // or longitude keys.
        if (userId != null) {
            map.put("user_id", userId);
        }
        if (location != null) {
            map.put("latitude", String.valueOf(location.latitude));
            map.put("longitude", String.valueOf(location.longitude));
        }
        map.put("q", query);
        map.put("suggestion_type", "event_type");
        map.put("location_type", String.valueOf(0));
        List<Category> list;
        try {
            // execute() runs the request on the calling thread, and the response body is passed to
            // the mapper as a raw List.
            list = cloud.categoryMapper.map((List) cloud.api.suggestEventCategories(map).execute().body());
        } catch (NullPointerException e) {
            // the location is optional here, so it is reported without dereferencing it
            String latitude = location == null ? null : String.valueOf(location.latitude);
            String longitude = location == null ? null : String.valueOf(location.longitude);
            // The query, the coordinates (null when there is no location), the user id and the
            // original message are packed into a new exception and recorded, instead of letting
            // the failure reach the caller.
            cloud.cache.recordException(new NullPointerException(AppUtils.newBuilder(" Query: ", query, " latitude: ").append(latitude)
                    .append(" longitude: ").append(longitude).append(" user_id: ").append(userId)
                    .append(" Trace: ").append(e.getMessage()).toString()));
            // After a recorded failure the caller gets an empty list, while an IOException is
            // rethrown unchecked and still propagates.
            list = new ArrayList<>();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return list;
    }

    @Override
    public Single<List<Category>> searchCategories(@NonNull String userId, @NonNull Location location, @NonNull Double radius, @NonNull Integer size) {
        app.mapper.category.CategoryRepository cloud = (app.mapper.category.CategoryRepository) remote;
        HashMap map = new HashMap<>();
        if (userId != null) {
            map.put("user_id", userId);
        }
        map.put("latitude", String.valueOf(location.latitude));
        map.put("longitude", String.valueOf(location.longitude));
        // The radius is truncated, not rounded, so 7.8 is sent as "7".
        map.put("radius", String.valueOf(radius.intValue()));
        map.put("result", "true");
        map.put("size", size.toString());
        // Each successful response list is converted to categories by the cloud repository's
        // category mapper.
        return cloud.api.recommendEventCategories(map).map((Func1<List, List<Category>>) cloud.categoryMapper::map);
    }

    @Override
    public Single<List<Category>> getCategories(HashMap<String, String[]> tags) {
        app.mapper.category.CategoryRepository cloud = (app.mapper.category.CategoryRepository) remote;
        // The tag map is forwarded as given, and the returned names become categories through
        // nameMapper.
        return cloud.api.getAllAvatarFromHashCategories(tags).map((Func1<List<String>, List<Category>>) cloud.nameMapper::map);
    }

    @Override
    public void saveCategories(List<Category> categories) {
        // Saving uses the same tab key that the history and recent-category reads query.
        cache.saveAll(Tab.EVENT.key, categories);
    }
}
