/*
 * Declares the Retrofit endpoint that fetches a banner section, as an RxJava Observable, for the
 * community passed as a query parameter.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.banner.api

import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable
import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.model.BannerSectionRetrofit

interface BannerApi {
    @GET("/4.0/banners")
    fun getCommunitiesByType(@Query("community") community: String): Observable<BannerSectionRetrofit>
}
