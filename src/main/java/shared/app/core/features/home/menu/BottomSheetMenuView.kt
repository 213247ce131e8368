package shared.app.core.features.home.menu

import mobi.dalmetix.app.domain.models.Media

/**
 * The home screen's bottom-sheet menu as its presenter drives it: the user's name and picture,
 * the update entry, and the steps of logging out.
 */
interface BottomSheetMenuView {
    fun showProfileName(name: String)

    fun showAppUpdateMenu()

    fun showProfilePicture(media: Media?)

    fun close()

    fun logout()

    fun sendLogoutMessage(feedback: String)

    fun openSocialLogin()
}
