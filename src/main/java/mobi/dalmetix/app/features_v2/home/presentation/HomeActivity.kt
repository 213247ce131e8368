/*
 * Runs the home screen, where a tab bar switches between a wall of posts and four map tabs
 * (people, events, business, causes). It acts as the HomeView for the injected presenter and as a
 * listener for the map, the drawer, the sheet lists, the story adapters and the dialogs. Most
 * callbacks either start another activity or cast the presenter to HomePresenterImpl to read or
 * write its state: locationState, searchInfo, address, the camera-move fields and lastSearch.
 * onCreate wires the views and ends with attachView. The map callbacks onMapReady,
 * onCameraMoveStarted and onCameraIdle feed camera state into the presenter and start searches.
 * Sheet state is shared between bottomSheetCallback and the fields lastSheetState, trendingShown,
 * menuVisible and eventsVisible.
 */
package mobi.dalmetix.app.features_v2.home.presentation

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.android.iah.model.Filter
import com.applozic.mobicomkit.Applozic
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.appindexing.Action
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

import javax.inject.Inject

import app.chat.ChatLogoutHandler
import app.chat.ChatManager
import app.chat.ChatNotifier
import app.log.Logger

import mobi.dalmetix.app.R
import app.analytics.AnalyticsTracker
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.media.service.MediaService
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features.about.presentation.AboutActivity
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity
import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity
import mobi.dalmetix.app.features.search.presentation.filter.presentation.FilterActivity
import mobi.dalmetix.app.features.search.presentation.searchbar.SearchActivity
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment
import mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity
import mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity
import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity
import mobi.dalmetix.app.features_v2.custom.MultiScrollBottomSheetBehaviour
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v2.home.presentation.adapter.StoryWallAdapter
import mobi.dalmetix.app.features_v2.home.presentation.listeners.WallActionsListener
import mobi.dalmetix.app.features_v2.home.presentation.stories.StoriesAdapter
import app.mapLayout.presentation.LaunchMapLayoutEvent
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity
import mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity
import mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity
import app.core.base.common.links.Links as AppUpdater
import app.links.BundleReader
import app.links.BundleWriter
import app.links.ShareLinks
import app.links.shareText
import app.locationsync.causes.CauseMonitor
import app.locationsync.jobs.JoinedEventScheduler
import app.home.presentation.view.CardsAdapter
import app.home.presentation.view.CynoDexMarkerManager
import app.home.presentation.view.HomeView
import app.home.presentation.view.SearchBarClickListener
import app.home.presentation.view.TrendingCategoriesAdapter
import mobi.dalmetix.app.features_v2.webview.WebActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity

/**
 * Many callbacks cast presenter to HomePresenterImpl, so another presenter implementation would
 * make them throw ClassCastException. All lateinit fields must be set before they are read; Butter
 * Knife fills the bound ones in onCreate, and injection fills the rest.
 */
