/*
 * Searches causes for the current user across a set of categories and passes the result to
 * callbacks that share one job owner. build first derives a per-category limit. It then waits for
 * the user from the user repository and calls the repository search with category names, location,
 * radius and filters. prepare must run first, since categories, searchLocation and fields are
 * lateinit.
 */
package app.cause

import android.util.Log

import app.base.AvatarRepository
import app.user.repository.UserRepository
import app.util.AppUtils
import category.task.CategoryRepository
import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.CauseSearchResult
import app.data.util.AvatarUtil
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor

class CauseSearch internal constructor(threadPoolExecutor: ThreadPoolExecutor, @JvmField val avatarUtil: AvatarUtil, private val dbAccessManager: UserRepository, private val causeRepository: CauseRepository, @JvmField val categoryRepository: CategoryRepository) : AvatarRepository<CauseSearchResult>(threadPoolExecutor) {
    lateinit var categories: List<Category>
    lateinit var searchLocation: mobi.dalmetix.app.domain.models.Location
    lateinit var pinLocation: mobi.dalmetix.app.domain.models.Location
    private var radius: Double = 0.toDouble()
    private var limit: Int = 0
    private lateinit var fields: String
    private var includeClosed: Boolean = false
    private var includeHidden: Boolean = false
    private var sortOrder: String? = null
    @JvmField var onlyPublic: Boolean = false

    override fun build(): Single<CauseSearchResult> {
        // When the limit is zero or below, or there is only one category, the whole limit is used
        // unchanged.
        var limit = this.limit
        val size = categories.size
        // Split the limit between the categories; what the smaller ones leave unused goes to the others
        if (this.limit > 0 && size > 1) {
            var remained = 0
            var selected = 0
            // Each category's categoryId is read as its count. For example, a limit of 30 over
            // counts 4, 20 and 0 gives a share of 10. The count of 4 leaves 6 unused and makes
            // selected 1, 20 is not below the share, and 0 is skipped. The 6 is then split over
            // the 2 other categories, so the final limit is 13.
            limit = this.limit / size
            for (category in categories) {
                val count = category.categoryId
                if (count > 0) {
                    if (count < limit) {
                        remained += limit - count
                        selected++
                    }
                }
            }
            // The guard avoids dividing by zero when every category is below its share. Integer
            // division drops any remainder.
            if (remained > 0 && selected < size) {
                limit += remained / (size - selected)
            }
        }
        AppUtils.logValue("Limit per category ", limit, Log.ERROR)
        return dbAccessManager.userSingle.flatMap { u ->
            if (u == null) {
                // Throwing here fails the Single, so no search runs without a user.
                throw RuntimeException("UserId cannot be null")
            }
            val userId: String = u.userId
            val categoryNames = ArrayList<String>()
            for (category in categories) {
                categoryNames.add(category.name)
            }
            // One owner is shared by both observers and the callback, so each sees this search and
            // the derived limit. They run in the order they are chained.
            val owner = CauseSearchJobOwner(this, limit)
            causeRepository.searchCauses(userId, categoryNames, searchLocation, radius, fields, limit, includeClosed, includeHidden, sortOrder)
                    .doOnSuccess(CauseSearchObserver(0, owner))
                    .doOnSuccess(CauseSearchObserver(1, owner))
                    .doOnSuccess(CauseSearchCallback(owner))
        }
    }

    fun prepare(categories: List<Category>, searchLocation: mobi.dalmetix.app.domain.models.Location, pinLocation: mobi.dalmetix.app.domain.models.Location, radius: Double, limit: Int, fields: String, includeClosed: Boolean, includeHidden: Boolean, sortOrder: String?, onlyPublic: Boolean, subscriber: SingleSubscriber<CauseSearchResult>) {
        this.categories = categories
        this.searchLocation = searchLocation
        this.pinLocation = pinLocation
        this.radius = radius
        this.limit = limit
        this.fields = fields
        this.includeClosed = includeClosed
        this.includeHidden = includeHidden
        this.sortOrder = sortOrder
        this.onlyPublic = onlyPublic
        super.prepare(subscriber)
    }

    /**
     * What the search result callbacks read: the running search and the limit per category.
     */
    class CauseSearchJobOwner(@JvmField val causeSearch: CauseSearch, @JvmField val limit: Int) {
        fun getCauseSearch(): CauseSearch = causeSearch
    }
}
