/*
 * Declares one paged GET for recommended community avatars; each options entry becomes a query
 * parameter, and the reply is wrapped in PagedResponse.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.api

import retrofit2.http.GET
import retrofit2.http.QueryMap
import rx.Single

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.PagedResponse
import mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.model.RecommendationsRetrofit

interface RecommendationsApi {

    @GET("/4.0/communities/recommend/avatars")
    fun getRecommendations(
        @QueryMap options: Map<String, String>,
    ): Single<PagedResponse<RecommendationsRetrofit>>


}
