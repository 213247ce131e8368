/*
 * Updates an existing review on an entity after checking that at least one user is stored, filling
 * the review's userName from the first user's language when it is empty. createReview stores the
 * target and the review in fields and then starts the use case. buildUseCase reads those fields
 * only when the users arrive, so a second createReview before then makes the first chain send the
 * second review.
 */
package app.review.domain

import app.log.AppLog
import android.util.Log

import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Review
import app.core.usecase.RxSingleUseCase
import java.util.concurrent.ThreadPoolExecutor

class AddReviewWithAvatar(
    executor: ThreadPoolExecutor,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewService
) : RxSingleUseCase<Review>(executor) {

    /**
     * buildUseCase() reads review, entityType and entityId with !!, so building before
     * createReview assigns them throws NullPointerException.
     */
    var review: Review? = null
    var entityType: String? = null
    var entityId: String? = null

    fun createReview(entity: String, entityId: String, review: Review, subscriber: SingleSubscriber<Review>) {
        this.entityId = entityId
        this.entityType = entity
        this.review = review

        super.execute(subscriber)
    }

    public override fun buildUseCase(): Single<Review> {
        // An exception thrown inside the flatMap function reaches the subscriber as an error
        // rather than escaping buildUseCase.
        return userRepository.users.flatMap { users ->
            if (users == null || users.size <= 0) {
                throw IllegalStateException("User is not created!")
            }
            if (review!!.userName == null) {
                AppLog.log("Adding profile avatar to Review " + users.get(0).language, Log.INFO)
                review!!.userName = users.get(0).language
            }
            reviewRepository.updateEntityReview(entityType!!, entityId!!, review!!)
        }
    }
}
