/*
 * Fills the profile form when created, using the profile's own name and media first and falling
 * back to the social account's name and picture.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

class UserProfilePresenterImpl: UserProfileContract.Presenter() {

    override fun onCreated() {
        val profile = view.getCurrentProfile()
        if (profile != null) {
            // An empty name counts as missing, so the social name is used; with no profile,
            // nothing is shown.
            if (profile.name != null && profile.name != "") view.setUserName(profile.name!!)
            else profile.social?.let { view.setUserName(it.name) }

            val media = profile.media
            if (media != null) view.showMedia(media)
            else profile.social?.picture?.let { view.showMedia(it) }
        }
    }

    override fun onDestroyed() {

    }
}
