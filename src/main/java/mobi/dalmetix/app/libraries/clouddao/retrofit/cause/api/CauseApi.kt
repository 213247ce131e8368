package mobi.dalmetix.app.libraries.clouddao.retrofit.cause.api

import f0.t.a
import f0.t.b
import f0.t.f
import f0.t.m
import f0.t.n
import f0.t.q_2
import f0.t.r
import f0.t.s_2
import g0.o
import g0.w_2
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchResponseBody
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchRetrofit

interface CauseApi {
    /**
     * The avatar_type=cause filter is fixed in the path string, so only user_id and req_type vary
     * per call.
     */
    @f("/4.0/avatars/?avatar_type=cause")
    fun getByUserId(@r("user_id") userId: String, @r("req_type") reqType: String): w_2<List<CauseRetrofit>>

    @m("/v1/causes")
    fun createCause(@a cause: CauseRetrofit): w_2<CauseRetrofit>

    /**
     * Sends several causes at once, keyed by string, and gets back an untyped map.
     */
    @n("/v1/causes")
    fun updateCauseLocation(@a causes: Map<String, CauseRetrofit>): w_2<Map<String, Any>>

    @f("/v1/causes/")
    fun getCauses(): w_2<List<CauseRetrofit>>

    /**
     * The share id fills the path placeholder; the long description and the share type are always
     * requested.
     */
    @f("/4.0/avatars/{share_id}?description=long&type=share&avatar_type=cause")
    fun getByShareId(@q_2("share_id") shareId: String): w_2<CauseRetrofit>

    @f("/4.0/avatars/{cause_id}")
    fun getCause(@q_2("cause_id") causeId: String, @r("community_id") communityId: String, @r("avatar_type") avatarType: String): w_2<CauseRetrofit>

    @f("/v1/legalnames/causes")
    fun getLegalNames(): w_2<List<String>>

    /**
     * This returns o<Void> rather than w_2, so no cause comes back.
     */
    @b("/v1/causes/{cause_id}")
    fun deleteCause(@q_2("cause_id") causeId: String): o<Void>

    @n("/v1/causes/{cause_id}")
    fun updateCause(@q_2("cause_id") causeId: String, @a cause: CauseRetrofit): w_2<CauseRetrofit>

    @m("/v2/search/causes")
    fun searchCauses (
        @s_2(encoded = true) queryParams: Map<String, String>,
        @a causeSearchRetrofit: CauseSearchRetrofit
    ): w_2<CauseSearchResponseBody>
}
