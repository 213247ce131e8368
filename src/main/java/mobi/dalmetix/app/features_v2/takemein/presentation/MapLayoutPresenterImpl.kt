/*
 * Drives the map screen for one take-me-in event and the avatar search around it. The event
 * arrives through onEventFailure, which stores it in takeMeInEvent and, if the map is ready, calls
 * moveToEvent to position the camera and draw the event layout. searchAvatars sends a search built
 * from searchInfo and the two locations, and SearchResultCallback maps the grouped results, gives
 * each category a marker color and hands everything to the view. moveToEvent sets radius, which
 * the next searchAvatars call sends along.
 */
package mobi.dalmetix.app.features_v2.takemein.presentation

import android.util.Log

import app.avatar.search.AvatarSearchParams
import app.avatar.search.AvatarSearchService
import app.event.EventRepository
import app.log.Logger
import app.mapLayout.presentation.ErrorAction
import app.mapper.cynodex.AvatarToCynoDexMapper
import app.status.codes.ErrorCode
import com.android.iah.model.Filter
import d.a.a.f.mapper.Mapper
import rx.Subscriber
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarSearchResult
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.custom.MapViewHolder

class MapLayoutPresenterImpl(private val searchManager: AvatarSearchService, internal val eventManager: EventRepository):
        MapLayoutContract.Presenter(), EventRepository.EventFailureListener {

    @JvmField
    internal var takeMeInEvent: Event? = null

    var location: Location? = null
    var currentLocation: Location? = null

    var distance: Double = 0.0

    /**
     * Colors are handed out by index, so a seventh new category wraps back to the first color.
     */
    val markerColors = arrayOf("#EE5253", "#28CBDB", "#FFD02A", "#1BC983", "#4D7194", "#7A7CFF")
    internal var searchInfo: SearchInfo? = SearchInfo("", SearchBy.CATEGORY, true)
    private val avatarMapper: Mapper<Avatar, CynoDex> = AvatarToCynoDexMapper()
    /**
     * Starting at 0 means applyRadius does nothing until moveToEvent sets a value.
     */
    private var radius: Long? = 0L

    var mapState = MapViewHolder.CameraMoveReason.UNKNOWN
    var mapMoveApi = MapViewHolder.MapMoveApi.MAP_MOVE_API_NONE


    /**
     * Maps category name to hex color and outlives a single search, so a category keeps its color
     * across results unless the map is cleared.
     */
    val categoryColors = HashMap<String, String>()
    var filter = Filter()

    override fun onCreated() {
    }

    override fun onDestroyed() {
    }

    fun moveToUserLocation() {
        view.clearMap()
        // This throws if no current location has been set.
        view.showMyLocation(currentLocation!!)
    }

    fun applyRadius() {
        radius?.let {
            // A null or zero radius skips the call; a positive one is passed to selectEventId.
            if (radius!! > 0) {
                view.selectEventId(it)
            }
        }
    }

    fun searchAvatars() {
        val categories = ArrayList<Category>()
        // The search text goes out as a single category, and both searchInfo and takeMeInEvent
        // must be non-null here.
        categories.add(Category(searchInfo!!.searchText))
        var event: Event = takeMeInEvent!!

        val searchParams = AvatarSearchParams(
                categories,
                location,
                currentLocation,
                distance,
                true
        )
        // SearchBy.ALL sends a null key. Results and errors arrive in SearchResultCallback.
        searchManager.searchAvatarsAsync(event.type,
                null,
                searchParams,
                searchInfo!!.searchBy.key,
                75,
                "all",
                radius,
                SearchResultCallback(event))
    }

    /**
     * Only a call with a null exception and a non-null event is acted on; with an exception the
     * trace is printed and an error dialog is shown.
     */
    override fun onEventFailure(event: Event?, ex: Throwable?) {
        ex?.printStackTrace()
        if (ex != null) {
            view.showErrorDialog(ErrorCode.UNKNOWN_NETWORK_ERROR, ErrorAction.ERROR_ACTION_OK)
        }

        // The event is stored only when no exception came with it.
        if ((ex == null) && (event != null)) {
            takeMeInEvent = event

            Logger.log("Title ${takeMeInEvent!!.name} ${view.isMapReady()}", Log.ERROR)

            view.showMessage(takeMeInEvent!!.name)

            // When the map is not ready, the event is kept but the camera is not moved here.
            if (view.isMapReady()) {
                moveToEvent()
            }
        }
    }

    // Moves the camera to the take-me-in event and draws its layout, if it has one.
    fun moveToEvent() {
        var event: Event = takeMeInEvent!!
        var searchLocation = event.location
        var searchDistance = distance
        var zoom = 0.0
        // Example: a startTime of 5 gives a radius of 5000.
        radius = event.startTime * 1000
        applyRadius()
        val takeMe = takeMeInEvent!!
        val layout: Event.EventLayout? = takeMe.layout
        // A layout overrides the event location. Integer division halves columns, so 7 columns
        // gives a distance of 3.0, and the zoom is the width. Without a layout, zoom stays 0.0.
        if (layout != null) {
            searchLocation = layout.origin
            searchDistance = (layout.columns / 2).toDouble()
            zoom = layout.width.toDouble()
        }
        view.moveCamera(searchLocation, searchDistance, zoom)
        view.showMyLocation(currentLocation!!);
        layout?.let {
            view.showEventLayout(layout)
        }

        // Records that the latest camera move came from the take-me-in flow.
        mapMoveApi = MapViewHolder.MapMoveApi.MAP_MOVE_API_TAKE_ME_IN
    }

    /**
     * Equality and hashCode both cover all three fields, so they stay consistent with each other.
     */
    class SearchInfo(var searchText: String, var searchBy: SearchBy, var exact: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchInfo) return false
            return searchText == other.searchText
                    && searchBy == other.searchBy
                    && exact == other.exact
        }

        override fun hashCode(): Int {
            var result = searchText.hashCode()
            result = result * 31 + searchBy.hashCode()
            result = result * 31 + (if (exact) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "SearchInfo(searchText=$searchText, searchBy=$searchBy, exact=$exact)"
        }

    }

    enum class SearchBy(val key: String?) {
        ALL(null), NAME("name"), CATEGORY("category");

        companion object
    }

    inner class SearchResultCallback(event: Event) : Subscriber<AvatarSearchResult>() {
        override fun onNext(result: AvatarSearchResult) {
            val searchResult = result as AvatarSearchResult

            Logger.log("categoryLannoBexMap ${searchResult.avatarsByGroup.size}", Log.ERROR)

            val categoryLannoBexPreMap: Map<String, List<Avatar>> = searchResult.avatarsByGroup

            val categoryLannoBexMap = HashMap<String, List<CynoDex>>()
            for ((category, avatars) in categoryLannoBexPreMap)
                // Each group keeps its key, and its Avatar list is converted with
                // avatarMapper.mapAll.
                categoryLannoBexMap[category] = avatarMapper.mapAll(avatars)

            // build categories
            val categories = ArrayList<Category>()

            for ((name, lannoBex) in categoryLannoBexMap) {
                val category = Category()
                category.name = name
                // categoryId holds the group's item count, so a group of 4 cards gets 4.
                category.categoryId = lannoBex.size
                categories.add(category)
            }

            if (categories.isEmpty()) {
                view.showErrorDialog(ErrorCode.NO_RESULTS_FOUND, ErrorAction.ERROR_ACTION_OK)
                view.hideMarkers()
            }
            else {

                // give each new category the next marker color, cycling through markerColors
                var catCounter = 0
                // A single-category result keeps the earlier colors, while several categories
                // start fresh. For example, with a cleared map, categories A and B get #EE5253 and
                // #28CBDB.
                if (categories.size > 1)
                    categoryColors.clear()
                for (avatarCategory in categories) {
                    if (categoryColors[avatarCategory.name] == null)
                        categoryColors[avatarCategory.name] = markerColors[catCounter]
                    else
                        catCounter = markerColors.indexOf(categoryColors[avatarCategory.name])
                    catCounter += 1
                    if (catCounter >= markerColors.size)
                        catCounter = 0
                }
                if (categories.size > 1) {
                    // This clears the map and recenters on the user, so currentLocation must be
                    // set.
                    moveToUserLocation()
                }

                // show categories
                view.showCategories(categories, categoryColors)

                // show visiting cards by category
                view.showLannoBex(categoryLannoBexMap, categoryColors, false)

                // hide loading progress
                view.hideLoading()

                // zoom to fit
                view.zoomToFit()
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()

            // Network errors offer retry, while an empty result only offers OK.
            view.showErrorDialog(ErrorCode.UNKNOWN_NETWORK_ERROR, ErrorAction.ERROR_ACTION_RETRY)
            view.hideMarkers()
        }

        override fun onCompleted() {

        }


    }

}
