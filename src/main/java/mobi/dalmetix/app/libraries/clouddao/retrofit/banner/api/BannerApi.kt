package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.api

import f0.t.f
import f0.t.r
import g0.o
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit

interface BannerApi {
    /**
     * Fixed path; the banner section returned depends only on the community value.
     */
    @f("/4.0/banners")
    fun getCommunitiesByType(@r("community") community: String): o<BannerSectionRetrofit>
}
