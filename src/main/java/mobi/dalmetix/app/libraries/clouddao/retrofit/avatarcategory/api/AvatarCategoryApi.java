package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.api;

import java.util.List;

import g0.o;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Avatar category endpoints, called by AvatarCategoryRepository. */
public interface AvatarCategoryApi {

    /**
     * The category names recommended near a location for a user and an avatar type, at most size of them.
     */
    @GET("/v1/categories/recommendations")
    o<List<String>> getCategories(@Query("user_id") String userId,
                                  @Query("latitude") Double lat,
                                  @Query("longitude") Double lng,
                                  @Query("radius") double radius,
                                  @Query("avatar_type") String avatarType,
                                  @Query("size") int size);
}
