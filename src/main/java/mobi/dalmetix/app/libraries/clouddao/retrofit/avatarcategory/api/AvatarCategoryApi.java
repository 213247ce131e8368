package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.api;

import java.util.List;
import java.util.Map;

import rx.Observable;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** Avatar category endpoints, called by AvatarCategoryRepository. */
public interface AvatarCategoryApi {

    /**
     * The category names recommended near a location for a user and an avatar type, at most size of them.
     */
    @GET("/v1/categories/recommendations")
    Observable<List<String>> getCategories(@Query("user_id") String userId,
                                  @Query("latitude") Double lat,
                                  @Query("longitude") Double lng,
                                  @Query("radius") double radius,
                                  @Query("avatar_type") String avatarType,
                                  @Query("size") int size);

    /** The category names of an avatar type (people, business, ...). */
    @GET("/v1/categories/{avatar_type}")
    Observable<List<String>> getAllAvatarCategories(@Path("avatar_type") String avatarType);

    /** The categories of the avatars taking part in an event. */
    @GET("/v1/categories/eventavatars")
    Observable<List<String>> getAllCategoriesForEvent(@Query("event_id") String eventId);

    /** The avatar categories suggested for typed text near a location. */
    @GET("/v1/suggestions/avatars")
    Call<List<AvatarCategoryRetrofit>> suggestAvatarCategories(@QueryMap Map<String, String> params);
}
