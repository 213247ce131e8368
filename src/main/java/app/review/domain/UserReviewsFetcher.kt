package app.review.domain

import g0.a0_2
import g0.w_2
import mobi.dalmetix.app.domain.models.Review
import t.b.a.a.a.d_2
import java.util.concurrent.ThreadPoolExecutor

class UserReviewsFetcher(
    executor: ThreadPoolExecutor,
    private val userRepository: UserRepository,
    private val reviewRepository: ReviewService
) : d_2<List<Review>>(executor) {

    /**
     * Reading these before fetchReviews assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var entity: String
    lateinit var entityId: String

    fun fetchReviews(entity: String, entityId: String, subscriber: a0_2<List<Review>>) {
        this.entity = entity
        this.entityId = entityId

        super.a(subscriber)
    }

    public override fun a(): w_2<List<Review>> {
        return userRepository.users.a { users ->
            if (users != null && users.size > 0) {
                reviewRepository.getEntityReviews(entity, entityId).b(ExcludeReviewerReviewsMapper(users))
            } else {
                w_2.a(IllegalStateException("User is not created!"))
            }
        }
    }
}
