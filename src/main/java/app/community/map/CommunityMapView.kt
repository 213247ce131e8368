package app.community.map

import android.app.Activity
import app.status.codes.ErrorCode
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.AvatarSearchParams
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Provides view controls for the community page
 */
interface CommunityMapView {

    /** True once the view's lifecycle is at least STARTED. */
    val isStarted: Boolean

    /** The community whose map this is. */
    val community: Community

    /** The number of navigation levels shown (0 for none, 1 for the search results level). */
    val navigationCount: Int

    fun onMapReady()

    fun clearSelection()

    fun hideSearchPanel()

    fun showLocation(location: Location)

    /**
     * Only title is required; the flags left null keep the back, edit and search actions as they are.
     */
    fun showTitle(title: String?, showBack: Boolean? = null, showEdit: Boolean? = null, showSearch: Boolean? = null)

    fun showUser(user: User)

    fun setCommunityLocation(communityId: String?, location: Location)

    fun onSearchParams(params: AvatarSearchParams)

    fun onSearchQueryChanged(text: String?)

    fun setNavigation(level: Int)

    fun showCommunityCategories(community: Community)

    fun hideNavigation()

    fun clearMarkers()

    fun showLoading()

    fun hideLoading()

    fun showCategories(categoryList: List<Category>, processing: Boolean)

    fun showLannoBex(cards: List<CynoDex>)

    /** A circle of radius metres around location. */
    fun showRadius(location: Location, radius: Int)

    fun moveCamera(location: Location, animate: Boolean)

    fun showErrorMessage(message: String)

    fun showError(error: ErrorCode)

    enum class CameraMoveReason {
        CAMERA_MOVE_REASON_UNKNOWN,
        CAMERA_MOVE_REASON_API_ANIMATION,
        CAMERA_MOVE_REASON_DEVELOPER_ANIMATION,
        CAMERA_MOVE_REASON_GESTURE
    }

    enum class CameraMoveApi {
        CAMERA_MOVE_API_NONE,
        CAMERA_MOVE_API_UPDATE_MARKER,
        CAMERA_MOVE_API_TAKE_ME_IN,
        CAMERA_MOVE_API_CLUSTER_CLICK
    }

    companion object {
        /**
         * Keyed by tab name; EVENT and CAUSE share one colour. Looking up a tab missing from this
         * map yields null.
         */
        val tabColors = mapOf(
            Tab.PEOPLE.tabName to "#4055f7",
            Tab.BUSINESS.tabName to "#35a853",
            Tab.EVENT.tabName to "#fabc05",
            Tab.CAUSE.tabName to "#fabc05"
        )

        /**
         * Keyed by tab name. Every tab that gets a marker needs an entry here, because a lookup
         * followed by !!, as in MarkerManager.getMarkerIcon, throws NullPointerException when the
         * key is missing.
         */
        val tabMarkerIcons = mapOf(
            Tab.PEOPLE.tabName to R.drawable.ic_marker_people,
            Tab.BUSINESS.tabName to R.drawable.ic_marker_business,
            Tab.EVENT.tabName to R.drawable.ic_marker_event,
            Tab.CAUSE.tabName to R.drawable.ic_marker_cause
        )
    }

}
