/*
 * Runs the home screen as the view side of a presenter. One RecyclerView shows community sections,
 * a filter row and a paged stories feed. onCreate binds views, builds the adapters and attaches
 * the presenter. The presenter then calls the view methods, which edit the lists and flags of
 * communitiesParentAdapter (sections, stories, fallbackStories, fallbackPosition, storiesMode) and
 * notify the rows that changed. The scroll listener reads presenter.pageInfo to decide when to
 * request more posts. onResume registers with EventBus and syncs the stored stories mode, and
 * onPause unregisters. Search dialog callbacks turn a Community and its avatar tags into icons and
 * navigation.
 */
package mobi.dalmetix.app.features_v3.home.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.iterator
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView
import butterknife.ButterKnife

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.chip.Chip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as l

import javax.inject.Inject


import app.chat.ChatNotifier
import lib.common.utils.prefs.PrefsUtil
import lib.platform.helpers.ext.getStoriesMode
import utils.extensions.views.toolbar.setFont
import lib.platform.helpers.ext.saveStoriesMode

import mobi.dalmetix.app.R
import app.community.CommunityService
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.mobile.core.main.util.prefs.PreferenceHelper
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features.notifications.presentation.NotificationsActivity
import mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import mobi.dalmetix.app.features_v2.webview.WebActivity
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import app.community.suggest.CommunityAutoCompleteAdapter
import app.search.results.SearchSuggestionAdapter as GlobalCircleAndAvatarSearchSuggestionsAdapter
import mobi.dalmetix.app.features_v3.home.presentation.adapter.CommunitiesParentAdapter
import mobi.dalmetix.app.features_v3.join.presentation.JoinCommunityInfoDialogFragment
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog
import app.image.MediaImageLoader
import app.analytics.AnalyticsTracker
import app.status.codes.ErrorCode
import app.locationsync.causes.CauseMonitor
import app.locationsync.jobs.JoinedEventScheduler
import mobi.dalmetix.app.services.messaging.socket.events.model.NewMessageEvent
import mobi.dalmetix.app.ui.list.pagination.EndlessScrollListener

/**
 * The two mode flags decide where a chosen community leads. communityPickMode is checked before
 * createEventMode. When neither is set, the posting path is used.
 */
