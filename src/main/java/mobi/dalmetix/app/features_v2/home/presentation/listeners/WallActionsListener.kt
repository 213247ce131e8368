package mobi.dalmetix.app.features_v2.home.presentation.listeners

import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User

/**
 * What the home wall and its menus ask of the home screen beyond HomeView: opening the story
 * and post editors, the avatar lists of the drawer, login and logout, and the like and tab state.
 */
interface WallActionsListener : mobi.dalmetix.app.features_v2.home.presentation.adapter.WallActionsListener {
    fun logout()
    fun openTextPost(showPolicy: Boolean)
    fun showSuccess()
    fun openCustomiseStory()
    fun showPeopleAvatars()
    fun showEventAvatars()
    fun onCreateClick()
    fun openStoryEditor()
    fun showBusinessAvatars()
    fun showBackNavigation()
    fun openStoryPost(showPolicy: Boolean)
    fun showLogin()
    fun onPostAction(post: Post)
    fun setStoryMapVisible(visible: Boolean)
    fun updateTab(tab: Tab)
    fun onUserSelected(user: User)
    fun showLoading()
    fun onLikeUpdated(position: Int, success: Boolean)
}
