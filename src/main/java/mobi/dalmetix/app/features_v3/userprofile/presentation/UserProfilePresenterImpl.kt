/*
 * Drives a user profile screen. On creation it either loads another user's profile summary through
 * ProfileManager or observes the signed-in user from UserRepository, handing this presenter to
 * ProfileLoadCallback or CurrentUserObserver. showUser stores the user in currentUser and fills in
 * the name and picture, and leaveCommunity reads currentUser, so showUser has to run first.
 * HomeTabsObserver groups a home-tabs response into its sections and stores it globally, and
 * AdminActionObserver can trigger a profile reload.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation

import reactive.ResultCallback
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.currentusercommunity.CurrentUserObserver
import app.currentusercommunity.ProfileLoadCallback
import app.event.EventRepository
import app.location.LocationSelector
import app.media.service.MediaService
import app.post.PostRepository
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.profile.ProfileManager
import app.user.repository.UserRepository
import app.store.DataStores as GlobalDataHolder
import mobi.dalmetix.app.domain.models.AdminActionResponse
import mobi.dalmetix.app.domain.models.CommunityMember
import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.HomeTabSection
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.domain.models.User

class UserProfilePresenterImpl(dbAccessManager: UserRepository,
                          mediaManager: MediaService,
                          postManager: PostRepository,
                          eventManager: EventRepository,
                          causeManager: CauseRepository,
                          profileManager: ProfileManager,
                          communityManager: CommunityService,
                          var locationFacade : LocationSelector,
                          var preferenceHelper: PreferenceHelper)
    : UserProfileContract.Presenter() {

    var dbAccessManager = dbAccessManager
    var mediaManager = mediaManager
    var postManager = postManager
    var eventManager = eventManager
    var profileManager = profileManager
    var communityManager = communityManager
    /**
     * Lateinit and assigned only in showUser, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUser: User
    lateinit var profileSummary: ProfileSummary
    var loadingCount = 0

    override fun onCreated() {

        val accountUserId: String? = view.getProfileUserId()
        // The signed-in user's id from preferences, compared below with the id the view asks for.
        val currentUserId : String? = preferenceHelper.getString("applozic_user_id", "")

        view.setupToolbar()
        view.clearUserState()

        // A null requested id, or one equal to the stored id, means the user's own profile. For
        // example, requested "u2" with stored "u1" calls getProfileSummary("u2"), while requested
        // "u1" observes the repository instead.
        if (accountUserId != null && accountUserId != currentUserId) {
            profileManager.getProfileSummary(accountUserId, ProfileLoadCallback(this))
        } else {
            // The observation is bound to lifecycleOwner, so updates stop with that lifecycle.
            dbAccessManager.observeCurrentUser().observe(lifecycleOwner, CurrentUserObserver(this))
        }
    }

    fun showUser(user: User) {
        currentUser = user
        // listOfNotNull drops missing parts, so firstName "Ana" with a null lastName gives "Ana"
        // with no trailing space.
        view.setProfileName(listOfNotNull(user.firstName, user.lastName).joinToString(" "))
        if (user.profilePicture != null) view.loadProfilePicture(user.profilePicture)
    }

    /** Leaves the community of this page; on success the profile reloads. */
    fun leaveCommunity() {
        val member = CommunityMember()
        // The member id comes from currentUser, so this needs showUser to have run.
        member.setMemberId(currentUser.userId)
        communityManager.changeMemberStatus(member, "leave", view.getCommunityId(), AdminActionObserver(true))
    }

    /** Deletes the account, then sends the feedback, signs out and opens the login screen. */
    fun deleteUser(feedback: String) {
        view.showProfileLoading()
        profileManager.deleteUser(object : ResultCallback<Map<String, String>>() {
            // On success the response map is not read, and the view steps run in this order:
            // feedback, sign out, login screen, close.
            override fun onSuccess(value: Map<String, String>?) {
                view.sendFeedback(feedback)
                view.logoutUser()
                view.openSocialLogin()
                view.close()
            }

            // On failure only the loading state is cleared and a default error is shown, and the
            // view stays open.
            override fun onError(error: Throwable?) {
                view.hideLoading()
                view.showError(ErrorCode.DEFAULT)
            }
        })
    }

    /**
     * Clears the event cache and all posts held by the repositories when the screen is destroyed.
     */
    override fun onDestroyed() {
        eventManager.clearCache()
        postManager.clearAll()
    }

    /**
     * Errors are ignored, and on success the result is cast to HomeTabsResponse, so any other type
     * throws ClassCastException.
     */
    inner class HomeTabsObserver : ResultCallback<Any>() {
        override fun onError(e: Throwable?) {

        }

        override fun onSuccess(obj: Any) {
            val homeTabsResponse = obj as HomeTabsResponse

            // Sections marked "3" receive the communities whose section matches their title
            for (communitySection: HomeTabSection in homeTabsResponse.tabs) {
                if (communitySection.subtitle == "3") {

                    // Each list is replaced with a new one before filling, so a repeated delivery
                    // does not append to earlier contents.
                    communitySection.featuredCommunities = ArrayList()
                    // Pending communities become featured, joined ones popular, and managed ones
                    // recent. For a section titled "Sports" with pending communities in "Sports"
                    // and "Music", only the "Sports" one is added.
                    val featuredCommunity = homeTabsResponse.pendingCommunity.filter { community -> community.sectionTitle == communitySection.title  }
                    if (featuredCommunity.isNotEmpty()) {
                        communitySection.featuredCommunities.addAll(featuredCommunity)
                    }

                    communitySection.popularCommunities = ArrayList()
                    val popularCommunity = homeTabsResponse.joinedCommunity.filter { community -> community.sectionTitle == communitySection.title  }
                    if (popularCommunity.isNotEmpty()) {
                        communitySection.popularCommunities.addAll(popularCommunity)
                    }
                    communitySection.recentCommunities = ArrayList()
                    val recentCommunity = homeTabsResponse.managedCommunity.filter { community -> community.sectionTitle == communitySection.title  }
                    if (recentCommunity.isNotEmpty()) {
                        communitySection.recentCommunities.addAll(recentCommunity)
                    }
                }
            }
            // Stored in the global data holder before the view is populated, so the grouped
            // sections are there for other readers too.
            GlobalDataHolder.getInstance().communityDataHolder.homeTabsResponse = homeTabsResponse
            view.populateTabs(homeTabsResponse)
        }
    }

    /**
     * Errors are ignored, and on success the profile reloads only when reload is true.
     */
    inner class AdminActionObserver(val reload: Boolean) : ResultCallback<Any>() {

        override fun onError(e: Throwable?) {

        }

        override fun onSuccess(obj: Any?) {
            val adminActionResponse = obj as AdminActionResponse?
            if (reload) {
                view.reloadProfile()
            }
        }
    }
}