class CommunitiesActivity : PermissionsBaseActivity(), CommunitiesView, CommunityListener,
        CommunityAutoCompleteAdapter.LocationSuggestionListener, SearchDialog.Callbacks<Community, List<String>, String>,
        GlobalCircleAndAvatarSearchSuggestionsAdapter.Listener {

    /**
     * Posted as a sticky event just before the stories wall is started, so the next screen can
     * still read the section map after this activity has moved on.
     */
    class CommunitySectionMapEvent(val data: Map<CommunitySection, CommunitySearchResponse>)

    /**
     * Many calls go through presenter.view rather than this. After attachView, that view is this
     * activity, so both routes reach the same methods.
     */
    @Inject lateinit var presenter: CommunitiesContract.Presenter
    @Inject lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject lateinit var communityManager: CommunityService
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var chatInterface: ChatNotifier
    @Inject lateinit var locationSyncServiceManager: CauseMonitor
    @Inject lateinit var preferenceHelper: PreferenceHelper

    private lateinit var communitiesParentAdapter: CommunitiesParentAdapter
    lateinit var communityAutoCompleteAdapter: CommunityAutoCompleteAdapter
    lateinit var globalSearchSuggestionsAdapter: GlobalCircleAndAvatarSearchSuggestionsAdapter

    private lateinit var paginationScrollListener: EndlessScrollListener
    /**
     * Read from the intent extra in onCreate. When true, the neighbourhood toolbar is shown,
     * stories are ignored and the story menu stays hidden.
     */
    private var isNeighbourhood = false
    var createEventMode = false
    /**
     * Only set to true, in tintSearchIcon, which also clears the grey tint applied in onCreate.
     */
    var searchIconTinted = false
    private lateinit var pageIndices: IntArray
    private lateinit var pageSizes: IntArray
    /**
     * Reading this before it is assigned throws. openCommunityFromSearch checks isInitialized
     * first, but the other dialog callbacks do not check.
     */
    lateinit var searchDialog: SearchDialog<Community, List<String>, String>
    var communityPickMode = false
    /**
     * Intent extra key read in onCreate. A missing extra gives false, which means the normal home
     * layout.
     */
    private val neighbourhoodSectionsExtra = "show_neighbourhood_sections"

    /**
     * Filled in by ButterKnife.bind in onCreate, so it cannot be used before that call.
     */
    @BindView(R.id.fab_story_post) lateinit var storyPostFloatingActionMenu: FloatingActionMenu

    /**
     * Walks the chip group's children and keeps only Chips that are checked. It adds each chip's
     * tag as a string, so a chip with a null tag adds "null". If nothing is checked, it returns an
     * empty list.
     */
    fun getSelectedChipTags(): ArrayList<String> {
        val list = arrayListOf<String>()
        searchDialog.selectedItemsChipGroup.iterator().forEach {
            if (it is Chip && it.isChecked) {
                list.add(it.tag.toString())
            }
        }
        return list
    }

    /**
     * Returns the tag at the given index. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItemText(subSection: List<String>, position: Int): String {
        return subSection!![position]
    }

    override fun getSubItemCount(subSection: List<String>): Int {
        return subSection.size
    }

    /**
     * Always false, so the dialog never marks a sub-item as selected.
     */
    override fun isItemSelected(community: Community, subSection: List<String>, position: Int) = false

    /**
     * Searches the community's avatar-type keys for the first list that contains the tag, then
     * maps that type to a header icon. For example, with avatarsByType {"event": ["run"]} and tag
     * "run", the result is ic_header_event. If no type holds the tag, or the type is not one of
     * the four known ones, the result is -1.
     */
    override fun getItemIconRes(community: Community, subSection: List<String>, position: Int): Int {
        if (community == null) return -1
        val tag = subSection!![position]
        val type = community.avatarsByType.keys.find { community.avatarsByType[it]!!.contains(tag) } ?: return -1
        return when (type) {
            AvatarType.AVATAR_TYPE_PEOPLE.value -> R.drawable.ic_header_people
            AvatarType.AVATAR_TYPE_BUSINESS.value -> R.drawable.ic_header_business
            AvatarType.AVATAR_TYPE_CAUSE.value -> R.drawable.ic_header_cause
            AvatarType.AVATAR_TYPE_EVENT.value -> R.drawable.ic_header_event
            else -> -1
        }
    }

    /**
     * Closes the dialog before starting the page, so the dialog does not stay open behind it.
     */
    override fun onItemClicked(community: Community) {
        searchDialog.dialog.dismiss()
        CommunityPageActivity.startCommunity(this, community!!.communityId, presenter.location, 2)
    }

    /**
     * The avatar type that contains the chosen tag becomes the suggestion's section, with type
     * "category" and score 1.0. If no type contains the tag, the dialog is still closed but
     * nothing is opened.
     */
    override fun onItemSelected(community: Community, subSection: List<String>, position: Int) {
        searchDialog.dialog.dismiss()
        val suggestion = subSection!![position]
        val section = community.avatarsByType.keys.find { community.avatarsByType[it]?.contains(suggestion) == true }
        section?.let {
            val autoCompleteSuggestion = AvatarSearchSuggestion(suggestion, "category", section, 1.0)
            CommunityPageActivity.startWithSuggestion(this, community.communityId, autoCompleteSuggestion, 2, presenter.location)
        }
    }

    override fun getSubItems(subSection: List<String>, position: Int): String {
        return subSection!![position]
    }

    /**
     * The isInitialized guard means only one listener is ever added, even though showPosts calls
     * this for every first page.
     */
    override fun setupPaginationListener() {
        if (!::paginationScrollListener.isInitialized) {
            recycler_view_parent_communities.apply {
                val manager = layoutManager as LinearLayoutManager
                // The listener is built on the recycler's LinearLayoutManager, with 9 passed as
                // the second argument.
                paginationScrollListener = object : EndlessScrollListener(manager, 9) {
                    override fun onScrolled(position: Int) {
                        val lastStickyPosition = communitiesParentAdapter.selectedPosition
                    }

                    // Clears the post manager, then moves the offset forward by one page and loads
                    // again in the current mode. For example, offset 0 with pageSize 20 becomes
                    // offset 20, and page is set back to 0.
                    override fun loadNextPage() {
                        val impl = presenter
                        impl.postManager.clearAll()
                        val pageInfo = impl.pageInfo
                        pageInfo.page = 0
                        pageInfo.offset += pageInfo.pageSize
                        impl.loadPosts(impl.currentMode)
                    }

                    // Paging stops once the presenter's pageInfo reports no more posts.
                    override fun hasMorePages(): Boolean = presenter.pageInfo.hasMore
                    override fun isFirstPage() = presenter.pageInfo.page == 0
                }
                addOnScrollListener(paginationScrollListener)
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * An empty chip selection is turned into null, so the presenter applies no tag filter, and a
     * null query becomes "". When no community matches, the global suggestion list can grow to 25
     * items; otherwise it is capped at 5. The raw query is then passed to the suggestion adapter,
     * which is cast to the global adapter type.
     */
    override fun onQueryChanged(query: String?, suggestionMap: Map<Community, List<String>>, hasSelection: Boolean) {
        var filterTags: List<String>? = getSelectedChipTags()
        if (filterTags?.size == 0)
            filterTags = null

        val map = presenter.getCommunitiesByFilter(query ?: "", filterTags)
        if (map.isEmpty())
            globalSearchSuggestionsAdapter.maxItems = 25
        else
            globalSearchSuggestionsAdapter.maxItems = 5

        searchDialog.setItems(map)
        (searchDialog.autoCompleteAdapter as GlobalCircleAndAvatarSearchSuggestionsAdapter).search(query)
    }

    override fun showRefreshing() {
    }

    override fun openAvatarCreationFromMenu() {
        startActivity(Intent(this, CreateAvatarActivity::class.java))
    }

    override fun loadAggregatedDetails(id: String?) {
    }

    /**
     * Pick mode hands off to openCommunityFromSearch and returns. Create-event mode starts event
     * creation with the community's "event" avatars, or null when that key is missing. Every other
     * case takes the posting path below.
     */
    fun onCommunitySelected(community: Community) {
        if (communityPickMode) {
            openCommunityFromSearch(community)
            return
        } else if (createEventMode) {
            CreateEventActivity.start(this, null, community.communityId, community.avatarsByType["event"]?.toTypedArray(),
                    0, 234)
        } else {
            val impl = presenter
            // "pref_21" defaults to false, so before it is stored each editor call would be
            // treated as a first post.
            val policyAccepted = preferenceHelper.getBoolean("pref_21", false)
            // No post type is chosen on this path, so neither editor is opened
            val postType: String? = null
            if (postType == "text") {
                impl.view.openTextPost(!policyAccepted, community.communityId, java.util.HashMap(community.avatarsByType))
            } else if (postType == "image") {
                impl.view.openStoryCustomiser(!policyAccepted, community.communityId, java.util.HashMap(community.avatarsByType))
            }
            // The story menu is closed on this path whether or not an editor was opened.
            impl.view.closeStoryPostMenu()
        }
    }

    override fun showError(error: ErrorCode) {
        Toast.makeText(this, getString(error.messageResId), Toast.LENGTH_SHORT).show()
    }

    /**
     * The extra is read before setContentView so the right toolbar can be shown. ButterKnife.bind
     * runs before the floating menu is set up. attachView comes last, after the adapters and
     * listeners exist, because the view methods it may trigger use communitiesParentAdapter and
     * the suggestion adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNeighbourhood = intent.getBooleanExtra(neighbourhoodSectionsExtra, false)
        setContentView(R.layout.activity_communities)

        ButterKnife.bind(this)
        // The search icon starts with a fixed grey tint. tintSearchIcon removes it once
        // communities are shown.
        image_view_toolbar_menu_search.setColorFilter(Color.argb(255, 226, 226, 226), PorterDuff.Mode.SRC_IN)
        fab_create_event.visibility = View.VISIBLE

        // Exactly one of the two toolbars is visible, and the neighbourhood one also gets its bold
        // font.
        if (isNeighbourhood) {
            neighbourhood_toolbar.visibility = View.VISIBLE
            neighbourhood_toolbar.setFont("fonts/Muli-Bold.ttf")
            home_toolbar.visibility = View.GONE
        } else {
            neighbourhood_toolbar.visibility = View.GONE
            home_toolbar.visibility = View.VISIBLE
        }

        communityAutoCompleteAdapter = CommunityAutoCompleteAdapter(this, communityManager, this)
        globalSearchSuggestionsAdapter = GlobalCircleAndAvatarSearchSuggestionsAdapter(this, communityManager, this)
        communitiesParentAdapter = CommunitiesParentAdapter(this, mediaPlayerFactory, this, !isNeighbourhood)
        recycler_view_parent_communities.apply {
            adapter = communitiesParentAdapter
        }
        refresh_communities.setOnRefreshListener(RefreshListener(this))

        // The menu closes when touched outside it, and its toggle events go to a listener that
        // holds this activity.
        storyPostFloatingActionMenu.setIconAnimated(false)
        storyPostFloatingActionMenu.setClosedOnTouchOutside(true)
        storyPostFloatingActionMenu.setOnMenuToggleListener(MenuToggleListener(this))
        presenter.attachView(this)
        analytics.trackHomeScreenLanding()
    }

    /**
     * 155 is the request code passed to the join dialog in showJoinDialog. An OK result for it
     * reloads for the current location. Any other result goes to the presenter's location facade,
     * and a return value of 1 from it asks for location permission again. super is always called
     * last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 155 && resultCode == Activity.RESULT_OK) {
            presenter.reloadForLocation()
        } else {
            val impl = presenter
            if (impl.locationFacade.onActivityResult(requestCode, resultCode, data) == 1) {
                impl.requestLocationPermission()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back first closes an open search bar and clears its text. Only when the bar is not visible
     * does back finish the screen, through presenter.view.close.
     */
    override fun onBackPressed() {
        if (toolbar_search_bar.visibility == View.VISIBLE) {
            clearSearchText()
            hideSearchBar()
            return
        }

        presenter.view.close()
    }

    /**
     * Appends a further page of posts. It counts rows as three posts each, rounded up: 7 stories
     * give 7/3 = 2, plus 1 for the remainder, so 3 rows. Once fallback stories exist, new posts go
     * there. Insertion then starts after the section, story and fallback rows, counted before
     * addAll. The last row is rebound so it shows the new endReached. An empty list throws, which
     * is why showPosts checks for posts first.
     */
    override fun addMoreStories3(stories: List<Post>, isEndReached: Boolean) {
        if (stories.isNotEmpty()) {
            communitiesParentAdapter.endReached = isEndReached
            if (communitiesParentAdapter.fallbackStories.size > 0) {
                val startPosition = communitiesParentAdapter.getSectionItemCount() +
                        communitiesParentAdapter.getStoryRowCount() + communitiesParentAdapter.getFallbackRowCount()
                communitiesParentAdapter.fallbackStories.addAll(stories)
                val offset = stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
                communitiesParentAdapter.notifyItemRangeInserted(startPosition, offset)
                communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.itemCount - 1)
            } else {
                val listOfPostsWithTile = stories
                // While more pages remain in City or Nearby mode, the fallback section is switched
                // on, so later pages append to fallbackStories.
                if (!isEndReached && (communitiesParentAdapter.storiesMode == "City" || communitiesParentAdapter.storiesMode == "Nearby")) {

                    communitiesParentAdapter.showFallbackStories = true

                }
                val startPosition2 = communitiesParentAdapter.getSectionItemCount() + communitiesParentAdapter.getStoryRowCount()
                communitiesParentAdapter.stories.addAll(listOfPostsWithTile)
                val offset2 = stories.size / 3 + if (stories.size % 3 > 0) 1 else 0
                communitiesParentAdapter.notifyItemRangeInserted(startPosition2, offset2)
                communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.itemCount - 1)
            }
        } else {
            throw RuntimeException("addMoreStories() can be called only after showStories()")
        }
    }

    /**
     * Neighbourhood screens ignore stories. A change of mode replaces stories and clears the
     * fallback list. In the same mode, an empty stories list with fallbackPosition -2 (no fallback
     * shown) is filled from the result. In every other case the result replaces fallbackStories.
     * The whole list is rebound after any of these.
     */
    override fun showStories3(stories: List<Post>, storiesMode: String, isTrendingReached: Boolean) {
        if (!isNeighbourhood) {
            communitiesParentAdapter.loading = false

            communitiesParentAdapter.showStories = true
            communitiesParentAdapter.endReached = isTrendingReached
            if (communitiesParentAdapter.storiesMode != storiesMode) {

                communitiesParentAdapter.storiesMode = storiesMode
                communitiesParentAdapter.stories.clear()
                communitiesParentAdapter.fallbackStories.clear()
                communitiesParentAdapter.stories.addAll(stories)
            } else if (communitiesParentAdapter.stories.isEmpty() && communitiesParentAdapter.fallbackPosition == -2) {
                communitiesParentAdapter.storiesMode = storiesMode
                communitiesParentAdapter.stories.clear()
                communitiesParentAdapter.stories.addAll(stories)
                communitiesParentAdapter.fallbackStories.clear()
            } else {
                communitiesParentAdapter.fallbackStories.clear()
                communitiesParentAdapter.fallbackStories.addAll(stories)
            }
            communitiesParentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks the fallback section as shown at the second-to-last row. For example, with itemCount
     * 12 the fallback row is index 10, and only that row is rebound.
     */
    override fun refreshAdapterLastPage() {
        communitiesParentAdapter.showFallbackStories = true
        communitiesParentAdapter.fallbackPosition = communitiesParentAdapter.itemCount - 2
        communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.fallbackPosition)
    }

    /**
     * The filter row sits at index sections.size, just after the section rows, so only that row is
     * rebound.
     */
    override fun setFilters(filters: List<String>) {
        communitiesParentAdapter.filters = filters
        communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.sections.size)
    }

    override fun loadCommunities() {
        presenter.requestLocationPermission()
    }

    /**
     * Clearing the colour filter shows the icon's own colours in place of the grey set in
     * onCreate.
     */
    override fun tintSearchIcon() {
        searchIconTinted = true
        image_view_toolbar_menu_search.setColorFilter(null)
    }

    /**
     * Request code 155 sends the dialog's result back to onActivityResult, which reloads on
     * success.
     */
    override fun showJoinDialog(community: Community) {
        JoinCommunityInfoDialogFragment.show(supportFragmentManager, community.communityId, community.avatarsByType, 155)
    }

    /**
     * Opening a community from the list shows the join dialog rather than the community page.
     */
    override fun openCommunity(community: Community) {
        presenter.view.showJoinDialog(community)
    }

    override fun openAggregatedCommunity(community: Community) {
        val impl = presenter
        impl.view.openAggregatedDetails(community.communityId, impl.location, 0)
    }

    /**
     * When the search dialog is on screen, it is closed and the community page opens directly.
     * Otherwise the aggregated details open with mode 1, while openAggregatedCommunity uses mode
     * 0.
     */
    override fun openCommunityFromSearch(community: Community) {
        if (::searchDialog.isInitialized) {
            val dialog = searchDialog.dialog
            if (dialog != null && dialog.isShowing) {
                searchDialog.dialog.dismiss()
                CommunityPageActivity.startCommunity(this, community.communityId, presenter.location, 2)
                return
            }
        }
        val impl = presenter
        impl.view.openAggregatedDetails(community.communityId, impl.location, 1)
    }

    override fun unsupportedCommunity(community: Community) {
        TODO("not implemented")
    }

    override fun close() {
        finish()
    }

    override fun openChat() {
        startActivity(Intent(this, ChatActivity::class.java))
    }

    /**
     * Starts cause monitoring and the joined-event scheduler. The scheduler gets the application
     * context rather than this activity.
     */
    override fun startLocationSync() {
        locationSyncServiceManager.observeCauses()
        JoinedEventScheduler.start(applicationContext)
    }

    /**
     * The dot shows only while the chat reports at least one unread message.
     */
    fun updateMessagesDot() {
        if (chatInterface.getUnreadCount() > 0) {
            image_view_messages_unread_dot.visibility = View.VISIBLE
        } else {
            image_view_messages_unread_dot.visibility = View.GONE
        }
    }

    /**
     * l is the EventBus Subscribe annotation imported under another name. Events arrive only
     * between onResume and onPause, while this activity is registered.
     */
    @l
    fun onNewMessageReceived(newMessageEvent: NewMessageEvent) {
        // The update runs on the main looper after 1000 ms, because the event may be delivered on
        // another thread and the view must be touched on the main one.
        Handler(Looper.getMainLooper()).postDelayed({
            updateMessagesDot()
        }, 1000)
    }

    /**
     * The keyboard is hidden first, on every path. Pick mode opens aggregated details with mode 1.
     * Create-event mode starts event creation with no avatar list. Otherwise the same unused
     * posting path as onCommunitySelected runs, without closing the story menu.
     */
    override fun onCommunitySuggestionClick(communitySuggestion: CommunitySuggestion) {
        toggleKeyboard(false)
        val id = communitySuggestion.communityId
        if (communityPickMode) {
            val impl = presenter
            impl.view.openAggregatedDetails(communitySuggestion.communityId, impl.location, 1)
        } else if (createEventMode) {
            CreateEventActivity.start(this@CommunitiesActivity, null, id, null, 0, 234)

        } else {
            val impl = presenter
            val policyAccepted = preferenceHelper.getBoolean("pref_21", false)
            // No post type is chosen on this path, so neither editor is opened
            val postType: String? = null
            if (postType == "text") {
                impl.view.openTextPost(!policyAccepted, communitySuggestion.communityId, null)
            } else if (postType == "image") {
                impl.view.openStoryCustomiser(!policyAccepted, communitySuggestion.communityId, null)
            }
        }
    }

    override fun onAvatarSuggestionClick(avatarSearchSuggestion: AvatarSearchSuggestion) {
        // Every avatar suggestion opens the same fixed community id, carrying the chosen
        // suggestion and mode 2.
        CommunityPageActivity.startWithSuggestion(this, "5cd29ef3f625a6f3912158d3", avatarSearchSuggestion, 2, presenter.location)
    }

    override fun getSectionTitle(community: Community): String {
        // Throws NullPointerException when the community has no name.
        return community?.name!!
    }

    override fun getLocation(): Location {
        // Throws when the presenter has no location yet.
        return presenter.location!!
    }

    /**
     * If the stored stories mode differs from the presenter's, setMode reloads the feed in the
     * stored mode. "pref_8" decides the notification dot, and the unread dot is refreshed too.
     */
    override fun onResume() {
        super.onResume()
        val impl = presenter
        val mode = impl.view.getStoredPrefValue()
        if (mode != impl.currentMode)
            impl.view.setMode(mode)

        if (preferenceHelper.getBoolean("pref_8", false)) {
            impl.view.showNotificationDot()
        } else {
            impl.view.hideNotificationDot()
        }
        updateMessagesDot()
        // Paired with unregister in onPause. EventBus throws if the same subscriber registers
        // twice, so the pairing must stay balanced.
        EventBus.getDefault().register(this)

    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /**
     * Persists the mode and restarts paging. The scroll listener state is reset only if it was
     * ever installed. resetPaging runs before the new mode is set and loaded, so the load starts
     * from the first page.
     */
    override fun setMode(mode: String) {
        analytics.trackNeighbourhoodSwitch(mode)
        PrefsUtil.getInstance(this).sharedPreferences.saveStoriesMode(mode)
        if (::paginationScrollListener.isInitialized) {
            paginationScrollListener.resetState()
        }
        val impl = presenter
        impl.resetPaging()
        impl.currentMode = mode
        impl.loadPosts(mode)
    }

    override fun getStoredPrefValue(): String {
        return PrefsUtil.getInstance(this).sharedPreferences.getStoriesMode(null)
    }

    /**
     * Hides stories and sets fallbackPosition to -2. If the adapter still reports story or
     * fallback rows after the lists are cleared, it shows the loading state and rebinds only the
     * filter row and those rows. Otherwise the whole list is rebound.
     */
    override fun resetAdapter() {
        communitiesParentAdapter.showStories = false
        communitiesParentAdapter.showFallbackStories = false

        // -2 marks that no fallback section is shown
        communitiesParentAdapter.fallbackPosition = -2
        communitiesParentAdapter.stories.clear()
        communitiesParentAdapter.fallbackStories.clear()
        val count = communitiesParentAdapter.getStoryRowCount() + communitiesParentAdapter.getFallbackRowCount()
        if (count > 0) {
            communitiesParentAdapter.loading = true
            communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.sections.size)
            communitiesParentAdapter.notifyItemRangeChanged(communitiesParentAdapter.getSectionItemCount(), count)
        } else {
            communitiesParentAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Null media leaves the current picture in place. The player made for the media is cast to
     * MediaImageLoader to load the thumbnail.
     */
    override fun loadProfilePic(profileMedia: Media?) {
        if (profileMedia != null) {
            (mediaPlayerFactory.createPlayer(profileMedia) as MediaImageLoader).loadThumbnail(this, image_view_toolbar_profile_pic, R.drawable.default_media)
        }
    }

    /**
     * For a first post, the policy dialog must be accepted before the editor opens, and sections
     * are then refreshed. Later posts open the editor at once on the wall tab.
     */
    override fun openStoryCustomiser(isFirstPost: Boolean, communityId: String, avatarsByCategory: java.util.HashMap<String, List<String>>?) {
        if (isFirstPost) {
            PostPolicyDialogFragment.show(supportFragmentManager, object : PostPolicyDialogFragment.PolicyListener {
                override fun onAccept() {
                    CustomiseStoryActivity.startWithCommunity(this@CommunitiesActivity, communityId, null, Tab.WALL, avatarsByCategory)
                    presenter.refreshSections()
                }
            })
        } else {
            CustomiseStoryActivity.startWithCommunity(this, communityId, null, Tab.WALL, avatarsByCategory)
        }
    }

    /**
     * Follows the same policy rule as openStoryCustomiser, but opens the text editor.
     */
    override fun openTextPost(isFirstPost: Boolean, communityId: String, avatarsByCategory: java.util.HashMap<String, List<String>>?) {
        if (isFirstPost) {
            PostPolicyDialogFragment.show(supportFragmentManager, object : PostPolicyDialogFragment.PolicyListener {
                override fun onAccept() {
                    TextPostActivity.startWithRestrictions(this@CommunitiesActivity, communityId, null, Tab.WALL, avatarsByCategory)
                    presenter.refreshSections()
                }
            })
        } else {
            TextPostActivity.startWithRestrictions(this, communityId, null, Tab.WALL, avatarsByCategory)
        }
    }

    /**
     * Passes the adapter's own stories and fallback lists, not the posts argument, starting at the
     * tapped position. The section map is posted first so the wall can read it.
     */
    override fun openCommunityStories(posts: List<Post>, position: Int, storiesMode: String) {
        EventBus.getDefault().postSticky(CommunitySectionMapEvent(presenter.getSectionsMap()))
        CommunityPageActivity.startWall(this, presenter.location, communitiesParentAdapter.stories, communitiesParentAdapter.fallbackStories, position, storiesMode)
    }

    /**
     * Does the same as openCommunityStories but always starts at position 0.
     */
    override fun openStoriesPage(stories: List<Post>, storiesMode: String) {

        EventBus.getDefault().postSticky(CommunitySectionMapEvent(presenter.getSectionsMap()))
        CommunityPageActivity.startWall(this, presenter.location, communitiesParentAdapter.stories, communitiesParentAdapter.fallbackStories, 0, storiesMode)
    }

    /**
     * Showing forces the soft input using the token of the focused view, so it throws when nothing
     * has focus. Hiding uses the search bar's window token.
     */
    fun toggleKeyboard(show: Boolean) {
        if (show) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            auto_complete_community_search_bar.requestLayout()
            imm.toggleSoftInputFromWindow(currentFocus!!.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        } else {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(auto_complete_community_search_bar.windowToken, 0)
        }
    }

    /**
     * Both suggestion adapters get the same location, so their results match the place shown in
     * the toolbar.
     */
    override fun setLocation(location: Location) {
        communityAutoCompleteAdapter.setLocation(location)
        globalSearchSuggestionsAdapter.setLocation(location)
    }

    override fun setLocationName(currentLocationName: String) {
        text_view_toolbar_location_text.text = currentLocationName
    }

    /**
     * The isLoading value is stored as the adapter's need-location-access flag, and the whole list
     * is rebound.
     */
    override fun setStoriesLoading(isLoading: Boolean) {
        communitiesParentAdapter.showNeedLocationAccess = isLoading
        communitiesParentAdapter.notifyDataSetChanged()
    }

    override fun getLocationText(): String {
        return text_view_toolbar_location_text.text.toString()
    }

    override fun showBottomSheetMenu() {
        val bottomSheetFragment = BottomSheetMenuFragment()
        bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)

    }

    /**
     * Clearing focus as well as text keeps the field from reopening suggestions.
     */
    override fun clearSearchText() {
        auto_complete_community_search_bar.setText("")
        auto_complete_community_search_bar.clearFocus()
    }

    /**
     * Fades the bar over 200 ms. It is set to GONE only when the fade ends, so onBackPressed still
     * sees it as visible during the fade. The keyboard is hidden at once.
     */
    override fun hideSearchBar() {
        val animator = ObjectAnimator.ofFloat(toolbar_search_bar, "alpha", 1f, 0f)
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                toolbar_search_bar.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}

        })

        toggleKeyboard(false)
    }

    override fun openAggregatedDetails(communityId: String, location: Location?, openMode: Int) {
        AggregatedCommunityDetailsActivity.start(this, communityId, location, openMode)
    }

    override fun onBannerClick(banner: BannerItem) {
    }

    /**
     * searchResponses and sections grow together, so the same index points to matching entries.
     * For example, adding a third section rebinds row 2.
     */
    override fun addCommunitySection(communitySearchResponse: CommunitySearchResponse, communitySection: CommunitySection) {
        communitiesParentAdapter.searchResponses.add(communitySearchResponse)
        communitiesParentAdapter.sections.add(communitySection)
        communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.sections.size - 1)
    }

    /**
     * Confirming opens aggregated details with mode 1 and throws if the popup has no community id.
     * Cancelling does nothing.
     */
    override fun showCommunityPopup(communityPopup: CommunityPopup) {
        CommunityPopupDialogFragment.show(supportFragmentManager, communityPopup, object : CommunityPopupDialogFragment.CommunityPopupListener {
            override fun onConfirm() {
                val communityId = communityPopup.communityId!!
                val impl = presenter
                impl.view.openAggregatedDetails(communityId, impl.location, 1)
            }

            override fun onCancel() {}
        })
    }

    override fun closeStoryPostMenu() {
        storyPostFloatingActionMenu.close(true)
    }

    override fun openNeighbourhood(communitySection: CommunitySection) {
        analytics.trackNeighbourhoodCircleClick()
        startActivity(Intent(this, NeighbourhoodActivity::class.java))
    }

    /**
     * Ends the pull-to-refresh spinner. The story menu is revealed only outside the neighbourhood
     * screen.
     */
    override fun hideRefreshing() {

        refresh_communities.isRefreshing = false
        if (!isNeighbourhood) {
            storyPostFloatingActionMenu.visibility = View.VISIBLE
        }
    }

    /**
     * Empties sections and both story lists and shows the loading state. It uses the same -2
     * no-fallback marker as resetAdapter, then rebinds everything.
     */
    override fun clearCommunities() {
        communitiesParentAdapter.loading = true
        communitiesParentAdapter.searchResponses.clear()
        communitiesParentAdapter.sections.clear()
        communitiesParentAdapter.stories.clear()
        communitiesParentAdapter.fallbackStories.clear()
        communitiesParentAdapter.fallbackPosition = -2
        communitiesParentAdapter.showFallbackStories = false
        communitiesParentAdapter.notifyDataSetChanged()
    }

    override fun showNotificationDot() {
        image_view_notification_unread_dot.visibility = View.VISIBLE
    }

    override fun hideNotificationDot() {
        image_view_notification_unread_dot.visibility = View.GONE
    }

    override fun showAppUpdateDot() {
        image_view_notification_app_update_dot.visibility = View.VISIBLE
    }

    override fun openNotifications() {
        val intent = Intent(this, NotificationsActivity::class.java)
        startActivity(intent)
    }

    override fun openAvatarCreation() {
        val intent = Intent(this, CreateAvatarActivity::class.java)
        startActivity(intent)
    }

    override fun openCommunityPage() {
        analytics.trackCircleStoryWallClick()
        CommunityPageActivity.startCommunity(this, "5d7cd0ca0962b026e282bf4b", presenter.location, 2)
    }

    /**
     * Shows a showcase around the app logo. Cancelling, tapping and dismissing each tell the
     * presenter the help is closed. A tap also dismisses it and opens the help page in
     * WebActivity.
     */
    override fun showLogoHelp() {
        // Colours, sizes and flags of the logo showcase target
        val target: TapTarget = TapTarget.forView(image_view_app_logo, "", getString(R.string.logo_showcase_help_text))
        target.outerCircleColor(R.color.white)
        target.outerCircleAlpha(0.96f)
        target.targetCircleColor(R.color.holo_blue)
        target.titleTextSize(20)
        target.titleTextColor(R.color.bright_blue)
        target.descriptionTextSize(15)
        target.descriptionTextColor(R.color.black)
        target.dimColor(R.color.black)
        target.drawShadow(true)
        target.cancelable(true)
        target.tintTarget(false)
        target.transparentTarget(true)
        target.targetRadius(35)

        TapTargetView.showFor(this, target, object : TapTargetView.Listener() {
            override fun onTargetCancel(view: TapTargetView) {
                view.dismiss(false)
                presenter.onLogoHelpClosed()
            }

            override fun onTargetClick(view: TapTargetView) {

                view.dismiss(true)
                presenter.onLogoHelpClosed()
                WebActivity.start(this@CommunitiesActivity, getString(R.string.help_faqs), "https://www.communities.example/about/#hideforapp")
            }

            override fun onTargetDismissed(view: TapTargetView, userInitiated: Boolean) {
                presenter.onLogoHelpClosed()
            }

        })
    }

    // The presenter's calls, answered by the screen's own methods above
    override fun getSavedMode() = getStoredPrefValue()
    /**
     * Each of these forwards a presenter call to the method above that does the work, so behaviour
     * lives in one place.
     */
    override fun setTitle(title: String) = setLocationName(title)
    override fun showLocation(location: Location) = setLocation(location)
    override fun setLocationPromptVisible(visible: Boolean) = setStoriesLoading(visible)
    override fun onLocationRequested() = startLocationSync()
    override fun showLoading() = clearCommunities()
    override fun hideLoading() = hideRefreshing()
    override fun resetList() = resetAdapter()
    override fun showSectionResults(communitySearchResponse: CommunitySearchResponse, communitySection: CommunitySection) =
            addCommunitySection(communitySearchResponse, communitySection)
    override fun showCommunities() = tintSearchIcon()
    override fun clearPosts() = resetAdapter()
    /**
     * A first page: hasMore is inverted into the end-reached flag, and the pagination listener is
     * installed once the list has posts.
     */
    override fun showPosts(posts: List<Post>, storiesMode: String, hasMore: Boolean) {
        showStories3(posts, storiesMode, !hasMore)
        setupPaginationListener()
    }
    override fun showPosts(posts: List<Post>, hasMore: Boolean) {
        // Empty pages are dropped here, so addMoreStories3 never sees an empty list through this
        // path.
        if (posts.isNotEmpty()) addMoreStories3(posts, !hasMore)
    }
    override fun resetPostsView() = refreshAdapterLastPage()
    /**
     * A null label becomes an empty filter list.
     */
    override fun showFilter(label: String?) = setFilters(listOfNotNull(label))
    override fun showUpdateDialog() = showAppUpdateDot()
    override fun showLogoShowcase() = showLogoHelp()
    override fun onSuggestionSelected(suggestion: CommunitySuggestion) = onCommunitySuggestionClick(suggestion)
    /**
     * No action is taken when multiple selection starts.
     */
    override fun onMultipleSelectionStarted() {}
}