class HomeActivity : PermissionsBaseActivity(),
        HomeView,
        NavigationView.OnNavigationItemSelectedListener, OnMapReadyCallback, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLongClickListener, TrendingCategoriesAdapter.OnCategoryClickListener, CynoDexMarkerManager.MarkerEventListener, ItemsAdapter.Listener, StoriesAdapter.StoryActionListener, StoryWallAdapter.WallListener, TextView.OnEditorActionListener, WallActionsListener, TextInputDialogFragment.Listener {
    /**
     * Row adapter that showGroupedCards installs on the avatars list when results span two or more
     * categories. It is created in onCreate.
     */
    lateinit var itemsRowAdapter: CardsAdapter
    /**
     * Story row adapter, created once in onCreate. showWallPosts fills it with non-empty groups
     * and tabRunnable resets it to an empty list.
     */
    lateinit var storiesAdapter: StoriesAdapter
    /**
     * Adapter of the wall list. showWallPosts sets its posts, and like results reach it through
     * onLikeUpdated. showCount, onUserSelected and showMedia rebind its row 0.
     */
    lateinit var storyWallAdapter: StoryWallAdapter
    /**
     * getActiveTab reads this tab bar's selected index, so its tab order must match the Tab
     * positions used by selectTab and updateTab.
     */
    @BindView(R.id.tab_layout) lateinit var customTabLayout :CustomTabLayout
    /**
     * One of three floating menus bound in onCreate. Opening any of them closes the other two, and
     * back closes whichever is open.
     */
    @BindView(R.id.floating_menu) lateinit var floatingActionMenu: FloatingActionMenu
    /**
     * These are injected lateinit fields; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var mediaManager: MediaService
    @Inject lateinit var mediaPlayerFactory: MediaPlayerFactory
    /**
     * Declared as the contract type, but most handlers cast it to HomePresenterImpl to reach its
     * state and managers.
     */
    @Inject lateinit var presenter: HomeContract.Presenter
    @Inject lateinit var chatInterface: ChatNotifier
    @Inject lateinit var metricsManager: MetricsRepository
    /**
     * onCreate calls observeCauses on it on every creation of this activity.
     */
    @Inject lateinit var locationSyncServiceManager: CauseMonitor
    @BindView(R.id.floating_action_menu) lateinit var menuActions: FloatingActionMenu
    @Inject lateinit var analytics: AnalyticsTracker
    /**
     * Stays null until onMapReady. isSearchActive reports whether it is set, and onCameraIdle and
     * showLocationDetails dereference it with !!, so they must run after the map is ready.
     */
    var googleMap: GoogleMap? = null
    /**
     * Behaviour of the bottom_sheet_home card. onCreate looks it up and gives it
     * bottomSheetCallback.
     */
    lateinit var trendingBottomSheetBehavior: MultiScrollBottomSheetBehaviour<CardView>
    /**
     * Built in onCreate with the map container and the saved bundle. It has no map until
     * onMapReady calls setMap.
     */
    lateinit var markerManager: CynoDexMarkerManager
    /**
     * hideBottomSheet sets it true and showWarning sets it false. While it is false, a sheet that
     * reaches STATE_HIDDEN is pushed straight back to collapsed by bottomSheetCallback.
     */
    var trendingShown = false
    /**
     * Holds the last snackbar built by showErrorAction, so that showMap and dismissDialog can
     * dismiss it.
     */
    var snackbar: Snackbar? = null
    @BindView(R.id.fab_home_screen) lateinit var storyPostFloatingActionMenu:FloatingActionMenu
    /**
     * onInfoWindowDismissed removes this marker from the map when it is set, and keeps the
     * reference afterwards.
     */
    var eventMarker: Marker? = null
    /**
     * When the sheet collapses, the events image reappears only if this is true.
     */
    var eventsVisible: Boolean = false
    /**
     * When the sheet collapses, the action menu reappears only if this is true.
     */
    var menuVisible: Boolean = false
    lateinit var itemsAdapter: ItemsAdapter
    var menu: Menu? = null
    /**
     * Peek heights are in dp; setTrendingPeekHeight converts them to pixels. For example, 260 dp
     * at density 3.0 gives 780 px and 80 dp gives 240 px.
     */
    val expandedPeekHeight = 260f
    val collapsedPeekHeight = 80f
    /**
     * hideEmptyState reads it to choose the navigation icon. clearAll sets it false, which
     * switches to the badge icon.
     */
    var drawerIconEnabled = true
    /**
     * Last settled sheet state. bottomSheetCallback compares it with the BottomSheetBehavior state
     * constants: at the start of a drag it picks the peek height, and on collapse it picks the
     * arrow icon. Expanded and collapsed settles write it, and showWarning sets it directly.
     */
    var lastSheetState: Int = 4
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity.
     */
    val handler = Handler()
    /**
     * Kept so that showCategories can remove the previous scroll listener before adding a new one;
     * otherwise listeners would pile up and report each scroll stop several times.
     */
    private var categoriesScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * When run, it empties the story row for the current tab, switches the wall container on or
     * off, and asks the presenter to select the tab again with forceRefresh set. It finishes by
     * hiding the bottom sheet.
     */
    val tabRunnable = object : Runnable {
        override fun run() {
            val tab = getActiveTab()
            storiesAdapter.setDetails(tab, emptyList())
            storiesAdapter.notifyDataSetChanged()

            // On the wall tab the container is made visible and fades to full opacity over 250 ms.
            // On any other tab it is removed from layout at once and the soft keyboard is closed.
            if(tab.position == Tab.WALL.position){
                findViewById<View>(R.id.view_my_wall).visibility = View.VISIBLE
                findViewById<View>(R.id.view_my_wall).animate().alpha(1.0f).setDuration(250)
            }else{
                findViewById<View>(R.id.view_my_wall).visibility = View.GONE
                findViewById<View>(R.id.view_my_wall).animate().alpha(0.0f).setDuration(50)
                hideSoftKeyboard()
            }
            // forceRefresh is set before selectTab so that this selection already sees it.
            val impl = homePresenter() as HomePresenterImpl
            val selectedTab = Tab.fromPosition(tab.position)
            impl.forceRefresh = true
            impl.selectTab(selectedTab)
            // hideBottomSheet sets trendingShown, which makes bottomSheetCallback leave the sheet
            // hidden instead of collapsing it again.
            impl.view.hideBottomSheet()
        }
    }

    companion object {
        @JvmStatic
        fun setScrollTarget(activity: HomeActivity, sheetView: View, target: RecyclerView) {
            // The bottom sheet behaviour is attached to the sheet's CoordinatorLayout params
            val params = sheetView.layoutParams
            // Only a CoordinatorLayout child carries a behaviour. Sheets with any other layout
            // params are left unchanged.
            if (params is CoordinatorLayout.LayoutParams) {
                val behavior = params.behavior
                // A missing behaviour, or one of another type, is ignored. The WeakReference means
                // the behaviour does not by itself keep the touched list alive.
                if (behavior != null && behavior is MultiScrollBottomSheetBehaviour<*>) {
                    // Let the sheet follow the scrolling of the touched list
                    behavior.nestedScrollingChildRef = WeakReference<View>(target)
                }
            }
        }

        /**
         * Copies the adapter's categories from first to last inclusive; for example, first 2 and
         * last 4 give three categories. recycler_view_categories must hold a
         * TrendingCategoriesAdapter with a non-null list that contains both indexes, otherwise the
         * cast, the !! or the list access throws.
         */
        @JvmStatic
        fun visibleCategories(activity: HomeActivity, first: Int, last: Int): MutableList<Category> {
            val list = ArrayList<Category>()
            // A negative first index, as a layout manager reports when no row is visible, or a
            // reversed range gives an empty list.
            if (first < 0 || last < first) return list

            val recycler = activity.findViewById<RecyclerView>(R.id.recycler_view_categories)
            val adapter = recycler.adapter as TrendingCategoriesAdapter
            var i = first

            while (i <= last) {
                list.add(adapter.categories!![i])
                i++
            }
            return list
        }
    }

    /**
     * Keeps the map controls and the arrow icon in step with the sheet, and records each settled
     * state in lastSheetState.
     */
    val bottomSheetCallback: MultiScrollBottomSheetBehaviour.Callback = object : MultiScrollBottomSheetBehaviour.Callback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // When a drag starts, the peek height is taken from the state the drag leaves: the
                // tall peek if the sheet was expanded, the short one if it was collapsed. Any
                // other recorded state leaves the peek height as it is.
                BottomSheetBehavior.STATE_DRAGGING -> {
                    when (this@HomeActivity.lastSheetState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            this@HomeActivity.setTrendingPeekHeight(this@HomeActivity.expandedPeekHeight)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            this@HomeActivity.setTrendingPeekHeight(this@HomeActivity.collapsedPeekHeight)
                        }
                    }

                    // The location button, both floating menus and the events image stay hidden
                    // during a drag. Only the collapsed branch brings them back.
                    findViewById<ImageView>(R.id.location_fab).visibility = View.GONE
                    findViewById<FloatingActionMenu>(R.id.floating_menu).visibility = View.GONE
                    actionMenu().visibility = View.GONE
                    findViewById<CircleImageView>(R.id.image_view_events).visibility = View.GONE
                    findViewById<ImageView>(R.id.image_view_arrow).setImageResource(R.drawable.ic_bottom_sheet_dragging_icon)
                }
                // Expanded: the arrow is shown upright (rotation 0) and the map controls stay
                // hidden.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    this@HomeActivity.lastSheetState = BottomSheetBehavior.STATE_EXPANDED
                    this@HomeActivity.findViewById<ImageView>(R.id.image_view_arrow).setImageResource(R.drawable.ic_bottom_sheet_expanded_arrow)
                    this@HomeActivity.findViewById<ImageView>(R.id.image_view_arrow).rotation = 0.0f
                    this@HomeActivity.findViewById<ImageView>(R.id.location_fab).visibility = View.GONE
                    this@HomeActivity.findViewById<FloatingActionMenu>(R.id.floating_menu).visibility = View.GONE
                    actionMenu().visibility = View.GONE
                    this@HomeActivity.findViewById<CircleImageView>(R.id.image_view_events).visibility = View.GONE
                }
                // Collapsed: the location button and floating menu always return, while the action
                // menu and events image return only if their flags are set.
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    findViewById<ImageView>(R.id.location_fab).visibility = View.VISIBLE
                    findViewById<FloatingActionMenu>(R.id.floating_menu).visibility = View.VISIBLE

                    // The arrow points down (rotation 180) only when the previous settled state
                    // was also collapsed. For example, expanded then collapsed shows the dragging
                    // icon, and a second collapse after that shows the arrow.
                    if (this@HomeActivity.lastSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                        this@HomeActivity.findViewById<ImageView>(R.id.image_view_arrow).setImageResource(R.drawable.ic_bottom_sheet_expanded_arrow)
                        this@HomeActivity.findViewById<ImageView>(R.id.image_view_arrow).rotation = 180.0f
                    } else {
                        this@HomeActivity.findViewById<ImageView>(R.id.image_view_arrow).setImageResource(R.drawable.ic_bottom_sheet_dragging_icon)
                    }

                    if (this@HomeActivity.menuVisible)
                        actionMenu().visibility = View.VISIBLE

                    if (this@HomeActivity.eventsVisible)
                        findViewById<CircleImageView>(R.id.image_view_events).visibility = View.VISIBLE

                    this@HomeActivity.lastSheetState = BottomSheetBehavior.STATE_COLLAPSED
                }
                // Hidden: the arrow switches to the dragging icon.
                BottomSheetBehavior.STATE_HIDDEN ->{
                    findViewById<ImageView>(R.id.image_view_arrow).setImageResource(R.drawable.ic_bottom_sheet_dragging_icon)
                    findViewById<ImageView>(R.id.image_view_arrow).rotation = 180.0f
                    // Unless trendingShown is set, the sheet is immediately returned to collapsed.
                    // This is why hideNoResults and showWarning can hide and collapse in sequence
                    // while only hideBottomSheet keeps the sheet hidden.
                    if (!this@HomeActivity.trendingShown) {
                        MultiScrollBottomSheetBehaviour.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }
            }

            // The cast runs on every state change, not only on expanded. Each settle into expanded
            // is reported to analytics as a BottomSheetAvatars list view.
            val impl = homePresenter() as HomePresenterImpl
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                impl.analytics.trackItemListView("BottomSheetAvatars")
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    /**
     * onCreate attaches this to both sheet lists. On every intercepted touch it points the sheet's
     * nested-scroll child at the touched list, and it returns false so the list still handles the
     * gesture itself.
     */
    val touchListener: RecyclerView.OnItemTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Hand the touched list to the bottom sheet so it scrolls with it
            val trendingBottomSheet = findViewById<View>(R.id.bottom_sheet_home) as CardView
            setScrollTarget(this@HomeActivity, trendingBottomSheet, rv)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    /**
     * Hides the refresh label that refreshList shows.
     */
    override fun hideProgress() {
        findViewById<TextView>(R.id.refresh).visibility = View.GONE
    }

    /**
     * Shows a short toast with the post report error message.
     */
    override fun showProgress() {
        Toast.makeText(this, ErrorCode.POST_REPORT_ERROR.messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Switches the toolbar notifications icon to its unread variant; onResume calls this when
     * pref_8 is true. It does nothing until onCreateOptionsMenu has stored the menu, and it throws
     * if that menu lacks the notifications item.
     */
    override fun showEmptyState() {
        if (menu != null) {
            menu!!.findItem(R.id.notifications)!!.icon = resources.getDrawable(R.drawable.notifications_unread_icon_2)
        }
    }

    /**
     * Picks the navigation icon from drawerIconEnabled and tags it with the drawer tag string.
     * showBackNavigation swaps both to the back arrow and the back tag.
     */
    override fun hideEmptyState() {
        if (drawerIconEnabled) {
            findViewById<ImageView>(R.id.image_view_navigation).setImageResource(R.drawable.navigation_drawer_icon)
        } else {
            findViewById<ImageView>(R.id.image_view_navigation).setImageResource(R.drawable.ic_navigation_icon_unread_badge)
        }
        findViewById<ImageView>(R.id.image_view_navigation).tag = getString(R.string.tag_nav_drawer)
    }

    /**
     * Opens story customisation for the active tab, with null as the first argument.
     */
    override fun resetSearch() {
        CustomiseStoryActivity.start(this, null, getActiveTab())
    }

    /**
     * Read from the marker manager on every access; nothing is cached here.
     */
    override val lannoBex: List<CynoDex>
        get() = markerManager.getLannoBex()

    /**
     * Shows the refresh label; hideProgress hides it again.
     */
    override fun refreshList() {
        findViewById<TextView>(R.id.refresh).visibility = View.VISIBLE
    }

    /**
     * Dismisses the indefinite error snackbar from showErrorAction, if one was shown.
     */
    override fun showMap() {
        snackbar?.dismiss()
    }

    /**
     * Closes the marker info window.
     */
    override fun hideMap() {
        markerManager.hideInfoWindow()
    }

    /**
     * Restores the plain notifications icon, the counterpart onResume picks when pref_8 is false.
     * Like showEmptyState, it does nothing before the menu exists.
     */
    override fun showFilters() {
        if (menu != null) {
            menu!!.findItem(R.id.notifications)!!.icon = resources.getDrawable(R.drawable.ic_menu_notification)
        }
    }

    /**
     * True once onMapReady has stored the map. onActivityResult and onNewIntent use it to decide
     * whether to apply a location or tab now, or leave it for onMapReady.
     */
    override val isSearchActive: Boolean
        get() = googleMap != null

    /**
     * Closes the marker info window.
     */
    override fun scrollToTop() {
        markerManager.hideInfoWindow()
    }

    /**
     * Reads the tab extra of the current intent, which onNewIntent overwrites with each new
     * intent. It returns null when the extra is absent; otherwise the string goes to Tab.fromValue
     * unchanged.
     */
    override fun getCurrentTab(): Tab? {
        val tab: String = intent.getStringExtra("tab") ?: return null
        return Tab.fromValue(tab)
    }

    /**
     * Starts the cause creation screen.
     */
    override fun showWall() {
        CreateCauseActivity.start(this)
    }

    /**
     * Opens TelriLiaActivity on the cause tab; the drawer's cause avatar row calls this.
     */
    override fun hideKeyboard() {
        TelriLiaActivity.launch(this, Tab.CAUSE)
    }

    /**
     * Opens search with the bar's current hint and text and the active tab under request code 400.
     * The result comes back to onActivityResult, which tracks the search.
     */
    override fun reloadData() {
        SearchActivity.start(this, findViewById<EditText>(R.id.edit_text_search_bar).hint.toString(), findViewById<EditText>(R.id.edit_text_search_bar).editableText.toString(), getActiveTab(), 400)
    }

    /**
     * Starts event creation with no event and 0 as its last argument.
     */
    override fun showTabs() {
        CreateEventActivity.start(this, null, 0)
    }

    /**
     * Passes straight to the presenter's requestLocationPermission.
     */
    override fun onLocationAccessAllowed() {
        (presenter as HomePresenterImpl).requestLocationPermission()
    }

    /**
     * Logs the marker and removes it from the map if set. The field keeps the removed marker.
     */
    override fun onInfoWindowDismissed() {
        Logger.log("RemoveEO $eventMarker", Log.ERROR)
        if (eventMarker != null) {
            eventMarker!!.remove()
        }
    }

    /**
     * Wraps the category extra of the current intent in a new Category, and returns null when the
     * extra is absent.
     */
    override val selectedCategory: Category?
        get() {
            val category: String = intent.getStringExtra("category") ?: return null
            return Category(category)
        }

    /**
     * The card's extra must be an Event, or the cast throws ClassCastException. The event, the
     * user location and the distance travel as a sticky EventBus event, which EventBus keeps after
     * posting so that MapLayoutActivity can pick it up once it starts.
     */
    override fun showCardDistance(cynoDex: CynoDex, myCurrentLocation: Location, distance: Double) {
        val eventCard = cynoDex.extra as Event
        val launchMapLayoutEvent = LaunchMapLayoutEvent(eventCard, myCurrentLocation, distance)
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(launchMapLayoutEvent)
        startActivity(Intent(this, MapLayoutActivity::class.java))
    }

    /**
     * A tap on the map collapses the sheet (hideNoResults) and closes the info window
     * (scrollToTop), both through the presenter's view.
     */
    override fun onMapClick(latLng: LatLng) {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        val mode = Location.LocationMode.LOCATION_MODE_STATIC
        val impl = presenter as HomePresenterImpl
        impl.view.hideNoResults()
        impl.view.scrollToTop()
    }

    override fun showPost(post: Post, position: Int) {
    }

    /**
     * Hides the keyboard before finish, so it does not stay up over the next screen.
     */
    override fun close() {
        hideSoftKeyboard()
        finish()
    }

    /**
     * Animates to the location at zoom 13 over 500 ms. The map must be ready and both coordinates
     * set, otherwise !! throws. The move then arrives at onCameraMoveStarted and onCameraIdle like
     * any other camera move.
     */
    override fun showLocationDetails(location: Location) {
        val latLng = CameraUpdateFactory.newLatLng(LatLng(location.latitude!!, location.longitude!!))
        googleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude!!, location.longitude!!), 13f), 500, null)
    }

    /**
     * Passes the current location to LocationSearchActivity as a sticky event, then waits for its
     * result under request code 201.
     */
    override fun onLocationSelected(currentLocation: Location) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(LocationSearchActivity.LocationSearchActivityLaunchEvent(currentLocation))
        startActivityForResult(Intent(this, LocationSearchActivity::class.java), 201)
    }

    /**
     * Signs out of Facebook, the Google sign-in client and Applozic chat.
     */
    override fun logout() {
        FacebookLogin()
        com.facebook.login.LoginManager.getInstance().logOut()
        val signInHelper = SignInHelper()
        signInHelper.createSignInClient(this).signOut()
        val chatManager = ChatManager.getInstance(this)
        Applozic.logoutUser(chatManager.context, ChatLogoutHandler(chatManager))
        // cancelAll clears every notification this app has posted.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * trendingShown is set first, so that when the hide reaches bottomSheetCallback the sheet is
     * not collapsed again. The card is made visible before the hide is requested.
     */
    override fun hideBottomSheet() {
        trendingShown = true
        findViewById<CardView>(R.id.bottom_sheet_home).visibility = View.VISIBLE
        trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)

    }


    /**
     * Asks for read-storage permission; ReadStoragePermissionCallback decides what happens once
     * the user answers.
     */
    override fun onAddStoryClick() {
        Logger.log("onAddStoryClick", Log.ERROR)
        val impl = presenter as HomePresenterImpl
        impl.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, ReadStoragePermissionCallback(impl))
    }

    override fun onStoryModeChanged(mode: String) {
        presenter
    }

    /**
     * Hides the keyboard through the search bar's window token, with no flags.
     */
    fun hideSoftKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(findViewById<EditText>(R.id.edit_text_search_bar).windowToken, 0)
    }

    /**
     * Closes the info window and passes the card, the user location and the camera radius in
     * metres (as measured by onCameraIdle) to showCardDistance. It throws if myCurrentLocation is
     * still null.
     */
    override fun onCynoDexSecondaryAction(cynoDex: CynoDex) {
        markerManager.hideInfoWindow()
        val impl = presenter as HomePresenterImpl
        val cameraState = impl.locationState
        impl.view.showCardDistance(cynoDex, cameraState.myCurrentLocation!!, cameraState.currentCameraRadius)
    }

    /**
     * Clears the stories held by the wall adapter.
     */
    override fun hideCards() {
        storyWallAdapter.resetStories()
    }

    /**
     * With showPolicy set, the policy dialog comes first, and the text post screen opens only on
     * accept, which also stores true under pref_21. Without it the screen opens at once.
     */
    override fun openTextPost(showPolicy: Boolean) {
        if (showPolicy) {
            PostPolicyDialogFragment.show(supportFragmentManager, object: PostPolicyDialogFragment.PolicyListener {
                override fun onAccept() {
                    TextPostActivity.start(this@HomeActivity, null, Tab.WALL)
                    (homePresenter() as HomePresenterImpl).preferenceHelper.putBoolean("pref_21", true)
                }
            })
        } else {
            TextPostActivity.start(this@HomeActivity, null, Tab.WALL)
        }
    }

    /**
     * Opens the notifications screen; the toolbar's notifications item reaches this through
     * onOptionsItemSelected.
     */
    override fun clearFilters() {
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    /**
     * Writes the number into the drawer header's cause count label. setPage, setLimit and
     * setEventsCount do the same for the business, people and events labels.
     */
    override fun scrollToPosition(position: Int) {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_view_causes_avatars).setText(position.toString())
    }

    /**
     * Maps the tab bar's selected index to a Tab. Many handlers branch on this result, so it must
     * agree with the Tab positions.
     */
    override fun getActiveTab(): Tab {
        return Tab.fromPosition(customTabLayout.getSelectedTabPosition())
    }

    /**
     * Hands the card to the chat notifier.
     */
    override fun onMessageClick(cynoDex: CynoDex) {
        chatInterface.notifyCynoDex(cynoDex)
    }

    /**
     * Shows a short toast with the post report success message.
     */
    override fun showSuccess() {
        Toast.makeText(this, SuccessCode.POST_REPORT_SUCCESS.messageResId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens the chat screen; the chat toolbar item reaches this through onOptionsItemSelected.
     */
    override fun showLocation() {
        startActivity(Intent(this, ChatActivity::class.java))
    }

    /**
     * Collapses the sheet before showing the card's info window.
     */
    override fun markCard(cynoDex: CynoDex) {
        hideNoResults()
        markerManager.showCynoDexInfo(cynoDex)
    }

    /**
     * Opens story customisation for the active tab; openStoryEditor does the same.
     */
    override fun openCustomiseStory() {
        CustomiseStoryActivity.start(this, null, getActiveTab())
    }

    /**
     * Brings the sheet to collapsed at the short peek height. The target is 80 dp in pixels, for
     * example 220 px at density 2.75.
     */
    override fun hideNoResults() {
        val collapsedPeekHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, collapsedPeekHeight, resources.displayMetrics).toInt()
        // If the peek differs, for example 715 px left from the 260 dp peek at that density, the
        // sheet is hidden, the peek lowered, and the sheet collapsed. Otherwise it is only
        // collapsed. The hide passes through bottomSheetCallback, which collapses again unless
        // trendingShown is set.
        if (trendingBottomSheetBehavior.peekHeight != collapsedPeekHeightPx) {
            trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            setTrendingPeekHeight(collapsedPeekHeight)
            trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else {
            trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Opens TelriLiaActivity on the people tab; the drawer's people row calls this.
     */
    override fun showPeopleAvatars() {
        TelriLiaActivity.launch(this, Tab.PEOPLE)
    }

    /**
     * Wraps the single post in a one-post group and opens the story viewer with a 7000 ms interval
     * and the last argument false. onComment does the same with true.
     */
    override fun openPost(post: Post) {
        val group = PostSearchResult.PostGroup("", "")
        group.posts = mutableListOf(post)
        StoriesViewActivity.startWithGroup(this, "", group, 7000L, false)
    }

    /**
     * Opens TelriLiaActivity on the events tab; the drawer's events row calls this.
     */
    override fun showEventAvatars() {
        TelriLiaActivity.launch(this, Tab.EVENT)
    }

    /**
     * Routes results by request code: 101 comes from FilterActivity via applyFilter, 201 from
     * LocationSearchActivity, and 400 from SearchActivity. Any other code, such as onboarding's
     * 100, goes to the presenter's activityResultHandler when it is set, with only the codes and
     * no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val impl = presenter as HomePresenterImpl
                    // An OK result must carry the FILTER extra. A null intent throws at !!, and
                    // the filter is applied to the markers right away.
                    val filter: Filter = data!!.getParcelableExtra<Filter>("FILTER")
                    impl.filter = filter
                    impl.applyCynoDexFilter()
                }
            }
            201 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Missing coordinates default to 0.0.
                    val searchText = data!!.getStringExtra("SearchText")
                    val latitude = data.getDoubleExtra("SearchLatitude", 0.0)
                    val longitude = data.getDoubleExtra("SearchLongitude", 0.0)
                    val address = Address()
                    address.formattedAddress = searchText
                    address.latitude = latitude
                    address.longitude = longitude
                    val impl = presenter as HomePresenterImpl
                    // With the map ready, the address becomes the user location, the markers are
                    // cleared, and the presenter reloads around it now. Otherwise the address is
                    // left in impl.address for onMapReady to apply once.
                    if (impl.view.isSearchActive) {
                        impl.locationState.myCurrentLocation = address
                        impl.view.refreshView()
                        impl.updateLocation(impl.locationState.myCurrentLocation!!)
                    } else {
                        impl.address = address
                    }
                }
            }
            400 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // SearchText is required, since it is unwrapped with !!, while SearchType may
                    // be null.
                    val searchText = data?.getStringExtra("SearchText")
                    val searchType = data?.getStringExtra("SearchType")
                    presenter.trackSearch(searchText!!, searchType)
                }
            }
            else -> {
                // Unhandled codes, and non-OK results for other codes, reach nothing here.
                val impl = presenter as HomePresenterImpl
                impl.activityResultHandler?.onActivityResult(requestCode, resultCode)
            }
        }
    }

    /**
     * Back closes one layer per press, in this order: the drawer, an expanded sheet, then each of
     * the three floating menus. Only when none of these is open does the presenter handle back.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (trendingBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        } else if (floatingActionMenu.isOpened) {
            floatingActionMenu.close(true)
        } else if (storyPostFloatingActionMenu.isOpened) {
            storyPostFloatingActionMenu.close(true)
        } else if (menuActions.isOpened) {
            menuActions.close(true)
        } else {
            presenter.navigateBack()
        }
    }

    /**
     * Order matters here. ButterKnife.bind must precede any use of the bound tab layout and menus.
     * markerManager is created before the map can arrive, since getMapAsync reports later through
     * onMapReady. attachView runs last, once every view and adapter exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The map fades to transparent at start; updateTab fades it back in on the map tabs.
        findViewById<MapView>(R.id.map).animate().alpha(0f)
        val params = findViewById<Toolbar>(R.id.toolbar).layoutParams as AppBarLayout.LayoutParams
        // These are the wall defaults, matching updateTab's wall branch: the toolbar scrolls away
        // with the content and returns on any reverse scroll.
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        findViewById<Toolbar>(R.id.toolbar).layoutParams = params
        findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.GONE
        findViewById<View>(R.id.view_my_wall).visibility = View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE

        findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(this)
        findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_posts)

        customTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected), resources.getColor(R.color.colorPrimary))
        customTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))

        // The wall tab is selected before the listener below is added, so this first selection is
        // not reported to it.
        val tab = customTabLayout.getTabAt(Tab.WALL.position)
        tab!!.select()

        val onTabSelectedListener = CategoryTabSelectedListener(this)

        // Add the categories tab selected listener to the tab layout if it hasn't already been added
        if (!customTabLayout.onTabSelectedListeners.contains(onTabSelectedListener)) {
            customTabLayout.onTabSelectedListeners.add(onTabSelectedListener)
        }

        // MapView needs its onCreate forwarded before getMapAsync. A null bundle is passed, so the
        // map itself restores nothing, and the camera state comes back through
        // onRestoreInstanceState instead.
        findViewById<MapView>(R.id.map).onCreate(null)
        findViewById<MapView>(R.id.map).getMapAsync(this)

        // The callback is set before anything changes the sheet state, so every later state change
        // updates the controls.
        val trendingBottomSheet = findViewById<View>(R.id.bottom_sheet_home) as CardView
        val behaviour = MultiScrollBottomSheetBehaviour.from(trendingBottomSheet)
        trendingBottomSheetBehavior = behaviour
        trendingBottomSheetBehavior.setCallback(bottomSheetCallback)

        // The sheet starts invisible; hideBottomSheet and showWarning make it visible.
        trendingBottomSheet.visibility = View.INVISIBLE

        // An empty categories adapter is installed now, and showCategories replaces it when
        // categories arrive.
        findViewById<RecyclerView>(R.id.recycler_view_categories).adapter = TrendingCategoriesAdapter(this, this)
        findViewById<RecyclerView>(R.id.recycler_view_categories).layoutManager?.isAutoMeasureEnabled = true

        // Both sheet lists report touches, so the sheet scrolls with whichever list the finger is
        // on.
        findViewById<RecyclerView>(R.id.recycler_view_categories).addOnItemTouchListener(touchListener)
        findViewById<RecyclerView>(R.id.recycler_view_avatars).addOnItemTouchListener(touchListener)

        // A tap on the search bar goes to SearchBarClickListener.
        findViewById<EditText>(R.id.edit_text_search_bar).setOnClickListener(SearchBarClickListener(this))

        // A null tint list keeps the drawer icons in their own colours.
        findViewById<NavigationView>(R.id.nav_view).setItemIconTintList(null)
        val headerView = findViewById<NavigationView>(R.id.nav_view).inflateHeaderView(R.layout.nav_header_home)
        val button = headerView.findViewById<View>(R.id.button_my_profile_button) as TextView
        val linearLayout = headerView.findViewById<View>(R.id.layout_cause_avatar) as RelativeLayout
        val linearLayout1 = headerView.findViewById<View>(R.id.layout_event_avatar) as RelativeLayout
        val linearLayout2 = headerView.findViewById<View>(R.id.layout_people_avatar) as RelativeLayout
        val linearLayout3 = headerView.findViewById<View>(R.id.layout_business_avatar) as RelativeLayout
        val profileImage = headerView.findViewById<View>(R.id.image_view_navigation_drawer_user_pic) as CircleImageView
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // Drawer header rows: the name button and the picture open the profile, and the four
        // avatar rows open TelriLiaActivity for people, business, events and causes (the last
        // through hideKeyboard).
        button.setOnClickListener { showDetails() }
        profileImage.setOnClickListener { showDetails() }
        linearLayout2.setOnClickListener { showPeopleAvatars() }
        linearLayout3.setOnClickListener { showBusinessAvatars() }
        linearLayout1.setOnClickListener { showEventAvatars() }
        linearLayout.setOnClickListener { hideKeyboard() }

        // The story header layout is replaced by the horizontal story list, whose size stays fixed
        // while its contents change.
        findViewById<LinearLayout>(R.id.layout_home_stories).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView_story).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView_story).setHasFixedSize(true)

        // The story adapter is built for the tab selected above, which is the wall.
        val activeTab = getActiveTab()
        storiesAdapter = StoriesAdapter(this@HomeActivity, activeTab, mediaPlayerFactory, this)
        findViewById<RecyclerView>(R.id.recyclerView_story).adapter = storiesAdapter

        // The wall adapter starts with no posts and the mode none; showWallPosts fills it.
        storyWallAdapter = StoryWallAdapter(this@HomeActivity, mediaPlayerFactory, this, this, emptyList(), metricsManager, "none")
        findViewById<RecyclerView>(R.id.recycler_view_story_wall).adapter = storyWallAdapter

        // Pull-to-refresh on the wall goes to WallRefreshListener.
        findViewById<SwipeRefreshLayout>(R.id.refresh_wall).setOnRefreshListener(WallRefreshListener(this))
        // The grid and row adapters are built now but attached only in showGroupedCards, which
        // picks one by category count.
        itemsAdapter = ItemsAdapter(this, mediaManager, metricsManager, this, 0)
        itemsRowAdapter = CardsAdapter(this, mediaManager, metricsManager, this)

        findViewById<RecyclerView>(R.id.recycler_view_story_wall).addOnScrollListener(StoryWallScrollListener(this))
        findViewById<RecyclerView>(R.id.recyclerView_story).addOnScrollListener(StoriesScrollListener(this))

        markerManager = CynoDexMarkerManager(this, supportFragmentManager, findViewById<View>(R.id.mapViewContainer), savedInstanceState, 75, this)

        // Cause observation and the joined-event schedule start on every creation of this
        // activity.
        locationSyncServiceManager.observeCauses()
        JoinedEventScheduler.start(applicationContext)
        // Each of the three menus closes the other two when it opens, so at most one is open at a
        // time. Each also closes on a touch outside it.
        floatingActionMenu.setIconAnimated(false)
        floatingActionMenu.setClosedOnTouchOutside(true)
        floatingActionMenu.setOnMenuToggleListener { opened ->
            if (opened) {
                menuActions.close(true)
                storyPostFloatingActionMenu.close(true)
            }
        }

        menuActions.setIconAnimated(false)
        menuActions.setClosedOnTouchOutside(true)
        menuActions.setOnMenuToggleListener { opened ->
            if (opened) {
                floatingActionMenu.close(true)
                storyPostFloatingActionMenu.close(true)
            }
        }

        storyPostFloatingActionMenu.setIconAnimated(false)
        storyPostFloatingActionMenu.setClosedOnTouchOutside(true)
        storyPostFloatingActionMenu.setOnMenuToggleListener { opened ->
            if (opened) {
                floatingActionMenu.close(true)
                menuActions.close(true)
            }
        }
        // The presenter gets the view only after every adapter and listener above exists.
        presenter.attachView(this)
    }

    /**
     * Keeps the menu for the notification icon updates. It then observes type 0 notifications with
     * FeedObserver, bound to the presenter's lifecycleOwner. The menu is shown by returning true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.home, menu)
        val impl = presenter as HomePresenterImpl
        impl.notificationManager.getNotificationsByType(0).observe(impl.lifecycleOwner, FeedObserver(impl))
        return true
    }

    /**
     * The MapView needs each activity lifecycle call forwarded. Pause, stop and destroy reach it
     * before super, while start and resume reach it after super.
     */
    override fun onDestroy() {
        findViewById<MapView>(R.id.map).onDestroy()
        super.onDestroy()
    }

    /**
     * Only the IME search action is handled: the keyboard closes and the text is tracked as a
     * category search. updateTab attaches this listener on the wall and removes it on the map
     * tabs.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftKeyboard()
            val text = v.editableText.toString()
            Logger.log("Text is $text", Log.ERROR)
            presenter.trackSearch(text, "category")
            return true
        }
        // Return true if you consumed the action, false if not
        return false
    }

    /**
     * Styles the map, wires the camera and click listeners, and gives the map to the marker
     * manager. It then decides what to load.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        val success = googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_6))

        if (!success) {
            Logger.log("Style parsing failed.", Log.ERROR)
        }
        // The marker manager receives the map before the camera listeners are set, so it is ready
        // when the first idle event arrives.
        markerManager.setMap(this.googleMap!!)
        this.googleMap!!.setOnCameraIdleListener(this)
        this.googleMap!!.setOnCameraMoveStartedListener(this)
        this.googleMap!!.setOnMapClickListener(this)
        this.googleMap!!.setOnMapLongClickListener(this)
        val impl = presenter as HomePresenterImpl
        val cameraState = impl.locationState
        val myCurrentLocation = cameraState.myCurrentLocation
        // Both the user location and a camera centre must be known, for example after
        // onRestoreInstanceState. If either is missing, location permission is requested instead.
        if (myCurrentLocation != null && cameraState.currentCameraCentreLocation != null) {
            // With a pending searchInfo, the saved location is reloaded, and searchInfo stays set
            // for onCameraIdle to run and clear.
            if (impl.searchInfo != null) impl.updateLocation(myCurrentLocation) else {
                // An address left by the 201 result replaces the user location once and is then
                // cleared, so a later onMapReady does not apply it again.
                val address = impl.address
                if (address != null) {
                    cameraState.myCurrentLocation = address
                    impl.view.refreshView()
                    impl.updateLocation(impl.locationState.myCurrentLocation!!)
                    impl.address = null
                } else
                    impl.updateLocation(myCurrentLocation)
            }
        } else
            impl.requestLocationPermission()
    }

    /**
     * The drawer closes after any item, including unknown ones, and every item is reported as
     * handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {

            R.id.bookmarks -> {
                startActivity(Intent(this, BookmarkActivity::class.java))
            }

            R.id.invite_friends -> {
                analytics.trackShare("invite", "", "")
                shareText(this, getString(R.string.invite_message) + " " + getString(R.string.iamhere_app_url))
            }
            // Onboarding starts with this activity's intent data and the flag asking it to go on
            // to user creation. Its result, under code 100, falls through to the presenter's
            // activityResultHandler.
            R.id.view_onboarding -> {
                val intent = intent
                val dataStr = intent.data
                val onBoardingIntent = Intent()
                onBoardingIntent.setClass(this, NewOnBoardingActivity::class.java)
                onBoardingIntent.putExtra("launchUserCreationOnSuccess", true)
                onBoardingIntent.data = dataStr
                startActivityForResult(onBoardingIntent, 100)
            }

            R.id.update_app -> {
                AppUpdater.open(this, null)
            }

            R.id.about -> {
                val intent = Intent()
                intent.setClass(this, AboutActivity::class.java)
                startActivity(intent)
            }

            // Logout goes through the profile manager with the user_initiated reason;
            // LogoutCallback handles the outcome.
            R.id.logout -> {
                val impl = presenter as HomePresenterImpl
                impl.profileManager.logout("user_initiated", LogoutCallback(impl))
            }
        }
        // The drawer is closed even for items that open nothing.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Copies the new intent's category and tab into getIntent(), so selectedCategory and
     * getCurrentTab read the new values; an absent extra is written as null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Overwriting both extras means an intent with only one of them also clears the other.
            getIntent().putExtra("category", intent.getStringExtra("category"))
            getIntent().putExtra("tab", intent.getStringExtra("tab"))
            val presenter = presenter as HomePresenterImpl
            presenter.forceRefresh = true
            val category = presenter.view.selectedCategory
            val tab = presenter.view.getCurrentTab()
            // A search runs only when both a category and a tab are present. The tab is selected
            // first only once the map is ready.
            if (category != null && tab != null) {
                if (presenter.view.isSearchActive) {
                    presenter.selectTab(tab)
                }
                presenter.applySearch(category.name, "category")
            }
        }
    }

    /**
     * The chat item opens ChatActivity and the notifications item opens NotificationsActivity,
     * both through the presenter's view. Other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.chat -> {
                val presenter = presenter as HomePresenterImpl
                presenter.view.showLocation()
                true
            }
            R.id.notifications -> {
                val presenter = presenter as HomePresenterImpl
                presenter.view.clearFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        findViewById<MapView>(R.id.map).onPause()
        super.onPause()
    }

    /**
     * Restores what onSaveInstanceState wrote into the presenter's locationState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val bundleReader = BundleReader(savedInstanceState)
        val presenter = presenter as HomePresenterImpl
        val cameraState = presenter.locationState
        // The radius key must be present, since it is unwrapped with !!. The two locations may
        // come back null.
        cameraState.currentCameraRadius = bundleReader.getDouble("currentCameraLongRadius")!!
        presenter.locationState.currentCameraCentreLocation = bundleReader.getLocation("currentCameraCentreLocation")
        presenter.locationState.myCurrentLocation = bundleReader.getLocation("myCurrentLocation")
    }

    /**
     * The map resumes after super.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map).onResume()

        val presenter = presenter as HomePresenterImpl
        // pref_8 picks the notifications icon on every resume. Before the options menu exists,
        // both calls do nothing.
        val hasNewUnReadNotifications = presenter.preferenceHelper.getBoolean("pref_8", false)
        if (hasNewUnReadNotifications) {
            presenter.view.showEmptyState()
        } else {
            presenter.view.showFilters()
        }
    }

    /**
     * Saves the camera state held in the presenter so that onRestoreInstanceState can put it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundleWriter = BundleWriter(outState)
        val presenter = presenter as HomePresenterImpl
        val distanceRadius = presenter.locationState.currentCameraRadius
        // The radius is written every time, while each location is written only when set. That
        // matches the restore, where only the radius is required.
        bundleWriter.putSerializable("currentCameraLongRadius", distanceRadius)
        val currentCameraLocation = presenter.locationState.currentCameraCentreLocation
        if (currentCameraLocation != null) {
            bundleWriter.putLocation("currentCameraCentreLocation", currentCameraLocation)
        }
        val myCurrentLocation = presenter.locationState.myCurrentLocation
        if (myCurrentLocation != null) {
            bundleWriter.putLocation("myCurrentLocation", myCurrentLocation)
        }
    }

    /**
     * The map starts after super.
     */
    override fun onStart() {
        super.onStart()
        findViewById<MapView>(R.id.map).onStart()
    }

    /**
     * The map stops before super.
     */
    override fun onStop() {
        findViewById<MapView>(R.id.map).onStop()
        super.onStop()
    }

    /**
     * Writes the number into the drawer header's business count label.
     */
    override fun setPage(page: Int) {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_view_business_avatars).setText(page.toString())
    }

    /**
     * Reports the tap, then asks for fine location permission; MyMarkerPermissionCallback
     * continues once the user answers. The sheet collapses straight away.
     */
    override fun onMyLocationClicked() {
        val presenter = presenter as HomePresenterImpl
        presenter.analytics
                .trackSelectContent("MyMarker", "", "")
        presenter.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, MyMarkerPermissionCallback(presenter))
        presenter.view.hideNoResults()
    }

    /**
     * Writes the number into the drawer header's people count label.
     */
    override fun setLimit(limit: Int) {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_view_people_avatars).setText(limit.toString())
    }

    /**
     * After each camera move, stores the visible centre and a radius in the presenter's
     * locationState. It may then rerun a search for the new area.
     */
    override fun onCameraIdle() {
        val position = googleMap!!.cameraPosition
        val location = Location(position.target.longitude, position.target.latitude)
        val region = googleMap!!.projection.visibleRegion

        // distanceBetween writes the distance in metres into element 0 of each array.
        val widthResults = FloatArray(1)
        val heightResults = FloatArray(1)

        val farRight = region.farRight
        val farLeft = region.farLeft
        val nearRight = region.nearRight
        val nearLeft = region.nearLeft

        // Horizontal distance across the middle of the visible region
        android.location.Location.distanceBetween(
                (farLeft.latitude + nearLeft.latitude) / 2.0, farLeft.longitude,
                (farRight.latitude + nearRight.latitude) / 2.0, farRight.longitude,
                widthResults
        )

        // Vertical distance across the middle of the visible region
        android.location.Location.distanceBetween(
                farRight.latitude, (farRight.longitude + farLeft.longitude) / 2.0,
                nearRight.latitude, (nearRight.longitude + nearLeft.longitude) / 2.0,
                heightResults
        )

        // Half of the smaller side, in meters
        val radius = ((if (widthResults[0] < heightResults[0]) widthResults[0] else heightResults[0]) / 2).toDouble()

        // For a view 4,000 m wide and 6,000 m tall, the radius is 4,000 / 2 = 2,000 m, a circle
        // that fits the narrower side.
        Logger.log("onCameraIdle...Loc " + location.latitude + " " + location.longitude + " Radius " + radius, Log.ERROR)
        val presenter = presenter as HomePresenterImpl
        val cameraState = presenter.locationState
        cameraState.currentCameraCentreLocation = location
        cameraState.currentCameraRadius = radius

        // A search runs only with a known user location and when the move was a gesture or one of
        // the update-marker and take-me-in API moves. Any other move only logs why nothing was
        // updated.
        if (cameraState.myCurrentLocation != null && (presenter.cameraMoveReason == HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_GESTURE
                        || presenter.cameraMoveApi == HomeContract.Presenter.CameraMoveApi.CAMERA_MOVE_API_UPDATE_MARKER
                        || presenter.cameraMoveApi == HomeContract.Presenter.CameraMoveApi.CAMERA_MOVE_API_TAKE_ME_IN)) {
            // A pending searchInfo selects its tab and starts its search once, and is then
            // cleared. Without one, the tab controller restores its last search.
            val searchInfo = presenter.searchInfo
            if (searchInfo != null) {
                presenter.selectTab(searchInfo.tab)
                val pendingSearch = presenter.searchInfo!!
                presenter.activatedTabController.startSearch(pendingSearch.searchText, pendingSearch.searchBy)
                presenter.searchInfo = null
            } else {
                presenter.activatedTabController.restoreLastSearch()
            }
        } else {
            Logger.log("Not update because: Location: ${presenter.locationState.myCurrentLocation} MoveReason: ${presenter.cameraMoveReason} MoveApi ${presenter.cameraMoveApi}", Log.ERROR)
        }
        // The API flag is reset after every idle, so a flag set before a camera move covers only
        // that one move.
        presenter.cameraMoveApi = HomeContract.Presenter.CameraMoveApi.CAMERA_MOVE_API_NONE
    }

    /**
     * Converts the map's move reason into the presenter's enum and stores it for onCameraIdle.
     */
    override fun onCameraMoveStarted(reason: Int) {
        Logger.log("CameraMove Reason " + reason, Log.ERROR)
        var cameraMoveReason: HomeContract.Presenter.CameraMoveReason? = null
        when (reason) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> cameraMoveReason = HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_GESTURE
            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> cameraMoveReason = HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_API_ANIMATION
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> cameraMoveReason = HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_DEVELOPER_ANIMATION
        }
        val presenter = presenter as HomePresenterImpl
        // A reason other than the three mapped above leaves the value null, and !! then throws
        // NullPointerException.
        val moveReason = cameraMoveReason!!
        if (moveReason == HomeContract.Presenter.CameraMoveReason.CAMERA_MOVE_REASON_GESTURE) {
            presenter.analytics.trackMapMoved()
        }
        // Only gesture moves go to analytics, but every move collapses the sheet.
        presenter.cameraMoveReason = moveReason
        presenter.view.hideNoResults()
    }

    override fun bindPost(post: Post) {
    }

    /**
     * Picks the creation screen from the active tab. People and business start avatar creation
     * with that same tab, while events and causes open their own creation screens. The wall opens
     * nothing.
     */
    override fun onCreateClick() {
        val tab = getActiveTab()
        when (tab) {
            Tab.PEOPLE, Tab.BUSINESS -> {
                CreateAvatarActivity.start(this, if (tab != Tab.PEOPLE) Tab.BUSINESS else Tab.PEOPLE, null)
            }
            Tab.EVENT -> {
                CreateEventActivity.start(this, null, 0)
            }
            Tab.CAUSE -> {
                CreateCauseActivity.start(this)
            }
            else -> {}
        }
    }

    /**
     * Opens avatar details by card id with -1 as the index. The card id is required.
     */
    override fun showAvatarDetails(cynoDex: CynoDex) {
        AvatarDetailsActivity.launchById(this, cynoDex.cynoDexId!!, -1)
    }

    override fun openStoryEditor() {
        CustomiseStoryActivity.start(this, null, getActiveTab())
    }

    /**
     * Opens cause details by card id with -1 as the index.
     */
    override fun showCauseDetails(cynoDex: CynoDex) {
        CauseDetailsActivity.start(this, cynoDex.cynoDexId!!, -1)
    }

    /**
     * Opens TelriLiaActivity on the business tab; the drawer's business row calls this.
     */
    override fun showBusinessAvatars() {
        TelriLiaActivity.launch(this, Tab.BUSINESS)
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Opens details for a sheet item according to the active tab, passing its sortIndex on. People
     * and business items need both avatarId and cynoDexId, and the wall opens nothing.
     */
    override fun onBottomSheetItemClick(cynoDex: CynoDex) {
        when (getActiveTab()) {
            Tab.PEOPLE, Tab.BUSINESS -> {
                AvatarDetailsActivity.launch(this, cynoDex.avatarId!!, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            Tab.EVENT -> {
                EventDetailsActivity.start(this, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            Tab.CAUSE -> {
                CauseDetailsActivity.start(this, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            else -> {}
        }
    }

    /**
     * Returns the floating_action_menu binding that bottomSheetCallback hides and shows.
     */
    fun actionMenu(): FloatingActionMenu {
        return menuActions
    }

    /**
     * Opens event details by card id with -1 as the index.
     */
    override fun viewCard(cynoDex: CynoDex) {
        EventDetailsActivity.start(this@HomeActivity, cynoDex.cynoDexId!!, -1)
    }

    /**
     * Closes the drawer before opening the profile screen.
     */
    override fun showDetails() {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        startActivity(Intent(this, MyProfileActivity::class.java))
    }

    /**
     * Opens the drawer.
     */
    override fun hideDetails() {
        findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
    }

    /**
     * Returns the injected presenter; callers cast it to HomePresenterImpl.
     */
    fun homePresenter(): HomeContract.Presenter {
        return presenter
    }

    /**
     * Shows the sheet at the tall 260 dp peek. trendingShown is cleared, the sheet is hidden, its
     * peek raised, and then it is collapsed. lastSheetState is overwritten, which changes the next
     * drag's peek choice and collapse arrow.
     */
    override fun showWarning() {
        lastSheetState = 3
        trendingShown = false

        trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        setTrendingPeekHeight(expandedPeekHeight)
        trendingBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        findViewById<CardView>(R.id.bottom_sheet_home).visibility = View.VISIBLE
    }

    /**
     * Swaps the navigation icon to a back arrow and tags it with the back tag string, which
     * hideEmptyState undoes.
     */
    override fun showBackNavigation() {
        findViewById<ImageView>(R.id.image_view_navigation).setImageResource(R.drawable.ic_back_arrow)
        findViewById<ImageView>(R.id.image_view_navigation).tag = (getString(R.string.tag_back))
    }

    /**
     * Opens the report dialog with code 1; onTextSubmitted acts only on that code.
     */
    override fun onPostReport(post: Post) {
        val reportDialog = TextInputDialogFragment.newInstance(getString(R.string.report_post), getString(R.string.report_avatar_hint) + "  this post", 1)
        reportDialog.show(supportFragmentManager, "report_dialog")
    }

    /**
     * The adapter's categories must already be set. Only rows within that list are rebound, with the
     * given categories' counts in their badges (null: their own counts).
     */
    override fun setSubcategories(categories: List<Category>?) {
        val recycler = findViewById<RecyclerView>(R.id.recycler_view_categories)
        val adapter = recycler.adapter as TrendingCategoriesAdapter
        adapter.highlightedCategories = categories
        adapter.notifyItemRangeChanged(0, adapter.categories!!.size)
    }

    /**
     * Closes the story post menu, animated.
     */
    override fun showSpinner() {
        storyPostFloatingActionMenu.close(true)
    }

    /**
     * Shares the post's share URL as plain text.
     */
    override fun onShare(post: Post) {
        val url = ShareLinks.postShareUrl(this@HomeActivity, post, null, false)
        shareText(this, url)
    }

    /**
     * Reports the card tap to the presenter.
     */
    override fun onCardSelected(cynoDex: CynoDex) {
        presenter.trackMarkerTap(cynoDex)
    }

    /**
     * Rebinds the wall's first row.
     */
    override fun showCount(count: Int) {
        storyWallAdapter.notifyItemChanged(0)
    }

    /**
     * Stores the post id in the presenter's lastSearch before the report dialog opens, so that
     * onTextSubmitted knows which post to report.
     */
    override fun onPostMenuClick(post: Post) {
        val impl = presenter as HomePresenterImpl
        impl.lastSearch = post.id
        impl.view.onPostReport(post)
    }

    /**
     * Writes the number into the drawer header's events count label.
     */
    override fun setEventsCount(count: Int) {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_view_events_avatars).setText(count.toString())
    }

    /**
     * Switches the navigation icon to its badge variant and shows the update item in the drawer.
     */
    override fun clearAll() {
        drawerIconEnabled = false
        hideEmptyState()
        val item = findViewById<NavigationView>(R.id.nav_view).getMenu().findItem(R.id.update_app)
        item.setVisible(true)
    }

    /**
     * AvatarHelper decides which screen the avatar opens.
     */
    override fun openAvatar(avatar: Avatar) {
        AvatarHelper.openAvatar(this, avatar)
    }

    /**
     * Works like openTextPost, but opens story customisation on the wall tab instead of the text
     * post screen.
     */
    override fun openStoryPost(showPolicy: Boolean) {
        if (showPolicy) {
            PostPolicyDialogFragment.show(supportFragmentManager, object: PostPolicyDialogFragment.PolicyListener {
                override fun onAccept() {
                    CustomiseStoryActivity.start(this@HomeActivity, null, Tab.WALL)
                    (homePresenter() as HomePresenterImpl).preferenceHelper.putBoolean("pref_21", true)
                }
            })
        } else {
            CustomiseStoryActivity.start(this@HomeActivity, null, Tab.WALL)
        }
    }

    /**
     * Adds each category to Firebase App Indexing under its search share URL for the active tab.
     * An empty list sends nothing.
     */
    override fun setCategories(categories: List<Category>) {
        val tab = getActiveTab()
        val indexables = ArrayList<Indexable>()
        for (category in categories) {
            val builder = Indexable.Builder()
            builder.setName(category.name)
            val url = ShareLinks.searchShareUrl(this, category, tab)
            builder.setUrl(url)
            indexables.add(builder.build())
        }
        if (indexables.size > 0) {
            // The array is sized to the list, so toArray fills it in place. The success and
            // failure listeners are empty and scoped to this activity.
            val indexablesArr = arrayOfNulls<Indexable>(indexables.size)
            val indexableArray = indexables.toArray(indexablesArr)
            val task = FirebaseAppIndex.getInstance().update(*indexableArray)
            task.addOnSuccessListener(this) { }
            task.addOnFailureListener(this) { }
        }
    }

    /**
     * Opens the social login screen.
     */
    override fun showLogin() {
        SocialLoginActivity.start(this)
    }

    /**
     * The wall and the four map tabs are accepted (back from a map tab selects the wall); any other tab throws.
     */
    override fun selectTab(tab: Tab) {
        // Selecting a tab here is reported to the tab layout's listeners, including the
        // CategoryTabSelectedListener that onCreate adds.
        when (tab) {
            Tab.WALL -> customTabLayout.getTabAt(Tab.WALL.position)!!.select()
            Tab.PEOPLE -> customTabLayout.getTabAt(Tab.PEOPLE.position)!!.select()
            Tab.EVENT -> customTabLayout.getTabAt(Tab.EVENT.position)!!.select()
            Tab.BUSINESS -> customTabLayout.getTabAt(Tab.BUSINESS.position)!!.select()
            Tab.CAUSE -> customTabLayout.getTabAt(Tab.CAUSE.position)!!.select()
            else -> throw IllegalStateException("Invalid tab")
        }
    }

    /**
     * Hands the card to the chat notifier, as onMessageClick does.
     */
    override fun viewCardChat(cynoDex: CynoDex) {
        chatInterface.notifyCynoDex(cynoDex)
    }

    /**
     * Opens avatar details for the user and avatar with -1 as the index.
     */
    override fun showAvatar(userId: String, avatarId: String) {
        AvatarDetailsActivity.launch(this, userId, avatarId, -1)
    }

    /**
     * Opens the URL in WebActivity titled Donation; onCynoDexAction sends a cause's donation link
     * here.
     */
    override fun setHint(url: String) {
        WebActivity.start(this, "Donation", url)
    }

    /**
     * Shows an indefinite snackbar on the root layout and keeps it in snackbar so that showMap and
     * dismissDialog can close it.
     */
    override fun showErrorAction(error: ErrorCode, action: HomeView.ErrorAction) {
        val message = getString(error.messageResId)
        val buttonText: String = when (action) {
            HomeView.ErrorAction.ERROR_ACTION_OK -> getString(R.string.OK)
            HomeView.ErrorAction.ERROR_ACTION_RETRY -> getString(R.string.string_retry)
        }

        snackbar = Snackbar.make(findViewById<CoordinatorLayout>(R.id.home_root_layout), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(buttonText, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val impl = homePresenter() as HomePresenterImpl
                        // Only the retry action restores the tab controller's last search. OK just
                        // lets the snackbar close.
                        if (action == HomeView.ErrorAction.ERROR_ACTION_RETRY) {
                            impl.activatedTabController.restoreLastSearch()
                        }
                    }
                })

        snackbar?.show()
    }

    /**
     * Reports the category tap to the presenter.
     */
    override fun onCategoryClick(avatarCategory: Category) {
        homePresenter().trackCategoryTap(avatarCategory)
    }

    /**
     * Hands the post to the chat notifier.
     */
    override fun onChatClick(post: Post) {
        chatInterface.notifyPost(post)
    }

    /**
     * Opens the broadcast screen with the given cards.
     */
    override fun appendCards(lannoBex: List<CynoDex>) {
        BroadcastActivity.start(this, lannoBex)
    }

    /**
     * Shows the user's location through the marker manager.
     */
    override fun moveToLocation(location: Location) {
        markerManager.showMyLocation(location)

    }

    /**
     * Starts avatar creation for the given tab.
     */
    override fun onTabChanged(tab: Tab) {
        CreateAvatarActivity.start(this, tab, null)
    }

    override fun onPostAction(post: Post) {
    }

    /**
     * Sets the wall adapter's map flag and refreshes it; setMapEnabled routes here.
     */
    override fun setStoryMapVisible(visible: Boolean) {
        storyWallAdapter.mapVisible = visible
        storyWallAdapter.refresh()
    }

    /**
     * Same routing as onBottomSheetItemClick: details by active tab with sortIndex, and nothing on
     * the wall.
     */
    override fun onCynoDexAction(cynoDex: CynoDex) {
        when (getActiveTab()) {
            Tab.PEOPLE, Tab.BUSINESS -> {
                AvatarDetailsActivity.launch(this, cynoDex.avatarId!!, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            Tab.EVENT -> {
                EventDetailsActivity.start(this, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            Tab.CAUSE -> {
                CauseDetailsActivity.start(this, cynoDex.cynoDexId!!, cynoDex.sortIndex)
            }
            else -> {}
        }
    }

    /**
     * Requests the post's likes through the post manager, with the presenter's AvatarsObserver
     * receiving them. The post id is required.
     */
    override fun onLikesClick(post: Post, position: Int, entityAvatarId: Int) {
        val impl = presenter as HomePresenterImpl
        impl.postManager
                .getPostLikes(post.id!!, impl.AvatarsObserver())
    }

    /**
     * Selects the tab, then applies that tab's toolbar, search bar, button and colour settings.
     */
    override fun updateTab(tab: Tab) {
        val selectedTab = customTabLayout.getTabAt(tab.position)!!
        selectedTab.select()
        // The same toolbar params object is edited in every branch and assigned back, since a
        // change to the flags takes effect only after the params are set again.
        val params = findViewById<Toolbar>(R.id.toolbar).layoutParams as AppBarLayout.LayoutParams
        val wallTab = customTabLayout.getTabAt(Tab.WALL.position)!!
        // The wall icon is first reset to unselected and set back to selected only in the wall
        // branch, so leaving the wall dims it.
        wallTab.setIcon(resources.getDrawable(R.drawable.ic_wall_tab_unselected))
        when (tab) {
            // Wall: the toolbar scrolls away, the create button is hidden, and the search bar
            // takes keyboard searches with a visible cursor.
            Tab.WALL -> {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                findViewById<Toolbar>(R.id.toolbar).layoutParams = params
                findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.GONE
                findViewById<View>(R.id.view_my_wall).visibility = View.VISIBLE
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                selectedTab.setIcon(resources.getDrawable(R.drawable.ic_wall_tab_selected))
                findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(this)
                findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_posts)
                findViewById<EditText>(R.id.edit_text_search_bar).isCursorVisible = true
                findViewById<RelativeLayout>(R.id.layout_donation_filter).visibility = View.GONE
            }
            // Each map tab fades the map in over 250 ms and colours the indicator, tab text and
            // create button for that tab. It detaches the editor listener, hides the cursor and
            // pins the toolbar with scroll flags 0, and the presenter refreshes the button state.
            Tab.PEOPLE -> {
                findViewById<MapView>(R.id.map).animate().alpha(1.0f).setDuration(250)
                customTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.tab_people))
                customTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected), resources.getColor(R.color.tab_people))
                findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(null)
                findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_people)
                findViewById<EditText>(R.id.edit_text_search_bar).isCursorVisible = false
                findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.VISIBLE
                presenter.refreshFabState()
                findViewById<MaterialButton>(R.id.material_button_fab).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.fab_people))
                params.scrollFlags = 0
                findViewById<Toolbar>(R.id.toolbar).layoutParams = params
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_donation_filter).visibility = View.GONE
            }
            Tab.EVENT -> {
                findViewById<MapView>(R.id.map).animate().alpha(1.0f).setDuration(250)
                customTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.tab_events))
                customTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected), resources.getColor(R.color.tab_events))
                findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(null)
                findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_events)
                findViewById<EditText>(R.id.edit_text_search_bar).isCursorVisible = false
                findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.VISIBLE
                presenter.refreshFabState()
                findViewById<MaterialButton>(R.id.material_button_fab).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.fab_events))
                params.scrollFlags = 0
                findViewById<Toolbar>(R.id.toolbar).layoutParams = params
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_donation_filter).visibility = View.GONE
            }
            Tab.BUSINESS -> {
                findViewById<MapView>(R.id.map).animate().alpha(1.0f).setDuration(250)
                customTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.tab_business))
                customTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected), resources.getColor(R.color.tab_business))
                findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(null)
                findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_business)
                findViewById<EditText>(R.id.edit_text_search_bar).isCursorVisible = false
                findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.VISIBLE
                presenter.refreshFabState()
                findViewById<MaterialButton>(R.id.material_button_fab).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.fab_business))
                params.scrollFlags = 0
                findViewById<Toolbar>(R.id.toolbar).layoutParams = params
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_donation_filter).visibility = View.GONE
            }
            // Only the cause tab shows the donation filter; every other branch hides it.
            Tab.CAUSE -> {
                findViewById<MapView>(R.id.map).animate().alpha(1.0f).setDuration(250)
                customTabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.tab_causes))
                customTabLayout.setTabTextColors(resources.getColor(R.color.tab_unselected), resources.getColor(R.color.tab_causes))
                findViewById<EditText>(R.id.edit_text_search_bar).setOnEditorActionListener(null)
                findViewById<EditText>(R.id.edit_text_search_bar).hint = getString(R.string.search_causes)
                findViewById<EditText>(R.id.edit_text_search_bar).isCursorVisible = false
                findViewById<MaterialButton>(R.id.material_button_fab).visibility = View.VISIBLE
                presenter.refreshFabState()
                findViewById<MaterialButton>(R.id.material_button_fab).backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.fab_causes))
                params.scrollFlags = 0
                findViewById<Toolbar>(R.id.toolbar).layoutParams = params
                findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_donation_filter).visibility = View.VISIBLE
            }
            else -> {}
        }
        // Sets the story header text for each map tab; the wall keeps whatever text is there.
        val storiesHeader = findViewById<TextView>(R.id.text_view_stories_header)
        storiesHeader.text = when (tab) {
            Tab.PEOPLE -> getString(R.string.post_header_stories)
            Tab.EVENT -> getString(R.string.post_header_events)
            Tab.BUSINESS -> getString(R.string.post_header_promotions)
            Tab.CAUSE -> getString(R.string.post_header_stories)
            else -> findViewById<TextView>(R.id.text_view_stories_header).text
        }
    }

    /**
     * Clears all markers. Callers set the new user location, call this, and then have the
     * presenter update the location.
     */
    override fun refreshView() {
        markerManager.clearMarkers()
    }

    /**
     * Same as openPost, but with the last viewer argument true.
     */
    override fun onComment(post: Post) {
        val group = PostSearchResult.PostGroup("", "")
        group.posts = mutableListOf(post)
        StoriesViewActivity.startWithGroup(this, "", group, 7000L, true)
    }

    /**
     * A long press makes the pressed point the user location: markers are cleared and the
     * presenter reloads around it.
     */
    override fun onMapLongClick(latLng: LatLng) {
        val location = Location(latLng.longitude, latLng.latitude)
        val impl = presenter as HomePresenterImpl
        impl.locationState.myCurrentLocation = location
        impl.view.refreshView()
        impl.updateLocation(impl.locationState.myCurrentLocation!!)
    }

    /**
     * Opens the screen for a tapped card by its tab: avatar details for people and business, event
     * details for events, cause details for causes. The wall throws IllegalStateException.
     */
    override fun onCynoDexClick(cynoDex: CynoDex, tab: Tab) {
        val impl = presenter as HomePresenterImpl
        when (tab) {
            Tab.PEOPLE -> impl.view.showAvatarDetails(cynoDex)
            Tab.EVENT -> impl.view.viewCard(cynoDex)
            Tab.BUSINESS -> impl.view.showAvatarDetails(cynoDex)
            Tab.CAUSE -> impl.view.showCauseDetails(cynoDex)
            else -> throw IllegalStateException("Invalid tab")
        }
    }

    /**
     * Stores the user on the wall adapter and rebinds its first row.
     */
    override fun onUserSelected(user: User) {
        storyWallAdapter.currentUser = user
        storyWallAdapter.notifyItemChanged(0)
    }

    /**
     * A null text clears the search bar; hideTitle passes null.
     */
    override fun showTitle(text: String?) {
        findViewById<EditText>(R.id.edit_text_search_bar).setText(text)
    }

    /**
     * All markers are shown first, then the listed ones are hidden, so the list decides which
     * markers end up hidden.
     */
    override fun showCards(lannoBex: List<CynoDex>) {
        markerManager.showMarkers()
        markerManager.hideMarkers(lannoBex)
    }

    /**
     * An empty list changes nothing. Otherwise a fresh adapter takes the categories and their
     * colours, and the visible range is reported to the tab controller.
     */
    override fun showCategories(categories: List<Category>, categoryColorMap: Map<String, String>) {
        if (categories.size != 0) {
            // A new adapter replaces the old one, so rows from earlier categories are not reused.
            findViewById<RecyclerView>(R.id.recycler_view_categories).adapter = TrendingCategoriesAdapter(this, this)
            (findViewById<RecyclerView>(R.id.recycler_view_categories).adapter as TrendingCategoriesAdapter).setCategories(categories, categoryColorMap)
            val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_categories)
            // The listener removes itself on the first layout, so the visible categories are
            // reported once per call.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Report the categories visible after the first layout
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // For example, rows 0 to 3 on screen send the first four categories to the tab
                    // controller.
                    val llm = recyclerView.layoutManager as LinearLayoutManager
                    val firstItem = llm.findFirstVisibleItemPosition()
                    val lastItem = llm.findLastVisibleItemPosition()
                    if (firstItem >= 0 && lastItem >= firstItem) {
                        val impl = homePresenter() as HomePresenterImpl
                        impl.activatedTabController.setCategories(visibleCategories(this@HomeActivity, firstItem, lastItem))
                    }
                }
            })
            // The previous scroll listener is removed before a new one is made, so only one
            // reports each scroll stop.
            categoriesScrollListener?.let { findViewById<RecyclerView>(R.id.recycler_view_categories).removeOnScrollListener(it) }
            categoriesScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the idle state counts, so a fling reports once, when it stops, along
                    // with a BottomSheetCategories analytics view.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val llm = recyclerView.layoutManager as LinearLayoutManager
                        val firstItem = llm.findFirstVisibleItemPosition()
                        val lastItem = llm.findLastVisibleItemPosition()
                        if (firstItem >= 0 && lastItem >= firstItem) {
                            val impl = homePresenter() as HomePresenterImpl
                            val visible = visibleCategories(this@HomeActivity, firstItem, lastItem)
                            impl.analytics.trackItemListView("BottomSheetCategories")
                            impl.activatedTabController.setCategories(visible)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                }
            }
            findViewById<RecyclerView>(R.id.recycler_view_categories).addOnScrollListener(categoriesScrollListener!!)
            // The filters and new broadcast labels show only when there is exactly one category.
            if (categories.size > 1) {
                findViewById<TextView>(R.id.text_view_filters).visibility = View.GONE
                findViewById<TextView>(R.id.text_view_new_broadcast).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.text_view_filters).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_view_new_broadcast).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Writes the name into the drawer header.
     */
    override fun showUser(name: String) {
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<TextView>(R.id.text_view_user_name).setText(name)
    }

    /**
     * Marks the filters label as selected while refreshing.
     */
    override fun setRefreshing(refreshing: Boolean) {
        findViewById<TextView>(R.id.text_view_filters).setSelected(refreshing)
    }

    /**
     * Hides the loading spinner that showLoading shows.
     */
    override fun clearList() {
        findViewById<ProgressBar>(R.id.progress_bar_circular_loading_home_screen).visibility = View.GONE
    }

    /**
     * Shows the avatars in a dialog titled Liked By. Choosing one opens it through the presenter's
     * view, and dismissing does nothing.
     */
    override fun showAvatars(avatars: List<Avatar>) {
        SelectAvatarDialogFragment.showSelectAvatarDialog(this@HomeActivity.supportFragmentManager, "Liked By", avatars, object : SelectAvatarDialogFragment.AvatarSelectionListener {
            override fun onAvatarChosen(avatar: Avatar) {
                (homePresenter() as HomePresenterImpl).view.openAvatar(avatar)
            }

            override fun onDismissed() {
            }
        })
    }

    /**
     * Opens a chat with the avatar, passing the avatar type's value.
     */
    override fun showAvatarInfo(commId: String, avatarId: String, name: String, category: String, avatarType: AvatarType) {
        chatInterface.launchChat(commId, avatarId, name, category, avatarType.value)
    }

    /**
     * Code 1 comes from onPostReport's dialog: the post id that onPostMenuClick stored in
     * lastSearch is reported with the message. Other codes are ignored, and a missing lastSearch
     * throws at !!.
     */
    override fun onTextSubmitted(code: Int, message: String) {
        val impl = presenter as HomePresenterImpl
        if (code == 1) {
            impl.reportManager.reportEntity(Entity.POST, impl.lastSearch!!, message, AdditionalInfoCallback(impl))
        }
    }

    /**
     * Opens the story viewer at the chosen group with the presenter's request interval.
     */
    override fun onStoryClick(postGroups: MutableList<PostSearchResult.PostGroup>, selectedIndex: Int) {
        val impl = presenter as HomePresenterImpl
        impl.view.showPostGroups(postGroups, selectedIndex, impl.requestInterval)
    }

    /**
     * Needs the presenter's user to be set, since each call unwraps it with !!.
     */
    override fun onLike(post: Post, position: Int, entityAvatarPosition: Int) {
        val impl = presenter as HomePresenterImpl
        val userId = impl.user!!.userId
        if (post.creatorUserId!! == userId && post.entity == Post.Entity.AVATAR) {
            val entityAvatarId = post.entityId
        }

        // Toggles on the post's current likeStatus: a liked post is unliked and any other is
        // liked, as the user's active avatar. PositionObserver carries the adapter position back
        // with the result.
        if (post.likeStatus) {
            impl.postManager.unlikePost(post.id!!, impl.user!!.userId, "", impl.user!!.activeAvatarId, impl.PositionObserver(position))
        } else {
            impl.postManager.likePost(post.id!!, impl.user!!.userId, "", impl.user!!.activeAvatarId, impl.PositionObserver(position))
        }
    }

    override fun onPostClick(post: Post) {
        presenter.handlePostClick(post)
    }

    /**
     * Runs a card's action by tab: chat for people, event details for events, avatar details for
     * business. The wall throws.
     */
    override fun onCynoDexAction(cynoDex: CynoDex, tab: Tab) {
        val impl = presenter as HomePresenterImpl
        when (tab) {
            Tab.PEOPLE -> impl.view.viewCardChat(cynoDex)
            Tab.EVENT -> impl.view.viewCard(cynoDex)
            Tab.BUSINESS -> impl.view.showAvatarDetails(cynoDex)
            Tab.CAUSE -> {
                val additionalInfo = cynoDex.extra
                // A cause whose extra is not a Cause.AdditionalInfo does nothing.
                if (additionalInfo != null && additionalInfo is Cause.AdditionalInfo) {
                    val donationUrl = additionalInfo.donationLink
                    // Causes with a donation link open it, the rest show their details
                    if (donationUrl != null && donationUrl.length > 0) {
                        impl.view.setHint(donationUrl)
                    } else {
                        impl.view.showCauseDetails(cynoDex)
                    }
                }
            }
            else -> throw IllegalStateException("Invalid tab")
        }
    }

    /**
     * Shows the loading spinner; clearList hides it.
     */
    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progress_bar_circular_loading_home_screen).visibility = View.VISIBLE
    }

    /**
     * Sets the create button text from the active tab, not from the tab argument. Position 0 gives
     * the create-your text, and any other position the text for the user's own items.
     */
    override fun setTabPosition(tab: Tab, position: Int) {
        if (position == 0) {
            when (getActiveTab()) {
                Tab.PEOPLE -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.create_your_avatar_fab_text)
                Tab.EVENT -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.create_your_event_fab_text)
                Tab.BUSINESS -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.create_your_business_fab_text)
                Tab.CAUSE -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.create_your_ngo_fab_text)
                else -> {}
            }
        } else {
            when (getActiveTab()) {
                Tab.WALL -> {
                }
                Tab.PEOPLE -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.visiting_card_avatars)
                Tab.EVENT -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.visiting_card_events)
                Tab.BUSINESS -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.visiting_card_businesses)
                Tab.CAUSE -> findViewById<MaterialButton>(R.id.material_button_fab).text = getString(R.string.my_ngos)
                else -> throw IllegalStateException("Invalid tab")
            }
        }
    }

    /**
     * A failed update shows a toast. The adapter is told in both cases and gets the success flag.
     */
    override fun onLikeUpdated(position: Int, success: Boolean) {
        if (!success) {
            Toast.makeText(this@HomeActivity, ErrorCode.POST_LIKE_UPDATE_FAILED.messageResId, Toast.LENGTH_SHORT).show()
        }

        storyWallAdapter.toggleLike(position, success)
    }

    /**
     * Ends a Firebase VIEW user action for the category with its search share URL and upload
     * metadata. The category name is required.
     */
    override fun selectCategory(category: Category) {
        val tab = getActiveTab()
        val userActions = FirebaseUserActions.getInstance()
        val viewString = category.name!!
        val dlAppUri = ShareLinks.searchShareUrl(this, category, tab)
        val viewAction = Action.Builder(Action.Builder.VIEW_ACTION)
                .setObject(viewString, dlAppUri)
                .setMetadata(Action.Metadata.Builder().setUpload(true))
                .build()
        userActions.end(viewAction)
    }

    /**
     * Passes the grouped cards to the wall adapter as recommendations.
     */
    override fun showLannoBex(lannoBex: Map<String, List<CynoDex>>) {
        storyWallAdapter.setRecommendations(lannoBex)
    }

    /**
     * The factory's player must be an OpenableMediaPlayer, or the cast throws. It loads the media
     * into the drawer profile picture with a default contact placeholder, then the wall's first
     * row is rebound.
     */
    override fun showMedia(media: Media) {
        val mediaPlayer = mediaPlayerFactory.create(media) as OpenableMediaPlayer
        val headerView = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        mediaPlayer.loadAttachment(this, headerView.findViewById<CircleImageView>(R.id.image_view_navigation_drawer_user_pic), R.drawable.default_contact)
        storyWallAdapter.notifyItemChanged(0)
    }

    /**
     * Opens the filter screen with the filter under request code 101; onActivityResult applies the
     * chosen one.
     */
    override fun applyFilter(filter: Filter) {
        FilterActivity.start(this@HomeActivity, filter, 101)
    }

    /**
     * Opens the story viewer at selectedIndex with the given interval and false as the last
     * argument.
     */
    override fun showPostGroups(postGroups: List<PostSearchResult.PostGroup>, selectedIndex: Int, interval: Long) {
        StoriesViewActivity.start(this, null, postGroups, selectedIndex, interval, false)
    }

    /**
     * Flattens every category's cards into one list for the map. For example, two categories with
     * 3 and 2 cards give 5 markers.
     */
    override fun showGroupedCards(categoryLannoBexMap: Map<String, List<CynoDex>>, categoryColorMap: Map<String, String>, isRefresh: Boolean) {
        val lannoBexList = ArrayList<CynoDex>()
        for (entry in categoryLannoBexMap.entries) {
            lannoBexList.addAll(entry.value)
        }

        Logger.log("Avatars Size " + lannoBexList.size, Log.ERROR)
        markerManager.setCategoryColors(categoryColorMap)
        markerManager.addMarkers(lannoBexList)

        // The sheet layout follows the number of categories. No categories leave the list as it
        // was. One category shows a two-column grid of its cards. Two or more show one row per
        // category with its colour.
        when (categoryLannoBexMap.size) {
            0 -> {
            }
            1 -> {
                findViewById<RecyclerView>(R.id.recycler_view_avatars).layoutManager = GridLayoutManager(this, 2)
                findViewById<RecyclerView>(R.id.recycler_view_avatars).adapter = itemsAdapter
                itemsAdapter.setItems(lannoBexList)
            }
            else -> {
                findViewById<RecyclerView>(R.id.recycler_view_avatars).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.recycler_view_avatars).adapter = itemsRowAdapter
                itemsRowAdapter.setData(categoryLannoBexMap, categoryColorMap)
            }

        }


    }

    /**
     * Converts dp to pixels with the display density and drops the fraction, so 80 dp at 1.5 gives
     * exactly 120 px, while 260 dp at 2.625 gives 682 px from 682.5.
     */
    fun setTrendingPeekHeight(trendingPeekHeight: Float) {
        trendingBottomSheetBehavior.setPeekHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, trendingPeekHeight, resources.displayMetrics).toInt())
    }

    override fun getVersionName(): String {
        return "4.1.2"
    }

    override fun showMessage(subtitle: String) {

    }

    /**
     * Reports the marker tap to the presenter.
     */
    override fun onCynoDexClicked(cynoDex: CynoDex) {
        homePresenter().trackMarkerTap(cynoDex)
    }

    /**
     * Dismisses the snackbar from showErrorAction, if one is shown.
     */
    override fun dismissDialog() {
        snackbar?.dismiss()
    }

    /** The like on the post at adapterPosition was stored (checked) or not. */
    override fun setItemChecked(adapterPosition: Int, checked: Boolean) {
        onLikeUpdated(adapterPosition, checked)
    }

    /**
     * Enabled while the location is not granted: the wall then shows its location prompt.
     */
    override fun setMapEnabled(enabled: Boolean) {
        setStoryMapVisible(enabled)
    }

    /**
     * Clears the search bar through showTitle.
     */
    override fun hideTitle() {
        showTitle(null)
    }

    /**
     * Opens the filter screen with the presenter's current filter; the result comes back under
     * 101.
     */
    override fun showFilterDialog() {
        applyFilter((presenter as HomePresenterImpl).filter)
    }

    /**
     * Reports each post that reaches a new position to the presenter as viewed.
     */
    override fun onPostPositionChanged(post: Post, position: Int) {
        presenter.trackPostView(post)
    }

    /**
     * Opens the post creator's avatar; both creatorUserId and entityId are required.
     */
    override fun onAvatarClick(post: Post) {
        showAvatar(post.creatorUserId!!, post.entityId!!)
    }

    /**
     * Opens the community page with the user's location, which may still be null.
     */
    override fun onCommunityClick(communityId: String?) {
        CommunityPageActivity.startCommunity(this, communityId, (presenter as HomePresenterImpl).locationState.myCurrentLocation, null)
    }

    override fun showWallPosts(postGroups: List<PostSearchResult.PostGroup>, storiesMode: String) {
        // the row's story groups: a page of the wall comes as one group of its posts, which holds none when no post
        // is around (the row then shows its empty state)
        storiesAdapter.setDetails(getActiveTab(), postGroups.filter { !it.posts.isNullOrEmpty() })
        storiesAdapter.notifyDataSetChanged()
        // The wall gets every group's posts flattened in order; a group with null posts adds none.
        storyWallAdapter.setPosts(postGroups.flatMap { it.posts ?: emptyList() }, storiesMode, false, emptyList())
    }

    /**
     * Asks the presenter to select the tab whose map view was tapped.
     */
    override fun onViewMapClick(tab: Tab) {
        (presenter as HomePresenterImpl).selectTab(tab)
    }
}
