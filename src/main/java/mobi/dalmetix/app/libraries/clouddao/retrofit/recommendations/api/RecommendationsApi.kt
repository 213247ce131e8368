package mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.api

import f0.t.f
import f0.t.s_2
import g0.w_2

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.PagedResponse
import mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.model.RecommendationsRetrofit

interface RecommendationsApi {

    /**
     * Every query key comes from options, so the caller supplies the full set, paging included.
     */
    @f("/4.0/communities/recommend/avatars")
    fun getRecommendations(
        @s_2 options: Map<String, String>,
    ): w_2<PagedResponse<RecommendationsRetrofit>>


}
