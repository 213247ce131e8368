/*
 * Sends a claim on one avatar to the avatar repository once the user repository shows a stored
 * user. submit records the ids and text and starts execution; buildObservable chains the user
 * lookup into the claim request and reads those recorded fields.
 */
package app.domain.avatar

import app.core.usecase.UseCase
import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Claim
import mobi.dalmetix.app.domain.models.User
import java.util.concurrent.ThreadPoolExecutor

class ClaimAvatarUseCase(executor: ThreadPoolExecutor,
                        private val userRepository: UserRepository,
                        private val avatarRepository: AvatarRepository):UseCase<Claim>(executor) {

    /**
     * Set by submit; calling buildObservable before any submit throws, because these lateinit
     * fields start unset.
     */
    private lateinit var userId: String
    private lateinit var avatarId: String
    private var claimText: String? = null

    fun submit(userId: String, avatarId: String, claimText: String, resultCallback: SingleSubscriber<Claim>) {
        this.userId = userId
        this.avatarId = avatarId
        this.claimText = claimText
        super.execute(resultCallback)
    }
    override fun buildObservable(): Single<Claim> {
        return userRepository.allUsers
                .flatMap(object : rx.functions.Func1<List<User>, Single<Claim>> {
                    override fun call(users: List<User>?): Single<Claim> {
                        // A null or empty user list skips the repository call and ends the Single
                        // with the error below.
                        if (users != null && users.size > 0) {
                            val claim = Claim()
                            claim.claimId = users[0].getLanguage()
                            claim.claimStatus = claimText

                            return avatarRepository.claimAvatar(userId, avatarId, claim)
                        }
                        return Single.error(RuntimeException("User is not present!!"))
                    }
                })
    }
}
