/*
 * Declares two Retrofit POST endpoints that send a ReportRetrofit body and emit the server's
 * ReportRetrofit reply once. The paths have no leading slash, so Retrofit resolves them against
 * the base URL's own path.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.report.api;

import rx.Single;

import mobi.dalmetix.app.libraries.clouddao.retrofit.report.model.ReportRetrofit;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ReportApi {

    @POST("v1/users/{id}/avatar/{avatar_id}/report")
    Single<ReportRetrofit> reportAvatar(
            @Path("id") String userId,
            @Path("avatar_id") String avatarId,
            @Body ReportRetrofit reportRetrofit);

    @POST("v1/{entity}/{entity_id}/report")
    Single<ReportRetrofit> reportEntity(
            @Path("entity") String entity,
            @Path("entity_id") String entityId,
            @Body ReportRetrofit reportRetrofit);
}
