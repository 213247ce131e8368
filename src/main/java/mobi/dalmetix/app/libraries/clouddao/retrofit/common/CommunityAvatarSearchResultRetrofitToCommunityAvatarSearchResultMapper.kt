/*
 * Converts a network community search result into the domain one, passing its results to the
 * injected CynoDex mapper and copying the counts as they are.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult
import mobi.dalmetix.app.domain.models.CynoDex

class CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper(val toCynoDexMapper: Mapper<CynoDexRetrofit, CynoDex>) :
    Mapper<CommunityAvatarSearchResultRetrofit, CommunityAvatarSearchResult>() {
    override fun map(from: CommunityAvatarSearchResultRetrofit): CommunityAvatarSearchResult {
        val result = CommunityAvatarSearchResult()
        // The radius from the response is stored as the score.
        result.score = from.getRadius()
        result.totalSize = from.getTotalSize()
        result.moreResults = from.getMoreResults()
        result.lannoBex = toCynoDexMapper.map(from.getResults())
        return result
    }
}
