package app.data.filters

import app.data.repository3.PostFilterRepository
import app.mapping.Mapper
import g0.w_2
import mobi.dalmetix.app.domain.models.PostFilter
import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.FiltersApi
import mobi.dalmetix.app.libraries.clouddao.retrofit.filters.model.PostFilterRetrofit
import retrofit2.Retrofit

class FiltersRepository(
        retrofit: Retrofit,
        private val toPostFilterMapper: Mapper<PostFilterRetrofit, PostFilter>
) : PostFilterRepository {

    /**
     * The API proxy is created once, when the repository is built.
     */
    private val filtersApi: FiltersApi = retrofit.create(FiltersApi::class.java)

    override fun getById(item: PostFilter): g0.o<PostFilter> {
        throw RuntimeException("Not implemented!")
    }

    override fun add(item: PostFilter): g0.o<PostFilter> {
        throw RuntimeException("Not implemented!")
    }

    /**
     * Each item the API emits is converted to a PostFilter by the injected mapper.
     */
    override fun getFilter(): w_2<PostFilter> {
        return filtersApi
                .getCommunitiesSections()
                .b(g0.e0.n<PostFilterRetrofit, PostFilter> { toPostFilterMapper.map(it) })
    }

}
