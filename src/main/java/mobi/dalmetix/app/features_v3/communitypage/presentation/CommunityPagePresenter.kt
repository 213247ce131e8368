/*
 * Drives the community page by watching the selected location, loading the community for the
 * view's id or falling back to the community handed to the view, then choosing which tabs and
 * suggestion to show. Once a load succeeds, location watching stops and a user observer for that
 * community takes over. Avatars are fetched type by type in a fixed chain: people, business,
 * cause, event. Each step appends mapped cards and updates a shared cache, and the last step
 * redraws. Refresh, reporting and the tab logic all read the loaded community, so it must be set
 * first.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.community.CommunityService
import app.profile.ProfileManager
import app.entity.moderation.EntityModerator
import app.user.repository.UserRepository
import app.location.LocationSelector
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.store.DataStores as GlobalDataHolder
import app.community.page.ui.CommunityPageUserObserver
import app.community.page.ui.LocationPermissionCallback
import app.community.page.ui.CommunityReportCallback
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

class CommunityPagePresenter(
    val locationFacade: LocationSelector,
    private val dbAccessManager: UserRepository,
    @JvmField val communityManager: CommunityService,
    private val reportManager: EntityModerator,
    @JvmField val profileManager: ProfileManager
) : CommunityPageContract.Presenter() {
    /**
     * Set either from the view's initial community or by a successful load. Reading it before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var community: Community
    /**
     * This is the LiveData the location selector publishes to. Its observer is removed after a
     * successful load, so later location changes no longer refetch.
     */
    private val locationLiveData: MutableLiveData<Location> = locationFacade.selectedLocation

    /**
     * Starts as an empty mutable list so the avatar chain can append to it. LannoBexObserver
     * replaces it outright.
     */
    @JvmField var avatars: List<CynoDex>? = mutableListOf<CynoDex>()
    private val cardMapper: AvatarToCynoDexMapper = AvatarToCynoDexMapper()
    /**
     * Kept so the previous user subscription can be removed before a new one is added on each
     * successful load.
     */
    private var userLiveData: LiveData<User>? = null

    override fun onCreated() {
        locationLiveData.observe(lifecycleOwner, object : Observer<Location> {
            override fun onChanged(location: Location?) {
                // A community id takes priority over the initial community. If neither is present,
                // the location change is ignored.
                if (view.getCommunityId() != null) {
                    communityManager.getCommunity(
                        view.getCommunityId()!!, location, view.isLoggedIn(),
                        CommunityObserver()
                    )
                } else if (view.getInitialCommunity() != null) {
                    community = view.getInitialCommunity()!!
                    refreshDisplay()
                }
            }
        })

        //Request location
        val location = view.getLocation()
        // A location the view already knows is pushed into the selector. Otherwise fine location
        // permission is requested and LocationPermissionCallback handles the result.
        if (location != null) locationFacade.selectLocation(location) else {
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                LocationPermissionCallback(this)
            )
        }

    }

    override fun onDestroyed() {
        locationLiveData.removeObservers(lifecycleOwner)
        communityManager.cancelRequests()
    }

    /**
     * Gets community
     */
    override fun getCommunity(): Community {
        return community
    }

    override fun refresh() {
        // Prefers the view's location and falls back to the last selected one, which may be null.
        communityManager.getCommunity(community.id, view.getLocation() ?: locationLiveData.value, view.isLoggedIn(), CommunityObserver())
    }

    /**
     * Reports this community with the user's message; the view then sends the message to support.
     */
    fun reportCommunity(message: String) {
        reportManager.reportEntity(Entity.COMMUNITY, community.id, message, CommunityReportCallback(this, message))
    }


    inner class CommunityObserver : ResultCallback<Community>() {

        override fun onSuccess(community: Community) {
            this@CommunityPagePresenter.community = community
            // Stops location-driven reloads. After this, only refresh loads the community again.
            locationLiveData.removeObservers(lifecycleOwner)
            userLiveData?.removeObservers(lifecycleOwner)
            userLiveData = dbAccessManager.observeCurrentUser()
            userLiveData!!.observe(lifecycleOwner, CommunityPageUserObserver<User>(this@CommunityPagePresenter, community.id));
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    inner class LannoBexObserver : ResultCallback<List<CynoDex>>() {
        override fun onSuccess(result: List<CynoDex>?) {
            this@CommunityPagePresenter.avatars = result
            refreshDisplay()
        }

        override fun onError(throwable: Throwable?) {
            throwable?.printStackTrace()
        }
    }

    inner class AvatarsObserver(
        private val userId: String,
        private val avatarType: AvatarType
    ) :
        ResultCallback<List<Avatar>>() {

        override fun onSuccess(result: List<Avatar>?) {
            var cards = result.orEmpty().map { cardMapper.map(it) }

            (this@CommunityPagePresenter.avatars as MutableList<CynoDex>?)!!.addAll(cards)

            //Update avatar cache
            GlobalDataHolder.getInstance().cynoDexCache
                .cardsByAvatar.put(avatarType, cards);

            // Each type starts the request for the next, so an error at any step ends the chain
            // without the final redraw.
            if (avatarType == AvatarType.AVATAR_TYPE_PEOPLE) profileManager.getAvatars(
                userId,
                AvatarType.AVATAR_TYPE_BUSINESS,
                AvatarsObserver(userId, AvatarType.AVATAR_TYPE_BUSINESS)
            )
            if (avatarType == AvatarType.AVATAR_TYPE_BUSINESS) profileManager.getAvatars(
                userId,
                AvatarType.AVATAR_TYPE_CAUSE,
                AvatarsObserver(userId, AvatarType.AVATAR_TYPE_CAUSE)
            )
            if (avatarType == AvatarType.AVATAR_TYPE_CAUSE) profileManager.getAvatars(
                userId,
                AvatarType.AVATAR_TYPE_EVENT,
                AvatarsObserver(userId, AvatarType.AVATAR_TYPE_EVENT)
            )
            // Only the last type in the chain flags the global avatars for reload and redraws.
            if (avatarType == AvatarType.AVATAR_TYPE_EVENT) {
                GlobalDataHolder.getInstance().reloadAvatars = true
                refreshDisplay()
            }
        }

        override fun onError(throwable: Throwable?) {
            throwable?.printStackTrace()
        }
    }

    /**
     * Picks tab visibility from the selected suggestion and the member count. For example, with
     * zero members, current tab 0 and a suggestion, tab 2 is hidden and the suggestion is still
     * shown.
     */
    fun refreshDisplay() {
        var suggestion = view.getSelectedSuggestion()
        if (suggestion != null && community.memberCount != 0) {
            view.setTabVisibility(2, true)
            view.showSuggestion(suggestion, view.getLocation())
        } else if (community.memberCount == 0) {
            // With zero members while on tab 1, that tab is hidden and the suggestion is not
            // shown.
            if (view.getCurrentItem() == 1) view.setTabVisibility(1, false)
            else {
                view.setTabVisibility(2, false)
                if (suggestion != null) view.showSuggestion(
                    suggestion, view
                        .getLocation()
                )
            }
        } else {
            // With no suggestion and a non-zero member count, only the current tab is made
            // visible.
            view.setTabVisibility(view.getCurrentItem(), true)
        }
    }
}
