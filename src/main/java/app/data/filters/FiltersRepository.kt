/*
 * Implements PostFilterRepository on a Retrofit service: it fetches a post filter from the network
 * and turns the wire model into the domain PostFilter through the injected mapper.
 */
package app.data.filters

import app.data.cloud.PostFilterRepository
import app.mapping.Mapper
import rx.Single
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.FiltersApi
import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.model.PostFilterRetrofit
import retrofit2.Retrofit

class FiltersRepository(
        retrofit: Retrofit,
        private val toPostFilterMapper: Mapper<PostFilterRetrofit, PostFilter>
) : PostFilterRepository {

    /**
     * The service proxy is built once per repository and reused by every getFilter call.
     */
    private val filtersApi: FiltersApi = retrofit.create(FiltersApi::class.java)

    override fun getById(item: PostFilter): rx.Observable<PostFilter> {
        throw RuntimeException("Not implemented!")
    }

    override fun add(item: PostFilter): rx.Observable<PostFilter> {
        throw RuntimeException("Not implemented!")
    }

    /**
     * Request errors skip the mapper and reach the subscriber unchanged.
     */
    override fun getFilter(): Single<PostFilter> {
        return filtersApi
                .getCommunitiesSections()
                .map(rx.functions.Func1<PostFilterRetrofit, PostFilter> { toPostFilterMapper.map(it) })
    }

}
