package mobi.dalmetix.app.features_v3.newhomepage.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsTracker
import app.community.suggest.CommunityAutoCompleteAdapter
import app.search.results.SearchSuggestionAdapter
import app.community.tab.CommunityTabFragment
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.ui.home.listeners.HomeTabsAdapter
import app.ui.home.presentation.CommunityTabListener
import app.ui.home.presentation.NewHomeView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import lib.ui.extensions.views.currentToken
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.HomeTabSection
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.AppUpdate
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity
import mobi.dalmetix.app.features_v3.more.MoreActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog
import neighbourhood.tab.NeighbourhoodFragment

/**
 * The home screen (v3): one tab per home section the backend sends (the neighbourhood, the user's
 * communities, the search of circles and categories), a bottom bar (home, add, chat, notifications,
 * more) and the add popup with its post and creation buttons (wired by NewHomePageActivity_ViewBinding).
 * CommunitiesPresenterImpl loads the sections for the current location.
 */
class NewHomePageActivity : PermissionsBaseActivity(), NewHomeView,
        SearchDialog.Callbacks<Community, List<String>, String>,
        CommunityAutoCompleteAdapter.LocationSuggestionListener, SearchSuggestionAdapter.Listener {

    // The Java getter is renamed so that getPresenter() is the one of PermissionsBaseActivity,
    // typed as this screen's presenter for the Java callers.
    @Inject
    @get:JvmName("getCommunitiesPresenter")
    lateinit var presenter: CommunitiesContract.Presenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    var tabsAdapter: HomeTabsAdapter? = null
    lateinit var searchDialog: SearchDialog<Community, List<String>, String>
    lateinit var communityAutoCompleteAdapter: CommunityAutoCompleteAdapter
    lateinit var globalSearchSuggestionsAdapter: SearchSuggestionAdapter
    var currentCommunity: Community? = null
    var isPostPolicyPending = false
    var searchActive = false
    private var location: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home_page)
        ButterKnife.bind(this)
        tabsAdapter = HomeTabsAdapter(supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = tabsAdapter
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentCommunity = (tabsAdapter?.getItem(position) as? CommunityTabListener)?.currentCommunity
            }
        })
        val communityManager = (presenter as CommunitiesPresenterImpl).communityManager
        communityAutoCompleteAdapter = CommunityAutoCompleteAdapter(this, communityManager, this)
        globalSearchSuggestionsAdapter = SearchSuggestionAdapter(this, communityManager, this)
        // The presenter loads the home tabs when it is created (onCreated).
        presenter.attachView(this)
        analytics.trackHomeScreenLanding()
        showPostTypesIfAsked(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showPostTypesIfAsked(intent)
    }

    /** The Add of the chat, notifications and more screens' bottom bars opens the home with its add popup. */
    private fun showPostTypesIfAsked(intent: Intent?) {
        if (intent?.getBooleanExtra("should_show_post_popup", false) == true) {
            findViewById<View>(R.id.post_types_popup_container).visibility = View.VISIBLE
        }
    }

    override fun getPresenter(): CommunitiesContract.Presenter = presenter

    /** A place picked in the location search (201) becomes the home location. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as CommunitiesPresenterImpl).locationFacade.onActivityResult(requestCode, resultCode, data)
    }

    // The search dialog: circles as keys, each with the categories that matched.
    override fun getSubItemCount(item: List<String>): Int = item.size

    override fun getItemText(item: List<String>, position: Int): String = item[position]

    override fun getItemIconRes(k: Community, l: List<String>, position: Int): Int = -1

    /** A category of a circle opens that circle's page. */
    override fun onItemSelected(k: Community, l: List<String>, position: Int) {
        onItemClicked(k)
    }

    override fun isItemSelected(key: Community, subItem: List<String>, position: Int): Boolean = false

    override fun onItemClicked(itemKey: Community) {
        AggregatedCommunityDetailsActivity.start(this, itemKey.id, location, 1)
    }

    override fun getSectionTitle(sectionKey: Community): String = sectionKey.name ?: ""

    override fun onQueryChanged(query: String?, items: Map<Community, List<String>>, submitted: Boolean) {
        (tabsAdapter?.getItem(findViewById<ViewPager>(R.id.pager).currentItem) as? CommunityTabListener)
            ?.filter(query ?: "", null, SearchListener(this))
        globalSearchSuggestionsAdapter.search(query)
    }

    override fun getSubItems(item: List<String>, position: Int): String = item[position]

    override fun onMultipleSelectionStarted() {
    }

    override fun onSuggestionSelected(suggestion: CommunitySuggestion) {
        AggregatedCommunityDetailsActivity.start(this, suggestion.communityId, location, 1)
    }

    override fun onCommunitySuggestionClick(suggestion: CommunitySuggestion) {
        onSuggestionSelected(suggestion)
    }

    override fun onAvatarSuggestionClick(suggestion: AvatarSearchSuggestion) {
        CommunityPageActivity.startWithSuggestion(this, "5cd29ef3f625a6f3912158d3", suggestion, 2, location)
    }

    fun currentLocation(): Location? = location

    /** Asks for the location permission again (a tab's "allow location" row). */
    fun requestLocation() {
        (presenter as CommunitiesPresenterImpl).requestLocation(true)
    }

    /** Hides the add popup; animate is false when a post or creation button closed it. */
    fun setPostTypesVisible(animate: Boolean) {
        val popup = findViewById<ConstraintLayout>(R.id.post_types_popup_container)
        if (animate) {
            popup.animate().alpha(0f).setDuration(200L).withEndAction {
                popup.visibility = View.GONE
                popup.alpha = 1f
            }
        } else {
            popup.visibility = View.GONE
        }
    }

    fun onMapPreviewClick() {
        analytics.trackHomeMapClick()
        (tabsAdapter?.getItem(findViewById<ViewPager>(R.id.pager).currentItem) as? CommunityTabListener)?.exploreCircles()
    }

    fun onChatClick() {
        analytics.trackHomeChatClick()
        startActivity(Intent(this, ChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    fun onNotificationButtonClick() {
        analytics.trackHomeNotificationClick()
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    fun onMoreButtonClick() {
        startActivity(Intent(this, MoreActivity::class.java))
    }

    override fun isLoggedIn(): Boolean = !currentToken().isNullOrEmpty()

    override fun getCurrentTab(): String {
        val adapter = tabsAdapter ?: return ""
        if (adapter.count == 0) return ""
        return adapter.getPageTitle(findViewById<ViewPager>(R.id.pager).currentItem).toString()
    }

    override fun getUserToken(): String = currentToken() ?: ""

    /**
     * One tab per section: sections of communities by category (subtitle "3") open the search of
     * circles, the neighbourhood section its own tab, every other section a community tab.
     */
    override fun showTabs(response: HomeTabsResponse) {
        val adapter = tabsAdapter ?: return
        for (section in response.tabs ?: emptyList()) {
            val fragment: Fragment = when {
                section.subtitle == "3" -> SearchFragment()
                section.viewType == "neighbourhood" -> NeighbourhoodFragment()
                // A community tab shows one community; a section without any gets no tab.
                firstCommunity(section) != null -> CommunityTabFragment()
                else -> continue
            }
            fragment.arguments = Bundle().apply {
                putSerializable("home_tab_arg", if (fragment is NeighbourhoodFragment) firstCommunity(section) else section)
                putSerializable(CommunityTabFragment.ARG_COMMUNITY, firstCommunity(section))
            }
            adapter.addFragment(fragment as CommunityTabListener, section.title ?: "")
        }
        // Each community the user joined or manages gets a community tab of its own.
        for (community in (response.joinedCommunity.orEmpty() + response.managedCommunity.orEmpty()).distinctBy { it.id }) {
            val fragment = CommunityTabFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("home_tab_arg", HomeTabSection().apply { id = community.id; title = community.name })
                putSerializable(CommunityTabFragment.ARG_COMMUNITY, community)
                putBoolean("is_admin", response.managedCommunity.orEmpty().any { it.id == community.id })
            }
            adapter.addFragment(fragment, community.name ?: "")
        }
        adapter.notifyDataSetChanged()
        setLoading(false)
    }

    private fun firstCommunity(section: HomeTabSection): Community? =
        section.featuredCommunities?.firstOrNull() ?: section.popularCommunities?.firstOrNull()
            ?: section.recentCommunities?.firstOrNull()

    override fun showFeed(refresh: Boolean, tab: String, filter: HashMap<String, List<String>>) {
        if (refresh) refreshFeed()
    }

    override fun updateFeed(allTabs: Boolean, isRainbowBoard: String, filter: HashMap<String, List<String>>) {
        refreshFeed()
    }

    /**
     * The presenter's VersionCallback: the backend has a build newer than this one (144). It is stored for
     * AppLifecycleObserverImpl, which shows the update prompt when the app comes to the front, once a day;
     * an update already stored stays unless the backend's is newer.
     */
    override fun refreshFeed() {
        val version = (presenter as CommunitiesPresenterImpl).latestVersion ?: return
        val stored = preferenceHelper.getObject("pref_20", AppUpdate::class.java)
        if (stored != null && stored.versionCode >= version.versionCode!!) return
        preferenceHelper.putObject("pref_20", AppUpdate(version.versionCode!!).apply { versionName = version.versionName; expiresAt = 86400000L })
    }

    override fun loadCommunities(location_ref_id: String, location: Location, radius: Int) {
        updateLocation(location)
    }

    override fun updateLocation(location: Location) {
        this.location = location
        communityAutoCompleteAdapter.setLocation(location)
        globalSearchSuggestionsAdapter.setLocation(location)
        // The tabs whose views exist load their circles and stories for this location; the others
        // ask for it when their views are created (currentLocation).
        tabsAdapter?.fragments?.forEach { tab ->
            when {
                tab !is Fragment || tab.view == null -> Unit
                tab is NeighbourhoodFragment -> tab.onLocationChanged(location)
                tab is CommunityTabFragment -> tab.updateLocation(location)
                tab is SearchFragment -> tab.onLocationChanged(location)
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.progress_bar_home).visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The presenter shows the name of the chosen location (or "Choose Location") through here. */
    override fun showError(message: String?) {
        findViewById<TextView>(R.id.text_view_location_name).text = message ?: getString(R.string.home_choose_location)
    }

    /** CommunitiesObserver: no unread notifications (pref_8 unset), no mark on the notifications button. */
    override fun showEmptyState() {
        findViewById<View>(R.id.image_view_notification_unread_dot).visibility = View.GONE
    }

    /** CommunitiesObserver: unread notifications (pref_8), the mark on the notifications button. */
    override fun showCommunities() {
        findViewById<View>(R.id.image_view_notification_unread_dot).visibility = View.VISIBLE
    }

    override fun setSwipeEnabled(enable: Boolean) {
        findViewById<ViewPager>(R.id.pager).isEnabled = enable
    }

    override fun showLoading() = setLoading(true)

    /** The presenter's attachView, while the logo showcase was never shown: the home shows none, so nothing to close. */
    override fun dismissDialog() {
    }

    override fun hideLoadingDialog() = setLoading(false)

    override fun close() {
        finish()
    }

    /** The communities of each home section, posted by the tabs for the community page's search. */
    class SectionResults(val sections: Map<CommunitySection, CommunitySearchResponse>)

    companion object {
        /** Opens the home screen on top of the app with the named community asked for. */
        @JvmStatic
        fun start(context: Context, communityName: String) {
            val intent = Intent(context, NewHomePageActivity::class.java)
            intent.putExtra("community_name", communityName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
