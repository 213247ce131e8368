package app.profile

import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile
import rx.functions.Func1

/** The profile with the first media of its avatar as its picture (ProfileWithAvatarLoader). */
class ProfileMediaMapper(private val profile: Profile) : Func1<List<Media>, Profile> {
    override fun call(media: List<Media>): Profile {
        profile.media = media.firstOrNull()
        return profile
    }
}

/** The profile as it was, when its avatar's media cannot be loaded (ProfileWithAvatarLoader). */
class ProfileResultMapper(private val profile: Profile) : Func1<Throwable, Profile> {
    override fun call(error: Throwable): Profile = profile
}
