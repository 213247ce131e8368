/*
 * Loads the current profile and maps it, together with its avatar's media, through
 * ProfileMediaMapper. A media failure goes to ProfileResultMapper instead. Any error that reaches
 * the end becomes a null result.
 */
package app.profile

import app.media.service.MediaService
import core.usecase.SingleUseCase
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Profile
import rx.Single
import rx.functions.Func1
import java.util.concurrent.ThreadPoolExecutor

class ProfileWithAvatarLoader constructor(
    executor: ThreadPoolExecutor,
    private val profileRepository: ProfileRepository,
    private val mediaManager: MediaService
) : SingleUseCase<Profile>(executor) {

    override fun buildUseCase(): Single<Profile> {
        return profileRepository.getCurrentProfile().toSingle()
                .flatMap { profile ->
                    if (profile != null) {
                        mediaManager.loadEntityMedia(Entity.AVATAR, profile.avatarId, 0, true)
                                .map(ProfileMediaMapper(profile))
                                .onErrorReturn(ProfileResultMapper(profile))
                    } else {
                        null
                    }
                }
                .onErrorReturn(NullOnErrorMapper)
    }
}

/**
 * Maps any throwable to null, so subscribers get a successful null profile rather than an error.
 */
object NullOnErrorMapper : Func1<Throwable, Profile> {
    override fun call(t: Throwable): Profile? {
        return null
    }
}
