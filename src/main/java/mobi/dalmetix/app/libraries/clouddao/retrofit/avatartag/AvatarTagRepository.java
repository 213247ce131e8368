/*
 * Serves place suggestions by calling a Retrofit tag-suggestion endpoint with a map of query
 * parameters and mapping the response body into strings. getById and add return null, so
 * suggestPlaces is the only working method.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.cloud.LocationSuggestionRepository;
import app.mapping.Mapper;

import retrofit2.Retrofit;

import rx.Observable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.api.AvatarTagApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model.AvatarTagRetrofit;

public class AvatarTagRepository extends LocationSuggestionRepository {

    public final AvatarTagApi api;
    public final Mapper<AvatarTagRetrofit, String> mapper;

    public AvatarTagRepository(@NonNull Retrofit retrofit,
                               @NonNull Mapper<AvatarTagRetrofit, String> mapper) {
        api = retrofit.create(AvatarTagApi.class);
        this.mapper = mapper;
    }

    @Override
    public Observable getById(@NonNull String s) {
        return null;
    }

    @Override
    public Observable add(@NonNull String s) {
        return null;
    }


    /**
     * Runs the request synchronously on the calling thread, so it must not run where blocking is
     * forbidden. Transport failures reach the caller as UncheckedIOException.
     */
    @Override
    public List<String> suggestPlaces(@NonNull String filter, @Nullable String zoneId, @Nullable Location location) {
        // Optional inputs add keys only when present: zoneId is sent as user_id, and location adds
        // latitude and longitude as decimal strings, so 48.1 and 11.5 become "48.1" and "11.5".
        // Absent inputs leave the keys out rather than sending empty values.
        HashMap<String, String> dataMap = new HashMap<String, String>();
        if (zoneId != null) {
            dataMap.put("user_id", zoneId);
        }
        if (location != null) {
            dataMap.put("latitude", String.valueOf(location.latitude));
            dataMap.put("longitude", String.valueOf(location.longitude));
        }

        // These four keys are sent on every call; location_type is always the string "0".
        dataMap.put("q", filter);
        dataMap.put("suggestion_type", "avatar_type");
        dataMap.put("location_type", String.valueOf(0));
        dataMap.put("type", "tag");

        try {
            // An HTTP error status does not throw here, because Retrofit's body() is null for such
            // replies and that null goes to the mapper unchecked. Only transport failures reach
            // the catch.
            return mapper.map(api.suggestAvatarTags(dataMap).execute().body());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
