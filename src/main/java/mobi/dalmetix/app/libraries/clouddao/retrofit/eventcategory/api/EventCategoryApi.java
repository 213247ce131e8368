/*
 * Retrofit service for event-category endpoints. Retrofit builds the implementation at runtime.
 * Methods returning an rx Single emit one result or an error per subscription, while the
 * Call-returning method lets the caller either execute the request synchronously or enqueue it.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.api;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;

public interface EventCategoryApi {

    /**
     * get all event categories
     */
    @GET("/v1/categories/events")
    Single<List<String>> getAllEventCategories();

    /**
     * Posts to the same path as getAllEventCategories, but sends the map as a JSON body with each
     * key holding an array of strings. The response is a list of strings, as with the GET.
     */
    @POST("/v1/categories/events")
    Single<List<String>> getAllAvatarFromHashCategories(@Body HashMap<String, String[]> categories);

    /**
     * get recommended event categories
     */
    @GET("/v1/search/events")
    Single<List<EventCategoryRetrofit>> recommendEventCategories(@QueryMap @NonNull Map<String, String> params);

    /**
     * get suggested event categories
     */
    @GET("/v1/suggestions/events")
    Call<List<EventCategoryRetrofit>> suggestEventCategories(@QueryMap @NonNull Map<String, String> params);
}
