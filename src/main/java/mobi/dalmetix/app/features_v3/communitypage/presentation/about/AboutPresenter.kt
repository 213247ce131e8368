/*
 * Presents a community's about data. When created, it takes the community from the view, caches
 * the current user from an observed stream, and binds the community's fields to the view. The
 * cached user gates opening member lists, and contact messages go through the community service
 * keyed by the community's phone.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.about

import androidx.lifecycle.Observer

import app.community.CommunityService
import app.user.repository.UserRepository
import app.shared.main.features.community.page.about.ContactMessageCallback

import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.User

class AboutPresenter(
    private val dbAccessManager: UserRepository,
    private val communityManager: CommunityService): AboutContract.Presenter() {
    /**
     * Assigned in onCreated, resetSearchFilters or the fragment's showCommunityDetails; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var community: Community
    private var user: User? = null

    override fun onCreated() {
        community = view.getCommunity()
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer { value ->
            user = value
        })


            bindCommunity(community)


    }

    override fun selectAvatarType(avatarType: AvatarType) {
        // Nothing opens until the current user has arrived. A null isModerator counts as false.
        val currentUser = user ?: return
        view.openCommunityMembers(avatarType, currentUser.userId, community.isModerator?: false)
    }

    override fun onDestroyed() {}


    fun bindCommunity(community: Community) {
        view.showTitle(community.name)
        view.showDescription(community.description)
        view.showCommunityPicture(community.picture)
        view.showContactGroup(community.email, community.phone)
        // Members get the manage button, and non-members whose role is above 0 get the join
        // button. For example, isMember null with role 2 shows join, while role 0 or null hides
        // both.
        if(community.isMember == true) {
            view.showManageAvatars()
        } else if(this.community.permissions?.role != null && this.community.permissions!!.role!! > 0){
            view.showJoinButton()
        } else {
            view.hideEmptyState2()

        }
    }

    fun resetSearchFilters() {
        community = view.getCommunity()
        view.updateSearchFilters("", true, false, true)
    }

    fun clearToolbarTitle() {
        view.showToolbarTitle("")
    }

    fun sendMessage(message: String) {
        // Without a phone nothing is sent and no progress is shown.
        community.phone?.let {
            communityManager.getAvatar(it, ContactMessageCallback(this, message))
            view.showProgress()
        }
    }
}
