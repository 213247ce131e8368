/*
 * Retrofit interface for a user's avatars and favorites. It fetches one or all avatars, fetches
 * favorites, creates an avatar with POST, patches one with PATCH and deletes one. Path parameters
 * fill the URL templates and the Avatar body goes through Retrofit's converter. Paths start with a
 * slash, so Retrofit resolves them from the host root, not from the base URL's path.
 */
package mobi.dalmetix.app.features.settings.data.network;

import com.android.iah.model.Avatar;
import com.android.iah.model.FavoriteList;

import retrofit2.http.PATCH;
import retrofit2.http.POST;

import g0.o;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AvatarDataSourceNetwork$AvatarAPI {

        @GET("/v1/users/{user_id}/avatar/{avatar_id}")
        o<Avatar> getAvatar(@Path("user_id") String userId,
                                                            @Path("avatar_id") String avatarId);

        @GET("/v1/users/{id}/avatar")
        o<List<Avatar>> getAvatars(@Path("id") String userId);

        @GET("/v1/users/{id}/favorites")
        o<FavoriteList[][][]> getFavorites(@Path("id") String userId);

        @POST("/v1/users/{id}/avatar")
        o<Avatar> createAvatar(@Path("id") String id,
                                                                @retrofit2.http.Body Avatar avatar);

        @PATCH("/v1/users/{id}/avatar/{avatar_id}")
        o<Avatar> updateAvatar(@Path("id") String userId,
                                                               @Path("avatar_id") String avatarId,
                                                               @retrofit2.http.Body Avatar avatar);

        /**
         * The Void type means no response body is converted for a delete.
         */
        @DELETE("/v1/users/{id}/avatar/{avatar_id}")
        o<Void> deleteAvatar(@Path("id") String id,
                                                          @Path("avatar_id") String avatarId);
    }
