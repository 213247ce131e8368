package mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.api;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model.AvatarTagRetrofit;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Tag suggestions for avatars; the query map carries q, the location and the suggestion type. */
public interface AvatarTagApi {
    @GET("/v1/suggestions/tags")
    Call<List<AvatarTagRetrofit>> suggestAvatarTags(@QueryMap Map<String, String> query);
}
