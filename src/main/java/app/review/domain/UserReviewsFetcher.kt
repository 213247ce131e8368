/*
 * Loads the reviews of one entity and passes them through an ExcludeReviewerReviewsMapper built
 * from the stored users. fetchReviews fills entity and entityId and then starts execution, so the
 * lateinit fields are set before buildUseCase reads them.
 */
package app.review.domain

import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Review
import app.core.usecase.RxSingleUseCase
import java.util.concurrent.ThreadPoolExecutor

class UserReviewsFetcher(
    executor: ThreadPoolExecutor,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewService
) : RxSingleUseCase<List<Review>>(executor) {

    lateinit var entity: String
    lateinit var entityId: String

    fun fetchReviews(entity: String, entityId: String, subscriber: SingleSubscriber<List<Review>>) {
        this.entity = entity
        this.entityId = entityId

        super.execute(subscriber)
    }

    public override fun buildUseCase(): Single<List<Review>> {
        return userRepository.users.flatMap { users ->
            if (users != null && users.size > 0) {
                reviewRepository.getEntityReviews(entity, entityId).map(ExcludeReviewerReviewsMapper(users))
            } else {
                // With no stored user nothing is fetched, and the subscriber gets an
                // IllegalStateException.
                Single.error(IllegalStateException("User is not created!"))
            }
        }
    }
}
