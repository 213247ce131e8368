/*
 * Declares one GET for the post filter names, emitted once as a PostFilterRetrofit.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.filters

import retrofit2.http.GET
import rx.Single

import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.model.PostFilterRetrofit

interface FiltersApi {

    @GET("/4.0/communities/posts/filters")
    fun getCommunitiesSections(): Single<PostFilterRetrofit>

}
