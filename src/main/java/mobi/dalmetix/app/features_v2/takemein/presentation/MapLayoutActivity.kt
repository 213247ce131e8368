/*
 * Hosts a map screen that shows CynoDex cards both as map markers and as lists in a bottom sheet,
 * and serves as the view for a presenter. Most calls reach that presenter by casting it to
 * MapLayoutPresenterImpl and then reading or setting its fields directly. MapViewHolder delivers
 * map callbacks to onMapReady, onCameraMove and onCameraIdle, which record the camera state and
 * start avatar searches. The presenter answers through view methods such as showLannoBex and
 * showCategories. Search, filter and category choices arrive through onActivityResult or click
 * callbacks, and each one ends by updating the presenter's search info or filter before a new
 * search or redraw.
 */
package mobi.dalmetix.app.features_v2.takemein.presentation

import android.util.Log

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.android.iah.model.Filter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import app.ViewIds
import app.media.service.MediaService
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.home.presentation.view.CardsAdapter
import app.home.presentation.view.TrendingCategoriesAdapter
import app.home.presentation.view.CynoDexMarkerManager
import app.ui.dialog.EventImageCallback
import app.ui.dialog.MapImageLoader
import app.mapLayout.presentation.ErrorAction
import app.mapLayout.presentation.LaunchMapLayoutEvent
import app.mapLayout.presentation.MapLayoutView
import app.mapLayout.presentation.PresenterRefreshTask
import app.image.MediaImageLoader
import app.status.codes.ErrorCode

