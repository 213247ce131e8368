package mobi.dalmetix.app.features_v3.home.presentation

import app.community.CommunityService
import app.post.PostRepository
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PostSearchResult
import reactive.ResultCallback

/*
 * The named-argument forms in which CommunitiesPresenterImpl calls the community and post services,
 * handed on to the services' positional methods.
 */

/** One section's communities around latitude/longitude (or location, when given), filtered by keywords. */
internal fun CommunityService.searchCommunitiesByType(
    userId: String?, latitude: Double, longitude: Double, searchTypeId: Int,
    keywords: List<String>?, location: Location?, callback: SingleSubscriber<in CommunitySearchResponse>
) = searchCommunitiesByType(userId, location?.latitude ?: latitude, location?.longitude ?: longitude, searchTypeId,
    null, null, callback, keywords?.joinToString(","))

/** A page of stories between minDistance and maxDistance (-1: no bound) metres of location, in searchType mode. */
internal fun PostRepository.recommendPosts(
    location: Location, userId: String?, limit: Int, offset: Int, postType: String?, mediaType: String?,
    mine: Boolean, category: String?, search: String?, callback: ResultCallback<PostSearchResult>,
    searchType: String, minDistance: Int, maxDistance: Int
) = recommendPosts(location, search, offset, limit, minDistance, maxDistance, null, category, mine, postType, mediaType,
    callback, searchType, null)
