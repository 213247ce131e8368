package app.profile

import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Profile
import rx.functions.Action1

/**
 * Makes the avatar just created for a new profile its profile avatar.
 */
class ProfileAvatarLinker(private val profile: Profile, private val creator: ProfileCreator) : Action1<Avatar> {
    override fun call(avatar: Avatar) {
        profile.avatarId = avatar.avatarId
        // The server and the stored user take it too: chat reads it as the user's own avatar id.
        creator.profileRepository.updateProfile(profile).toBlocking().single()
    }
}
