/*
 * Loads one avatar from the avatar repository and marks whether it belongs to the stored user.
 * submit saves the lookup arguments and starts execution; buildObservable passes them to getAvatar
 * and, on success, tags the avatar before it reaches the callback.
 */
package app.domain.avatar

import app.core.usecase.UseCase
import rx.SingleSubscriber
import rx.Single
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import java.util.concurrent.ThreadPoolExecutor

class GetAvatarUseCase(executor: ThreadPoolExecutor,
                        private val userRepository: UserRepository,
                        private val avatarRepository: AvatarRepository):UseCase<Avatar>(executor) {

    /**
     * Nullable, but buildObservable asserts it with !!, so submit must set it first or a
     * NullPointerException ends the call.
     */
    private var avatarId: String? = null
    private var avatarName: String? = null
    private var avatarType: AvatarType? = null
    private var isPublic = false
    private var description: String? = null

    fun submit(avatarId: String, avatarName: String?, avatarType: AvatarType?, isPublic: Boolean, callback: SingleSubscriber<Avatar>, description: String?) {
        this.avatarId = avatarId
        this.avatarName = avatarName
        this.avatarType = avatarType
        this.isPublic = isPublic
        this.description = description
        super.execute(callback)
    }

    override fun buildObservable(): Single<Avatar> {
        return avatarRepository.getAvatar(avatarId!!, avatarName, avatarType, isPublic, description)
                .doOnSuccess(object : rx.functions.Action1<Avatar> {
                    override fun call(avatar: Avatar) {
                        val users = userRepository.allUsersSync
                        // The attribute is true only when a user is stored and the first user's
                        // userId equals the avatar's firstName; an empty user list gives false.
                        if (users.isNotEmpty() && users[0].userId == avatar.firstName) {
                            avatar.putAttribute("is_my_avatar", true)
                        } else {
                            avatar.putAttribute("is_my_avatar", false)
                        }
                    }
                })
    }
}
