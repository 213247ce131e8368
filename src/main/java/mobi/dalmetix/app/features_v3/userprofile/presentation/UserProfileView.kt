/*
 * Declares what a profile presenter calls on its screen: reading the profile and community ids,
 * filling in the name, picture and tabs, showing loading, errors and success messages, and moving
 * to login, home, profile editing or closing.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Media

/**
 * What UserProfilePresenterImpl drives on the profile screen (UserProfileActivity).
 */
interface UserProfileView {
    /** The "user_id" extra; named apart from the framework's hidden Context.getUserId(). */
    fun getProfileUserId(): String?
    fun getCommunityId(): String?
    fun setupToolbar()
    fun clearUserState()
    fun reloadProfile()
    fun setProfileName(name: String?)
    fun loadProfilePicture(media: Media?)
    fun showTitle()
    fun showProfileLoading()
    fun hideLoading()
    fun showError(error: ErrorCode)
    fun showMessageResource(success: SuccessCode)
    /**
     * The profile tabs come from the same response type the home screen builds its tabs from.
     */
    fun populateTabs(value: HomeTabsResponse)
    fun sendFeedback(feedback: String)
    fun logoutUser()
    fun openSocialLogin()
    fun openHomePage()
    fun openEditProfile()
    fun close()
}
