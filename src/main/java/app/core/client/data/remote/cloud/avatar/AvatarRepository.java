/*
 * Implements the cloud avatar repository on top of a Retrofit-generated AvatarApi. Outgoing domain
 * Avatar objects pass through requestMapper into request bodies, and response bodies come back
 * through responseMapper as domain objects. Most calls return rx Observables that apply the
 * mapping lazily when the API result arrives, while getByUserIdSync runs its call on the calling
 * thread. Grouped search response bodies become an AvatarSearchResult whose groups keep the
 * response's iteration order.
 */
package app.core.client.data.remote.cloud.avatar;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper;
import avatar.retrofit.mapper.AvatarToAvatarRetrofitMapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarSearchResult;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.api.AvatarApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarSearchResponseBodyV2;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;
import retrofit2.Retrofit;

public class AvatarRepository extends app.data.cloud.AvatarRepository{
    public final AvatarApi api;
    public final AvatarRetrofitToAvatarMapper responseMapper;
    public final AvatarToAvatarRetrofitMapper requestMapper;

    public AvatarRepository(final Retrofit retrofit, AvatarToAvatarRetrofitMapper requestMapper,
                            AvatarRetrofitToAvatarMapper responseMapper, Mapper<Location, LocationRetrofit> locationMapper) {
        // retrofit.create builds the AvatarApi implementation once here, and every method then
        // goes through this single instance.
        api = retrofit.create(AvatarApi.class);
        this.responseMapper = responseMapper;
        this.requestMapper = requestMapper;
    }

    @Override
    public List<Avatar> getByUserIdSync(String userId) {
        // execute() blocks the calling thread, so this must not run on the Android main thread. A
        // network IOException is rethrown as UncheckedIOException. body() is null for a
        // non-success response, and that null goes straight to responseMapper.map.
        try {
            return responseMapper.map(api.getAvatarsSync(userId, null, null).execute().body());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public rx.Observable getById(@NonNull Avatar object) {
        Avatar avatar = (Avatar) object;
        return api.updateAvatar(avatar.firstName, avatar.avatarId,
                requestMapper.map(avatar)).map(responseMapper::toAvatar);
    }

    /**
     * The avatar's firstName is the first argument of the create call. The emitted Avatar is built
     * from the server's response through toAvatar, not from the object passed in.
     */
    @Override
    public rx.Observable add(@NonNull Avatar object) {
        Avatar avatar = (Avatar) object;
        return api.createAvatar(avatar.firstName, requestMapper.map(avatar))
                .map(responseMapper::toAvatar);
    }

    /**
     * Each group's raw list is mapped on its own through responseMapper. The LinkedHashMap keeps
     * groups in the response's entry order, so groups A then B in the body come out as A then B.
     * An empty avatars map skips the loop and yields an empty avatarsByGroup rather than null.
     */
    public AvatarSearchResult parseSearchResult(AvatarSearchResponseBodyV2 retrofitResult) {
        AvatarSearchResult result = new AvatarSearchResult();
        double radius = retrofitResult.getRadius();
        String tag = retrofitResult.getTag();
        Map retroAvatars = retrofitResult.getAvatars();
        HashMap avatarMap = new LinkedHashMap<>();
        if (retroAvatars.size() > 0) {
            Set<Map.Entry> mapSet = retroAvatars.entrySet();
            for(Map.Entry e: mapSet){
                List avatars = responseMapper.map((List) e.getValue());
                avatarMap.put(e.getKey(), avatars);
            }
        }
        result.avatarsByGroup = avatarMap;
        return result;
    }

    /**
     * Unlike update, the first path argument comes from the caller-supplied id rather than from
     * the avatar itself.
     */
    @Override
    public rx.Observable<Avatar> updateAvatar(@NonNull String id, @NonNull Avatar avatar) {
        return api.updateAvatar(id, avatar.avatarId, requestMapper.map(avatar)).map(responseMapper::toAvatar);
    }

    @Override
    public rx.Observable<List<Avatar>> getAvatarsByType(@NonNull String ownerUserId, @NonNull AvatarType type) {
        // The type's value string is sent as the filter, with the literal "sync" as the third
        // argument. The whole response list is mapped in one responseMapper.map call.
        return api.getAvatars(ownerUserId, type.value, "sync").map(responseMapper::map);
    }

    @Override
    public rx.Observable<Void> deleteAvatar(@NonNull String userId, @NonNull String avatarId) {
        // The API Observable is passed through unmapped; its Void type means no avatar data comes
        // back.
        return api.deleteAvatar(userId, avatarId);
    }

    @Override
    public rx.Observable<Avatar> update(@NonNull Avatar avatar) {
        // The resource is addressed by the avatar's own userId and avatarId, so both must be set
        // before calling.
        return api.updateAvatar(avatar.userId, avatar.avatarId, requestMapper.map(avatar)).map(responseMapper::toAvatar);
    }

    /**
     * Builds the same grouped result as parseSearchResult: one mapped list per group key, in
     * response order.
     */
    public AvatarSearchResult toSearchResult(AvatarSearchResponseBodyV2 retrofitResult) {
        AvatarSearchResult result = new AvatarSearchResult();
        double radius = retrofitResult.getRadius();
        String tag = retrofitResult.getTag();
        Map retroAvatars = retrofitResult.getAvatars();
        HashMap avatarMap = new LinkedHashMap<>();
        if (retroAvatars.size() > 0) {
            Set<Map.Entry> mapSet = retroAvatars.entrySet();
            for(Map.Entry e: mapSet){
                List avatars = responseMapper.map((List) e.getValue());
                avatarMap.put(e.getKey(), avatars);
            }
        }
        result.avatarsByGroup = avatarMap;
        return result;
    }

}
