package mobi.dalmetix.app.features_v2.myprofile.presentation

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
import reactive.CompletableCallback
import reactive.ResultCallback
import reactive.Disposable
import app.log.Logger

class MyProfilePresenterImpl(private val dbAccessManager: UserRepository, private val mediaManager: MediaService, private val postManager: PostRepository,
                             private val eventManager: EventRepository, causeManager: CauseRepository, private val profileManager: ProfileManager,
                             private val communityManager: CommunityService,private val locationFacade: LocationSelector,private val preferenceHelper: PreferenceHelper): MyProfileContract.Presenter() {

    private var user: User? = null

    private var profileSummary: ProfileSummary? = null
    private lateinit var community: Community
    /**
     * Count of requests still in flight. Each beginLoading must be matched by one
     * onRequestFinished, or the loader never hides.
     */
    private var pendingCalls = 0
    override fun onCreated() {
        // No user id: show the current user's own profile
        val userId = view.getProfileUserId()
        if(userId == null) {
            dbAccessManager.observeCurrentUser().observe(lifecycleOwner, UserObserver(this))
            loadCommunities()
        } else {
            beginLoading()
            profileManager.loadProfile(userId, ProfileCallback(this))

        }
    }

    private fun beginLoading() {
        // The loader is shown again for every new request, even when it is already visible.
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



    /**
     * Reads the lateinit community, so community must be assigned before an update with
     * coordinates arrives, or the access throws. Locations without coordinates are ignored.
     */
    private val locationObserver=object : Observer<Location>{
        override fun onChanged(t: Location?) {
            if(t!=null && t.hasCoordinates()){
                Logger.log("locationNotnulllogerrrr", 6)
                view.showCommunityLocation(community,t)
            }


        }
    }


    override fun leaveCommunity() {
        val member = CommunityMember()
        member.memberId = user?.userId
        member.formFields = ArrayList()

        // The !! throws if the view has no community id. The member carries an empty form.
        // AdminActionCallback(true) makes a successful leave call onCommunityLeft.
        communityManager.changeMemberStatus(member, "leave", view.getCommunityId()!!, AdminActionCallback(true))
    }






    inner class PostsCallback : ResultCallback<List<Post>>() {
        override fun onSuccess(posts: List<Post>) {
          view.showPosts(posts)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()

        }
    }
    /**
     * When refreshOnSuccess is false, success does nothing. Errors are always ignored.
     */
    inner class AdminActionCallback(val refreshOnSuccess: Boolean) : ResultCallback<AdminActionResponse?>() {
        override fun onSuccess(t: AdminActionResponse?) {
            if(refreshOnSuccess) {
                view.onCommunityLeft()
            }
        }

        override fun onError(t: Throwable?) {

        }

    }

    /**
     * Once the operation completes, refreshes count items starting at position. Errors leave the
     * list unchanged.
     */
    inner class IndexedCallback(val position: Int, val count: Int) : CompletableCallback {
        override fun onComplete() {
            view.notifyItemsChanged(position, count)
        }

        override fun onSubscribe(d: Disposable?) {

        }

        override fun onError(e: Throwable?) {

        }

    }

    inner class PostLikeCallback(val groupPosition: Int, val childPosition: Int) : ResultCallback<Map<String?, Boolean?>?>() {

        /**
         * The success path always marks the post liked. The error path reverts it to unliked and
         * shows an error.
         */
        val liked = true

        override fun onSuccess(t: Map<String?, Boolean?>?) {
            view.setPostLiked(groupPosition, childPosition, liked)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.setPostLiked(groupPosition, childPosition, !liked)
            view.showError(ErrorCode.POST_LIKE_UPDATE_FAILED)

        }

    }

    /**
     * storyPosition is removed from the view only after the delete completes.
     */
    inner class StoryDeleteCallback(val storyPosition: Int) : CompletableCallback {
        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showError(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view.removeStory(storyPosition)
            view.showSuccess(SuccessCode.STORY_DELETE_SUCCESS)
        }

        override fun onSubscribe(d: Disposable?) {

        }

    }

    inner class   CommunitySearchCallback :ResultCallback<CommunitySearchResponse>(){
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {
            // Called on both success and error, so the loader that loadCommunities started is
            // always released.
            onRequestFinished(this@MyProfilePresenterImpl)
            communitySearchResponse.sections?.let {
                // A null sections list leaves the view untouched. Otherwise the sections are shown
                // sorted by SectionComparator.
                view.showCommunities(it.sortedWith(SectionComparator))
            }
        }

        override fun onError(t: Throwable?) {
            onRequestFinished(this@MyProfilePresenterImpl)
            t?.printStackTrace()

        }

    }


    private fun loadCommunities() {
        beginLoading()
        // Searches MY_CIRCLES for the profile user id, which may be null, with both coordinates
        // passed as 0.0.
        communityManager.searchCommunitiesByType(view.getProfileUserId(),0.0,0.0,
            CommunitySection.SectionType.MY_CIRCLES.value,null,null,
            CommunitySearchCallback(),view.getCommunityId())
    }
    companion object{
        /**
         * The loader is hidden only when the count lands exactly on zero.
         */
        fun onRequestFinished(myProfilePresenterImpl:MyProfilePresenterImpl){
            myProfilePresenterImpl.pendingCalls--
            if(myProfilePresenterImpl.pendingCalls==0){
                myProfilePresenterImpl.view.hideLoading()

            }
        }
    }
}
