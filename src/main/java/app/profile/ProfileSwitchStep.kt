package app.profile

import mobi.dalmetix.app.domain.models.Profile
import rx.Single
import rx.functions.Func1

/**
 * Signs the profile in on the server with this installation's id, then keeps its session.
 */
class ProfileSwitchStep(val task: ProfileSwitchTask, private val profile: Profile, private val mode: String) :
        Func1<String, Single<Profile>> {
    override fun call(installId: String): Single<Profile> {
        return task.profileRepository.login(profile, mode, installId).doOnSuccess(ProfileSessionSaver(this))
    }
}