/**
 * Each of these properties calls findViewById on every access. None is cached, so repeated use
 * searches the view tree again.
 */
internal val CommunitiesActivity.auto_complete_community_search_bar: android.widget.AutoCompleteTextView get() = findViewById(R.id.auto_complete_community_search_bar)
internal val CommunitiesActivity.fab_create_event: com.github.clans.fab.FloatingActionButton get() = findViewById(R.id.fab_create_event)
internal val CommunitiesActivity.home_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.home_toolbar)
internal val CommunitiesActivity.image_view_app_logo: android.widget.ImageView get() = findViewById(R.id.image_view_app_logo)
internal val CommunitiesActivity.image_view_messages_unread_dot: android.widget.ImageView get() = findViewById(R.id.image_view_messages_unread_dot)
internal val CommunitiesActivity.image_view_notification_app_update_dot: android.widget.ImageView get() = findViewById(R.id.image_view_notification_app_update_dot)
internal val CommunitiesActivity.image_view_notification_unread_dot: android.widget.ImageView get() = findViewById(R.id.image_view_notification_unread_dot)
internal val CommunitiesActivity.image_view_toolbar_menu_search: android.widget.ImageView get() = findViewById(R.id.image_view_toolbar_menu_search)
internal val CommunitiesActivity.image_view_toolbar_profile_pic: android.widget.ImageView get() = findViewById(R.id.image_view_toolbar_profile_pic)
internal val CommunitiesActivity.neighbourhood_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.neighbourhood_toolbar)
internal val CommunitiesActivity.recycler_view_parent_communities: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_view_parent_communities)
internal val CommunitiesActivity.refresh_communities: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_communities)
internal val CommunitiesActivity.text_view_toolbar_location_text: android.widget.TextView get() = findViewById(R.id.text_view_toolbar_location_text)
internal val CommunitiesActivity.toolbar_search_bar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar_search_bar)
