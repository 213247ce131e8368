/*
 * Drives the profile screen for either the signed-in user or another user, depending on whether
 * the view supplies a profile user id. Requests go to the user, post, profile, community and
 * location services, and each result returns through an inner callback class that updates the
 * view. A shared pendingCalls counter is raised by beginLoading and lowered by onRequestFinished,
 * so the loading indicator hides only when the count returns to zero. A clicked community is
 * stored in community, and locationObserver opens it once the selected location has coordinates.
 */
package mobi.dalmetix.app.features_v2.myprofile.presentation

import android.util.Log

import androidx.lifecycle.Observer
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.user.repository.UserRepository
import app.event.EventRepository
import app.media.service.MediaService
import app.post.PostRepository
import app.profile.ProfileManager
import app.location.LocationSelector
import app.main.shared.features.profile.presentation.ProfileCallback
import app.main.shared.features.profile.presentation.SectionComparator
import app.main.shared.features.profile.presentation.UserObserver
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.AdminActionResponse
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityMember
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.Avatar
import reactive.CompletableCallback
import reactive.ResultCallback
import reactive.Disposable
import app.log.Logger

class MyProfilePresenterImpl(private val dbAccessManager: UserRepository, private val mediaManager: MediaService, private val postManager: PostRepository,
                             private val eventManager: EventRepository, causeManager: CauseRepository, private val profileManager: ProfileManager,
                             private val communityManager: CommunityService,private val locationFacade: LocationSelector,private val preferenceHelper: PreferenceHelper): MyProfileContract.Presenter() {

    /**
     * Holds the signed-in user in both profile modes: onCreated sets it directly for another
     * user's profile, and showUser sets it only when no profile user id is given. leaveCommunity
     * reads its id.
     */
    private var user: User? = null
    val currentUser: User? get() = user

    var profileSummary: ProfileSummary? = null
    var community: Community? = null
    /**
     * Count of loads in flight. loadCommunities and the other-user branch of onCreated raise it,
     * and CommunitySearchCallback lowers it on both success and error.
     */
    private var pendingCalls = 0
    override fun onCreated() {
        // No user id: show the current user's own profile
        val userId = view.getProfileUserId()
        if(userId == null) {
            // For the own profile, the current user is observed for the life of lifecycleOwner, so
            // later changes to it reach UserObserver again.
            dbAccessManager.observeCurrentUser().observe(lifecycleOwner, UserObserver(this))
        } else {
            // Another user's profile: the signed-in user is still known, to tell the two apart.
            user = dbAccessManager.getCurrentUser()
            beginLoading()
            profileManager.getProfileSummary(userId, ProfileCallback(this))

        }
    }

    /**
     * The count is raised before the check. For example, two calls in a row leave pendingCalls at
     * 2, and two onRequestFinished calls are needed to hide the indicator.
     */
    private fun beginLoading() {
        pendingCalls++
        if(pendingCalls > 0) {
            view.showLoading()
        }
    }
    override fun onDestroyed() {
        eventManager.clearCache()
        postManager.clearAll()
    }

    private val locationLiveData=locationFacade.selectedLocation

    /** The location selector, which also takes the location settings' activity results. */
    val location: LocationSelector get() = locationFacade



    /**
     * Opens the community last clicked at the selected location, once one with coordinates is
     * known. Locations without coordinates are ignored.
     */
    private val locationObserver=object : Observer<Location>{
        // The observer is not removed after opening a page, so every later location with
        // coordinates opens the last clicked community again.
        override fun onChanged(t: Location?) {
            // A local copy is needed because the mutable community property cannot be smart-cast
            // to non-null.
            val community = community
            if(t!=null && t.hasCoordinates() && community != null){
                Logger.log("locationNotnulllogerrrr", Log.ERROR)
                view.openCommunityPage(community,t)
            }


        }
    }


    override fun leaveCommunity() {
        // The leave request carries the signed-in user's id and an empty form field list. memberId
        // is null if user has not been set yet.
        val member = CommunityMember()
        member.memberId = user?.userId
        member.formFields = ArrayList()

        // The community id is forced non-null, so this throws if the view has none.
        // AdminActionCallback(true) sends the user to the new home page on success.
        communityManager.changeMemberStatus(member, "leave", view.getCommunityId()!!, AdminActionCallback(true))
    }






    /**
     * Hands the user's stories to the view. A failure is only printed, and the stories on screen
     * stay as they were.
     */
    inner class PostsCallback : ResultCallback<List<Post>>() {
        override fun onSuccess(posts: List<Post>) {
          view.setStories(posts)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()

        }
    }
    /**
     * When refreshOnSuccess is false, success does nothing. Errors are shown to the user.
     */
    inner class AdminActionCallback(val refreshOnSuccess: Boolean) : ResultCallback<AdminActionResponse?>() {
        override fun onSuccess(t: AdminActionResponse?) {
            if(refreshOnSuccess) {
                view.openNewHomePage()
            }
        }

        override fun onError(t: Throwable?) {
            t?.printStackTrace()
            view.showError(ErrorCode.DEFAULT)
        }

    }

    /**
     * Once the delete completes, removes the story at index count shown in row position. Errors
     * leave the list unchanged.
     */
    inner class IndexedCallback(val position: Int, val count: Int) : CompletableCallback {
        /**
         * When created by the three-argument deletePost, position is the story position and count
         * is the post position.
         */
        override fun onComplete() {
            view.removeStory(position, count)
        }

        override fun onSubscribe(d: Disposable?) {

        }

        override fun onError(e: Throwable?) {

        }

    }

    /**
     * Shared by like and unlike. groupPosition and childPosition are the story and post positions
     * passed to likePost or unliKePost.
     */
    inner class PostLikeCallback(val groupPosition: Int, val childPosition: Int) : ResultCallback<Map<String, String>>() {

        /**
         * Tells updateLikeStatus whether the like or unlike went through: on success the view
         * flips the post's like and count, on error it only redraws the row and shows an error.
         */
        val liked = true

        override fun onSuccess(t: Map<String, String>) {
            view.updateLikeStatus(groupPosition, childPosition, liked)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.updateLikeStatus(groupPosition, childPosition, !liked)
            view.showError(ErrorCode.POST_LIKE_UPDATE_FAILED)

        }

    }

    /**
     * Used by the two-argument deletePost. It removes one story by its position and reports
     * success, or shows an error and keeps the list.
     */
    inner class StoryDeleteCallback(val storyPosition: Int) : CompletableCallback {
        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showError(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view.removeStoryAt(storyPosition)
            view.showSuccess(SuccessCode.STORY_DELETE_SUCCESS)
        }

        override fun onSubscribe(d: Disposable?) {

        }

    }

    inner class   CommunitySearchCallback :ResultCallback<CommunitySearchResponse>(){
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {
            // The pending count is lowered before the result is checked, so a null community list
            // still ends the loading state.
            onRequestFinished(this@MyProfilePresenterImpl)
            communitySearchResponse.communities?.let {
                // A null list leaves the view untouched. Otherwise the circles are shown sorted by
                // SectionComparator.
                view.showCommunities(it.sortedWith(SectionComparator))
            }
        }

        override fun onError(t: Throwable?) {
            onRequestFinished(this@MyProfilePresenterImpl)
            t?.printStackTrace()

        }

    }


    fun loadCommunities() {
        beginLoading()
        // Asks the community service for the profile user's MY_CIRCLES section, passing 0.0 twice,
        // two nulls and the view's community id. The search counts as one pending call until
        // CommunitySearchCallback runs.
        communityManager.searchCommunitiesByType(view.getProfileUserId(),0.0,0.0,
            CommunitySection.SectionType.MY_CIRCLES.value,null,null,
            CommunitySearchCallback(),view.getCommunityId())
    }
    /** Fills the header with the shown user and sets up the toolbar. */
    fun showUser(user: User) {
        // user is replaced only on the own profile. On another user's profile it keeps the
        // signed-in user while the header shows the other one.
        if (view.getProfileUserId() == null) {
            this.user = user
        }
        view.setupToolbarActions()
        view.setProfileName(user.firstName)
        view.setProfileMedia(user.profilePicture)
        view.updateTitle()
        // the user's stories and, from the profile summary, the joined-events count
        postManager.getPostsByCreator(user.userId, PostsCallback(), null, null)
        profileManager.getProfileSummary(user.userId, JoinedCountCallback())
    }

    inner class JoinedCountCallback : ResultCallback<ProfileSummary>() {
        override fun onSuccess(profileSummary: ProfileSummary) {
            // A null joinedEventCount leaves the count on screen unchanged. Errors are only
            // printed.
            profileSummary.joinedEventCount?.let { view.setUnreadCount(it) }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    fun openProfileEdit() {
        view.openProfileEdit()
    }

    /** Opens the community at the selected location once one is known. */
    fun onCommunityClick(community: Community) {
        this.community = community
        // Removing first keeps a second click from registering the same observer twice. Observing
        // again then lets the newly stored community open with the selected location.
        locationLiveData.removeObserver(locationObserver)
        locationLiveData.observe(lifecycleOwner, locationObserver)
    }

    fun onAvatarCircleClick(community: Community) {
        view.openAvatars(view.getProfileUserId(), community)
    }

    /**
     * Each like or unlike gets a new PostLikeCallback holding the row's positions, so the view
     * updates the right row when the result arrives.
     */
    fun likePost(post: Post, userId: String, avatarId: String, storyPosition: Int, postPosition: Int) {
        postManager.likePost(post.id, userId, post.creatorUserId, avatarId, PostLikeCallback(storyPosition, postPosition))
    }

    fun unliKePost(post: Post, userId: String, avatarId: String, storyPosition: Int, postPosition: Int) {
        postManager.unlikePost(post.id, userId, post.creatorUserId, avatarId, PostLikeCallback(storyPosition, postPosition))
    }

    /** Shows who liked the post. */
    fun getPostLikes(post: Post, storyPosition: Int, postPosition: Int) {
        postManager.getPostLikes(post.id, object : ResultCallback<List<Avatar>>() {
            override fun onSuccess(avatars: List<Avatar>) {
                view.showLikedAvatars(avatars)
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
            }
        })
    }

    /**
     * The two deletePost overloads differ only in their callback. This one removes a whole story
     * through removeStoryAt; the other calls removeStory with the story and post positions.
     */
    fun deletePost(post: Post, position: Int) {
        postManager.deletePost(post, StoryDeleteCallback(position))
    }

    fun deletePost(post: Post, storyPosition: Int, postPosition: Int) {
        postManager.deletePost(post, IndexedCallback(storyPosition, postPosition))
    }

    /** Deletes the signed-in user's account once the feedback has been sent, then signs out. */
    fun sendFeedback() {
        // Sign-out happens only after deletion succeeds: first logout, then the social login
        // screen. On error logout is not called, and a generic error is shown.
        profileManager.deleteUser(object : ResultCallback<Map<String, String>>() {
            override fun onSuccess(result: Map<String, String>) {
                view.logout()
                view.openSocialLogin()
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
                view.showError(ErrorCode.DEFAULT)
            }
        })
    }

    companion object{
        /**
         * Lowers the given presenter's pending count and hides loading only when it reaches
         * exactly zero. For example, with two searches running, the first result takes it from 2
         * to 1 and the indicator stays.
         */
        fun onRequestFinished(myProfilePresenterImpl:MyProfilePresenterImpl){
            myProfilePresenterImpl.pendingCalls--
            if(myProfilePresenterImpl.pendingCalls==0){
                myProfilePresenterImpl.view.hideLoading()

            }
        }
    }
}
