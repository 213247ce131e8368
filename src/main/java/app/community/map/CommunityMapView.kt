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

    fun getActivity(): Activity

    fun getZoomLevel(): Int

    fun setFilters(
        query: String,
        showPeople: Boolean?,
        showBusiness: Boolean?,
        showEvents: Boolean?
    )

    fun updateMarkers(lannoBex: List<CynoDex>)

    fun hideMarkers()

    fun selectCard(card: CynoDex)

    fun hideCard()

    fun isMapReady(): Boolean

    fun isCardVisible(card: CynoDex): Boolean

    fun clearSelection()

    fun selectTab(tabId: Int)

    fun removeMarker(presenterName: String)

    /**
     * animate defaults to true, so callers only pass it to request the other behaviour.
     */
    fun animateCamera(location: Location, animate: Boolean = true)

    fun moveCamera(location: Location, zoomLevel: Int)

    fun showTitle(title: String?)

    fun hideProgress()

    fun loadAvatars(
        tabName: String,
        name: AvatarType,
        location: Location,
        radius: Int,
        reset: Boolean
    )

    fun requestFocus()

    fun showAddress(location: Location)

    fun showLocation(title: String, location: Location)

    fun showCategories(categoryList: List<Category>, processing: Boolean)

    fun searchAvatars(params: AvatarSearchParams)

    fun showCards(cards: List<CynoDex>)

    fun showCardInfo(tabName: String, card: CynoDex, card_title: String)

    fun showUser(user: User)

    fun resetMarkers()

    fun refreshMarkers()

    fun clearMap()

    fun centerOn(position: Location)

    fun showCommunityOnMap(community: Community)

    fun getCommunity(): Community?

    fun showMap()

    fun showEmptyState()

    fun showError(error: ErrorCode)

    fun resetCamera()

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
