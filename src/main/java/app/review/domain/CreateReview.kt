/*
 * Adds a new review to an entity once a stored user is found, filling a missing userName from the
 * first user's language before calling addEntityReview. createReview sets the three lateinit
 * fields and then starts execution, and buildUseCase reads them only when the users arrive.
 */
package app.review.domain

import app.log.AppLog
import android.util.Log

import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Review
import app.core.usecase.RxSingleUseCase
import java.util.concurrent.ThreadPoolExecutor

class CreateReview(
    executor: ThreadPoolExecutor,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewService
) : RxSingleUseCase<Review>(executor) {

    /**
     * Reading any of these before createReview runs throws UninitializedPropertyAccessException.
     */
    lateinit var entityId: String
    lateinit var entity: String

    private lateinit var review: Review

    fun createReview(entity: String, entityId: String, review: Review, subscriber: SingleSubscriber<Review>) {
        this.entity = entity
        this.entityId = entityId
        this.review = review

        super.execute(subscriber)
    }

    //observable chain execution flow
    public override fun buildUseCase(): Single<Review> {
        return userRepository.users.flatMap { users ->
            if (users != null && users.size > 0) {
                if (review!!.userName == null) {
                    AppLog.log("Adding profile avatar to Review " + users.get(0).language, Log.INFO)
                    review!!.userName = users.get(0).language
                }
                reviewRepository.addEntityReview(entity, entityId, review)
            } else {
                // A null or empty users list ends the chain with an error instead of adding the
                // review.
                Single.error(IllegalStateException("User is not created!"))
            }
        }
    }
}
