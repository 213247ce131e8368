/*
 * Loads a cause from the repository and marks whether it belongs to the signed-in user before the
 * subscriber gets it. prepare must run before build, because build reads the lateinit causeId, and
 * prepare then hands the subscriber to the base class.
 */
package app.cause

import app.base.AvatarRepository
import app.user.repository.UserRepository
import rx.SingleSubscriber
import rx.functions.Action1
import rx.Single
import mobi.dalmetix.app.domain.models.Cause
import java.util.concurrent.ThreadPoolExecutor

class CauseDetails internal constructor(threadPoolExecutor: ThreadPoolExecutor, private val dbAccessManager: UserRepository, private val causeRepository: CauseRepository) : AvatarRepository<Cause>(threadPoolExecutor) {
    private lateinit var causeId: String
    private var source: String? = null
    private var forceRefresh: Boolean = false

    override fun build(): Single<Cause> {
        return this.causeRepository.fetchCause(causeId, source, forceRefresh).doOnSuccess(Action1 { cause: Cause ->
            val currentUser = dbAccessManager.getCurrentUser()
            // The flag is written into the cause's extras in place, and it is false when no user
            // is signed in or the user ids differ.
            cause.extras.put("is_my_cause", currentUser != null && currentUser.userId == cause.userId)
        })
    }

    fun prepare(causeId: String, source: String?, forceRefresh: Boolean, subscriber: SingleSubscriber<Cause>) {
        this.causeId = causeId
        this.source = source
        this.forceRefresh = forceRefresh
        super.prepare(subscriber)
    }
}