import app.chat.ChatNotifier
import app.log.Logger
import tools.app.util.cards.VisitingCardFilter

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features.search.presentation.filter.presentation.FilterActivity
import mobi.dalmetix.app.features.search.presentation.searchbar.SearchActivity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity
import mobi.dalmetix.app.features_v2.custom.MapViewHolder
import mobi.dalmetix.app.features_v2.custom.MultiScrollBottomSheetBehaviour
import mobi.dalmetix.app.features_v2.home.presentation.ItemsAdapter
import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MapLayoutActivity : DaggerBaseActivity(), MapLayoutView, MapViewHolder.MapViewListener, CynoDexMarkerManager.MarkerEventListener, ItemsAdapter.Listener, TrendingCategoriesAdapter.OnCategoryClickListener {
    companion object {
        /**
         * Points the bottom sheet's nested-scrolling child at the given list, so a drag inside
         * that list scrolls the list before it moves the sheet. If the target's layout params are
         * not CoordinatorLayout params, or its behaviour is not a MultiScrollBottomSheetBehaviour,
         * nothing changes.
         */
        fun setScrollTarget(activity: MapLayoutActivity, target: View, view: RecyclerView) {
            val layoutParams = target.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                val behavior = layoutParams.behavior
                if (behavior is MultiScrollBottomSheetBehaviour<*>) {
                    behavior.nestedScrollingChildRef = WeakReference(view)
                }
            }
        }
    }

    /**
     * Built with the activity on its creating thread and shared by selectEventId and showMapError,
     * so clearing its callbacks cancels any pending PresenterRefreshTask.
     */
    val handler = Handler()

    /**
     * Many methods cast this to MapLayoutPresenterImpl, so any other implementation would throw
     * ClassCastException on those paths.
     */
    lateinit var presenter: MapLayoutContract.Presenter
    lateinit var mapViewHolder: MapViewHolder
    lateinit var markerManager: CynoDexMarkerManager
    lateinit var threadPoolExecutor: ThreadPoolExecutor
    lateinit var metricsManager: MetricsRepository
    lateinit var mediaManager: MediaService
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    lateinit var chatInterface: ChatNotifier

    lateinit var itemsAdapter: ItemsAdapter
    lateinit var itemsRowAdapter: CardsAdapter

    /**
     * Keeps the most recent error snackbar so that hideLoading can dismiss it. Because the
     * snackbar is indefinite, it would otherwise stay on screen.
     */
    var snackbar: Snackbar? = null

    lateinit var trendingBottomSheetBehavior: MultiScrollBottomSheetBehaviour<CardView>
    /**
     * True only while hideMarkers has hidden the sheet on purpose. zoomToFit clears it again, and
     * the callback below reads it to tell a deliberate hide from a swipe.
     */
    var isBottomSheetHidden: Boolean = false

    val bottomSheetCallback = object : MultiScrollBottomSheetBehaviour.Callback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        // Turns the arrow to 0 degrees when the sheet is collapsed and to 180 degrees when it is
        // expanded. When the sheet becomes hidden while the flag is false, for example after a
        // user swipe, it snaps back to collapsed, so only hideMarkers can keep it hidden.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> findViewById<ImageView>(ViewIds.image_view_arrow).rotation = 0f
                BottomSheetBehavior.STATE_EXPANDED -> findViewById<ImageView>(ViewIds.image_view_arrow).rotation = 180f
                BottomSheetBehavior.STATE_HIDDEN -> if (!isBottomSheetHidden) {
                    val behaviour = MultiScrollBottomSheetBehaviour.from(bottomSheet)
                    behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Shared by the categories list and the avatars list. Each intercepted touch retargets the
     * sheet's nested scrolling to the list being touched.
     */
    val recyclerTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            setScrollTarget(this@MapLayoutActivity, findViewById<View>(R.id.bottom_sheet_home) as CardView, rv)
            // Returning false leaves every event with the RecyclerView, so the listener only
            // observes touches and never consumes them.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Returns the cards currently held by the marker manager. The filter branch of
     * onActivityResult reads and trims this list.
     */
    override fun getLannoBex(): List<CynoDex> {
        return markerManager.getLannoBex()
    }

    override fun hideLoading() {
        snackbar?.dismiss()
    }

    override fun isMapReady(): Boolean {
        // The holder's googleMap stays null until the map has loaded, so this reports whether
        // onMapReady has happened.
        return mapViewHolder.googleMap != null
    }

    override fun showMapError() {
        // Only removes pending handler callbacks. onStop calls it so that no queued refresh task
        // runs after the activity stops.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows an indefinite snackbar whose button label depends on the action. Retry runs
     * searchAvatars again, while OK does no further work beyond the button press.
     */
    override fun showErrorDialog(error: ErrorCode, errorAction: ErrorAction) {
        val message = getString(error.messageResId)
        val button = when (errorAction) {
            ErrorAction.ERROR_ACTION_OK -> R.string.OK
            ErrorAction.ERROR_ACTION_RETRY -> R.string.string_retry
        }
        snackbar = Snackbar.make(findViewById<CoordinatorLayout>(ViewIds.home_root_layout), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(button)) {
                    val presenter = presenter as MapLayoutPresenterImpl
                    when (errorAction) {
                        ErrorAction.ERROR_ACTION_RETRY -> presenter.searchAvatars()
                        else -> {}
                    }
                }
        snackbar?.show()
    }

    override fun showTitle(eventId: String) {
        // Opens search for events with request code 400, and the outcome is handled by the 400
        // branch of onActivityResult.
        SearchActivity.startWithEvent(this, getString(R.string.search), "", Tab.EVENT, eventId, 400)
    }

    /**
     * Works only while a take-me-in event is set. It recentres on the user, searches by the
     * category name, and shows that name in the search bar.
     */
    override fun onCategoryClick(category: Category) {
        val presenter = presenter as MapLayoutPresenterImpl

        val takeMeInEvent = presenter.takeMeInEvent
        if (takeMeInEvent != null) {
            presenter.moveToUserLocation()
            presenter.searchInfo = MapLayoutPresenterImpl.SearchInfo(category.name, MapLayoutPresenterImpl.SearchBy.CATEGORY, true)
            presenter.view.showAddress(category.name)
            presenter.searchAvatars()
        }
    }

    override fun onLocationSelected(currentLocation: Location) {
        TODO("not implemented")
    }

    override fun onLocationPicked(location: Location) {
    }

    override fun showMessage(name: String) {
        findViewById<Toolbar>(ViewIds.toolbar).title = name
    }

    /**
     * Tapping a marker opens its info view through the marker manager.
     */
    override fun onCynoDexClicked(cynoDex: CynoDex) {
        markerManager.showCynoDexInfo(cynoDex)
    }

    override fun onCynoDexAction(cynoDex: CynoDex) {
        // Both avatarId and cynoDexId must be non-null here, because the !! operator throws
        // NullPointerException otherwise.
        val avatarId = cynoDex.avatarId!!
        AvatarDetailsActivity.launch(this, avatarId, cynoDex.cynoDexId!!, cynoDex.sortIndex)
    }

    override fun onCynoDexSecondaryAction(cynoDex: CynoDex) {
        TODO("not implemented")
    }

    /**
     * First shows every marker, then hides the ones passed in. The result is that only cards
     * matching the current filter stay visible.
     */
    override fun showCynoDexList(unmatchedLannoBex: List<CynoDex>) {
        markerManager.showMarkers()
        markerManager.hideMarkers(unmatchedLannoBex)
    }

    override fun onMyLocationClicked() {
        markerManager.showMyLocationInfo()
    }

    override fun onInfoWindowDismissed() {
        CreateEventActivity.start(this, null, 0)
    }

    /**
     * Opens BroadcastActivity with the given list of cards.
     */
    override fun showMarkers(markedAvatars: List<CynoDex>) {
        BroadcastActivity.start(this, markedAvatars)
    }

    /**
     * Forwards the card to the chat notifier.
     */
    override fun onMessageClick(cynoDex: CynoDex) {
        chatInterface.notifyCynoDex(cynoDex)
    }

    override fun onCardSelected(cynoDex: CynoDex) {

    }

    /**
     * Opens the same details screen as onCynoDexAction and needs the same two ids to be non-null.
     */
    override fun onBottomSheetItemClick(cynoDex: CynoDex) {
        val avatarId = cynoDex.avatarId!!
        AvatarDetailsActivity.launch(this, avatarId, cynoDex.cynoDexId!!, cynoDex.sortIndex)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Filter result. For example, with 5 cards where 2 do not match, those 2 markers are
            // hidden and the 3 matching cards go to showLannoBex under a single key. That key is
            // the category of the first card before filtering, so the sheet switches to the
            // one-category grid.
            101 -> if (resultCode == Activity.RESULT_OK) {

                val presenter = presenter as MapLayoutPresenterImpl
                // The extra must be present when the result is RESULT_OK, because the !! operator
                // throws on a null Intent.
                presenter.filter = data!!.getParcelableExtra("FILTER")
                val categories = presenter.view.getLannoBex()
                val cards = VisitingCardFilter.unmatched(categories, presenter.filter)
                presenter.view.showCynoDexList(cards)
                // Copied before removeAll so that the emptiness check and the category key both
                // refer to the list as it was before filtering.
                val originalCards = ArrayList(categories)
                (categories as MutableList<CynoDex>).removeAll(cards)
                if (originalCards.size > 0) {
                    val category = originalCards[0].category
                    val lannoBex = categories
                    val map = Collections.singletonMap(category, lannoBex)
                    presenter.view.showLannoBex(map, presenter.categoryColors, false)
                }
                // Marks the filters label as selected whenever the returned filter is set.
                presenter.view.setLoading(presenter.filter.isSet)
            }
            201 -> if (resultCode == Activity.RESULT_OK) {

                val address = data!!.getStringExtra("SearchText")
                val addressLat = data.getDoubleExtra("SearchLatitude", 0.0)
                val addressLong = data.getDoubleExtra("SearchLongitude", 0.0)

                val actv = Address()
                actv.formattedAddress = address
                actv.latitude = addressLat
                actv.longitude = addressLong
            }
            // Search result from showTitle. Nothing happens unless a take-me-in event exists, and
            // a missing SearchText throws through the !! operator.
            400 -> if (resultCode == Activity.RESULT_OK) {
                val address = data?.getStringExtra("SearchText")
                val type = data?.getStringExtra("SearchType")

                val presenter = presenter as MapLayoutPresenterImpl
                val searchText = address!!

                val takeMeInEvent = presenter.takeMeInEvent
                if (takeMeInEvent != null) {
                    presenter.moveToUserLocation()

                    // a search type that matches no key falls back to a category search
                    val searchBy: MapLayoutPresenterImpl.SearchBy
                    // A null type searches everything, and a type equal to a SearchBy key uses
                    // that key.
                    when (type) {
                        null -> searchBy = MapLayoutPresenterImpl.SearchBy.ALL
                        else -> {
                            searchBy = MapLayoutPresenterImpl.SearchBy.values().firstOrNull { it.key == type }
                                    ?: MapLayoutPresenterImpl.SearchBy.CATEGORY
                        }
                    }

                    presenter.searchInfo = MapLayoutPresenterImpl.SearchInfo(searchText, searchBy, true)
                    presenter.view.showAddress(searchText)
                    presenter.searchAvatars()
                }
            }
        }
    }

    /**
     * Builds the map holder and the marker manager before wiring views. The marker manager
     * receives savedInstanceState and the value 75. attachView comes last, so the presenter only
     * sees a view whose lists and sheet are already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_layout)

        val mapView = findViewById<MapView>(ViewIds.map)
        mapViewHolder = MapViewHolder(
                this,
                lifecycle,
                mapView,
                this)
        markerManager = CynoDexMarkerManager(
                this,
                supportFragmentManager,
                findViewById(R.id.mapViewContainer),
                savedInstanceState,
                75,
                this)
        // These adapters use mediaManager and metricsManager, so those fields must already be
        // assigned at this point.
        itemsAdapter = ItemsAdapter(this, mediaManager, metricsManager, this, 0)
        itemsRowAdapter = CardsAdapter(this, mediaManager, metricsManager, this)

        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            finish()
        }

        val bottomSheet = findViewById<View>(R.id.bottom_sheet_home) as CardView
        // Registers the callback on the sheet's own behaviour, so both the state handling and the
        // nested-scroll target use this same instance.
        trendingBottomSheetBehavior = MultiScrollBottomSheetBehaviour.from(bottomSheet)
        trendingBottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)

        val recyclerVisitingCategories = findViewById<RecyclerView>(ViewIds.recycler_view_categories)
        recyclerVisitingCategories.adapter = TrendingCategoriesAdapter(this, this)

        findViewById<RecyclerView>(ViewIds.recycler_view_categories).layoutManager?.isAutoMeasureEnabled = true

        // both lists hand their nested scrolling to the bottom sheet
        findViewById<RecyclerView>(ViewIds.recycler_view_categories).addOnItemTouchListener(recyclerTouchListener)
        findViewById<RecyclerView>(ViewIds.recycler_view_avatars).addOnItemTouchListener(recyclerTouchListener)

        ButterKnife.bind(this)
        presenter.attachView(this)
    }

    /**
     * Sticky, so an event posted before register in onStart is still delivered. The event is
     * removed after handling, so a later onStart does not process it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLaunchMapLayoutEvent(event: LaunchMapLayoutEvent) {
        val presenter = presenter as MapLayoutPresenterImpl
        presenter.currentLocation = event.myCurrentLocation

        // The presenter itself receives the fetch result.
        presenter.eventManager.fetchEvent(event.event.id, presenter)

        // guarantee one time launch
        EventBus.getDefault().removeStickyEvent(LaunchMapLayoutEvent::class.java)
    }

    /**
     * Hands the map to the marker manager first, because moveToEvent may rely on markers being
     * drawable.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        markerManager.setMap(googleMap)
        val presenter = presenter as MapLayoutPresenterImpl
        Logger.log("onMapReady ${presenter.takeMeInEvent}", Log.ERROR)
        // Only moves to the event once a take-me-in event has already arrived. If the event
        // arrives later, the presenter is left to do the move.
        if (presenter.takeMeInEvent != null) {
            presenter.moveToEvent()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here is what triggers delivery of the sticky LaunchMapLayoutEvent.
        EventBus.getDefault().register(this)

        val presenter = presenter as MapLayoutPresenterImpl
        presenter.applyRadius()
    }

    /**
     * Unregisters before super.onStop and cancels pending handler tasks through showMapError, so
     * no callbacks reach a stopped screen.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)

        val presenter = presenter as MapLayoutPresenterImpl
        presenter.view.showMapError()

        super.onStop()
    }

    /**
     * Restores the sheet after hideMarkers. The flag is cleared first so the callback accepts the
     * new state. The peek height is 70dp converted to pixels, for example 210 px at a density of
     * 3.0.
     */
    override fun zoomToFit() {
        this.isBottomSheetHidden = false
        this.trendingBottomSheetBehavior.peekHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, resources.displayMetrics).toInt()
        this.trendingBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showAddress(searchText: String) {
        findViewById<EditText>(ViewIds.edit_text_search_bar).setText(searchText)
    }

    override fun clearMap() {
        // clear all map markers
        markerManager.clearMarkers()
    }

    override fun hideMarkers() {
        this.isBottomSheetHidden = true
        this.trendingBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun selectEventId(eventId: Long) {
        handler.removeCallbacksAndMessages(null)
        // Removing earlier callbacks first means only the most recent refresh task is ever
        // pending.
        handler.postDelayed(PresenterRefreshTask(this, eventId), eventId)
    }

    /**
     * Stores the camera move reason on the presenter, where onCameraIdle reads it.
     */
    override fun onCameraMove(reason: MapViewHolder.CameraMoveReason) {
        val presenter = presenter as MapLayoutPresenterImpl
        presenter.mapState = reason
    }

    override fun setLoading(loading: Boolean) {
        findViewById<TextView>(ViewIds.text_view_filters).isSelected = loading
    }

    override fun showMyLocation(location: Location) {
        markerManager.showMyLocation(location)
    }

    /**
     * Always stores the visible centre and distance. A search runs only when a take-me-in event
     * exists and the move came from a gesture or from a marker-update or take-me-in API move.
     */
    override fun onCameraIdle(location: Location, maxD: Double) {
        val presenter = presenter as MapLayoutPresenterImpl
        presenter.location = location
        presenter.distance = maxD

        if (presenter.takeMeInEvent != null) {
            Logger.log("MapMoveReason ${presenter.mapState}", Log.ERROR)

            if (presenter.mapState == MapViewHolder.CameraMoveReason.GESTURE ||
                    presenter.mapMoveApi == MapViewHolder.MapMoveApi.MAP_MOVE_API_UPDATE_MARKER ||
                    presenter.mapMoveApi == MapViewHolder.MapMoveApi.MAP_MOVE_API_TAKE_ME_IN) {
                // request take me in avatars
                presenter.searchAvatars()
            }
        }

        // Reset after every idle, so one programmatic move triggers at most one search. mapState
        // is not reset here.
        presenter.mapMoveApi = MapViewHolder.MapMoveApi.MAP_MOVE_API_NONE
    }

    override fun moveCamera(location: Location, maxD: Double, mapBearing: Double) {
        mapViewHolder.moveToLocation(location.latitude, location.longitude, maxD.toInt(), mapBearing)
    }

    /**
     * Loads the event's layout image. A non-null layoutType takes precedence and loads on the
     * thread pool, with the Handler created on the calling thread so the loader can post back to
     * it. A non-null layoutName goes through the media image player instead. If both are null,
     * nothing is loaded.
     */
    override fun showEventLayout(layout: Event.EventLayout) {
        val mapViewHolder = mapViewHolder
        val mediaPlayerFactory = mediaPlayerFactory
        val threadPoolExecutor = threadPoolExecutor
        val handler = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        handler.element = Handler()

        val eventLayout = layout
        Logger.log("EventRotation ${eventLayout.height}", Log.ERROR)

        // launch asynchronous loading task
        if (eventLayout.layoutType != null) {
            threadPoolExecutor.execute(MapImageLoader(mapViewHolder, eventLayout, handler))
        } else if (eventLayout.layoutName != null) {
            val loader = mediaPlayerFactory.createPlayer("image/*") as MediaImageLoader
            loader.loadBitmap(mapViewHolder.context, eventLayout.layoutName, EventImageCallback(mapViewHolder, eventLayout))
        }
    }

    /**
     * An empty list returns at once, leaving the previous categories and the visibility of the
     * labels unchanged.
     */
    override fun showCategories(categories: List<Category>, categoryColorMap: HashMap<String, String>) {
        if (categories.isEmpty()) {
            return
        }
        val adapter1 = findViewById<RecyclerView>(ViewIds.recycler_view_categories).adapter as TrendingCategoriesAdapter
        adapter1.setCategories(categories, categoryColorMap)

        // filters and new broadcast are shown only when there is at most one category
        if (categories.size > 1) {
            findViewById<TextView>(ViewIds.text_view_filters).visibility = View.GONE
            findViewById<TextView>(ViewIds.text_view_new_broadcast).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.text_view_filters).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.text_view_new_broadcast).visibility = View.VISIBLE
        }
    }

    override fun applyFilter(filter: Filter) {
        // The result comes back through the 101 branch of onActivityResult.
        FilterActivity.start(this, filter, 101)
    }

    /**
     * Flattens every category's cards and adds all of them as markers, including when the map is
     * empty. For example, {Food: 3, Art: 2} adds 5 markers and a categorised list. {Food: 3} adds
     * 3 markers and a two-column grid.
     */
    override fun showLannoBex(categoryLannoBexMap: Map<String, List<CynoDex>>, categoryColorMap: HashMap<String, String>, animate: Boolean) {
        val cards = ArrayList<CynoDex>()
        for (entry in categoryLannoBexMap) {
            cards.addAll(entry.value)
        }

        Logger.log("Avatars Size ${cards.size}", Log.ERROR)

        // show markers in their category colors
        markerManager.setCategoryColors(categoryColorMap)
        markerManager.addMarkers(cards)

        // The early return comes after the markers are added, so an empty result still updates the
        // marker manager but leaves the sheet's list as it was.
        if (categoryLannoBexMap.isEmpty()) {
            return
        }

        if (categoryLannoBexMap.size != 1) {

            // show categorized adapter list cards for multiple categories
            findViewById<RecyclerView>(ViewIds.recycler_view_avatars).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(ViewIds.recycler_view_avatars).adapter = itemsRowAdapter
            // Receives the whole map so the adapter can group cards by category and colour them.
            itemsRowAdapter.setData(categoryLannoBexMap, categoryColorMap)
        } else {

            // show regular grid adapter with cards in one category
            findViewById<RecyclerView>(ViewIds.recycler_view_avatars).layoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(ViewIds.recycler_view_avatars).adapter = itemsAdapter
            itemsAdapter.setItems(cards)
        }
    }
}
