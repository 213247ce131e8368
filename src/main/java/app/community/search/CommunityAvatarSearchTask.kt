package app.community.search

import app.data.util.AvatarUtil
import core.usecase.SingleUseCase
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.CommunityAvatarSearchResult
import mobi.dalmetix.app.domain.models.Location
import rx.Single
import java.util.concurrent.ThreadPoolExecutor

class CommunityAvatarSearchTask(
	executor: ThreadPoolExecutor,
	private val communityRepository: CommunityRepository,
	private val avatarUtil: AvatarUtil
) : SingleUseCase<CommunityAvatarSearchResult>(executor) {

	/**
	 * Must be assigned by setParams before the task runs; buildUseCase reading it earlier
	 * throws UninitializedPropertyAccessException.
	 */
	private lateinit var searchParams: List<AvatarSearchParams>
	private var query: String? = null
	private var cursor: String? = null
	private lateinit var location: Location
	private var radius = 0.0
	private var onlineOnly = true
	private var pageSize = 0

	fun setParams(
		searchParams: List<AvatarSearchParams>,
		query: String?,
		location: Location,
		radius: Double,
		onlineOnly: Boolean,
		pageSize: Int,
		subscriber: SingleSubscriber<CommunityAvatarSearchResult>,
		cursor: String?
	) {
		this.searchParams = searchParams
		this.query = query
		this.location = location
		this.radius = radius
		this.onlineOnly = onlineOnly
		this.pageSize = pageSize
		this.cursor = cursor
		// Execution starts only after every field is stored, because buildUseCase reads them
		// all.
		execute(subscriber)
	}

	override fun buildUseCase(): Single<CommunityAvatarSearchResult> {
		return communityRepository
			.searchAvatars(searchParams, query, location, radius, onlineOnly, pageSize, cursor)
			.doOnSuccess { result ->
				// Adds the distance from the search location to every card.
				val location = location
				for (cynoDex in result.lannoBex) {
					// sortIndex is overwritten with the distance, so any value the repository put
					// there is replaced.
					cynoDex.sortIndex = avatarUtil.calculateDistance(location, cynoDex.location)
				}
			}
	}
}
