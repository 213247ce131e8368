/*
 * Shows a community's post wall in a RecyclerView through StoryWallAdapter and serves as the view
 * for the wall presenter, the adapter's item callbacks, the circle search dialog and the
 * suggestion adapters. Posts can arrive before the view exists, as a sticky
 * HomeStoryItemClickEvent taken in onPostsEvent. onViewCreated then fills the adapter and restores
 * the scroll position. After that the presenter pushes pages through setPosts and addPosts. Many
 * methods cast presenter to WallPresenter and change its fields directly, so any other
 * WallContract.Presenter fails with ClassCastException. storiesMode is shared state that the chip
 * group, saved preferences and the presenter's tab controller all read and write. The lifecycle
 * order is onAttach (EventBus registration), onCreate (injection), then onViewCreated (binding and
 * presenter attach).
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.wall

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.common.posts.wall.listeners.WallActionsListener
import app.links.ShareLinks as DeepLinkBuilder
import app.ui.scroll.EndlessScrollListener
import app.community.CommunityService
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.community.suggest.CommunityAutoCompleteAdapter
import app.community.suggest.CommunityAutoCompleteAdapter.LocationSuggestionListener
import app.community.page.ui.CommunityPageActions
import app.community.page.ui.CommunityPageHostView
import app.community.avatarsearch.suggestions.AvatarSearchAutoCompleteAdapter
import app.community.avatarsearch.suggestions.AvatarSearchAutoCompleteAdapter.OnSuggestionClickListener
import app.community.wall.presentation.PostReportCallback as ReportPostCallback
import app.community.wall.presentation.SectionOrderComparator
import app.community.wall.presentation.StoryPostMenuListener
import app.community.wall.presentation.WallPagination
import app.community.wall.presentation.WallPermissionListener
import app.community.wall.presentation.WallRefreshListener
import app.community.wall.presentation.WallView
import app.feedback.dialog.FeedbackChatGroup
import app.store.DataStores as GlobalDataHolder
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import butterknife.BindView
import butterknife.ButterKnife
import com.applozic.mobicomkit.uiwidgets.DimensionsUtils
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import lib.platform.helpers.ext.getStoriesMode
import lib.platform.helpers.ext.saveStoriesMode
import app.share.ShareHelper.shareCommunity as shareContent
import app.chat.ChatNotifier
import app.log.Logger as DebugLog
import lib.common.utils.prefs.PrefsUtil
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BaseActivity
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.CommunitySuggestion
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.PageInfo
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.PostSearchResult
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity
import mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment
import mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity
import mobi.dalmetix.app.features_v2.helper.AvatarHelper
import mobi.dalmetix.app.features_v2.home.presentation.adapter.StoryWallAdapter
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity
import mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity
import mobi.dalmetix.app.features_v2.stories.presentation.policy.PostPolicyDialogFragment
import mobi.dalmetix.app.features_v2.webview.WebActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WallFragment : Fragment(), CommunityPageActions, WallView, StoryWallAdapter.WallListener,
        WallActionsListener, TextInputDialogFragment.Listener, OnSuggestionClickListener, LocationSuggestionListener,
        SearchDialog.Callbacks<CommunitySection, CommunitySearchResponse, Community> {
    /**
     * Bound by ButterKnife.bind in onViewCreated, so it must not be touched before the view is
     * created.
     */
    @BindView(R.id.fab_create_story) lateinit var storyPostFloatingActionMenu: FloatingActionMenu

    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    @Inject
    lateinit var chatInterface: ChatNotifier
    /**
     * Declared as the contract type, but most callbacks below cast it to WallPresenter to reach
     * fields the contract does not expose.
     */
    @Inject
    lateinit var presenter: WallContract.Presenter
    @Inject
    lateinit var communityManager: CommunityService
    @Inject
    lateinit var metricsManager: MetricsRepository

    /**
     * Holds "Nearby", "all" or a filter chip tag. It is overwritten by onPostsEvent, by the saved
     * preference in onViewCreated, and by changeStoriesMode.
     */
    private var storiesMode = "Nearby"
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var communityPage: CommunityPageHostView
    private lateinit var searchDialog: SearchDialog<CommunitySection, CommunitySearchResponse, Community>
    private lateinit var storyWallAdapter: StoryWallAdapter
    private lateinit var paginationScrollListener: EndlessScrollListener
    private lateinit var communityAutoCompleteAdapter: CommunityAutoCompleteAdapter
    /**
     * Only onPostsEvent assigns posts, and it always assigns fallbackStories at the same time, so
     * checking posts with isInitialized also covers fallbackStories.
     */
    private lateinit var posts: List<Post>
    private lateinit var fallbackStories: List<Post>
    /**
     * Adapter position to scroll to after the preloaded posts are shown; it comes from the sticky
     * event.
     */
    private var initialPostScrollPos: Int = 0

    /**
     * Sticky EventBus payload that onPostsEvent consumes: preloaded posts, extra fallback stories,
     * the scroll position to restore, and the stories mode to use.
     */
    class HomeStoryItemClickEvent(val posts: List<Post>, val fallbackStories: List<Post>, val initialPostScrollPos: Int,
                                  val storiesMode: String)

    /**
     * Header action simply tells the host page to show its content state.
     */
    override fun onHeaderActionClicked() {
        communityPage.showContent()
    }

    /**
     * Every call here must be paired with showLoading3, because observeForever is not tied to
     * the fragment's lifecycle and the observers stay registered until removed there.
     */
    override fun showRetry() {
        // Brings the tab back to life: marks it visible, takes the community from the host,
        // restores the search text (falling back to the community name), loads data, and registers
        // the observers last.
        DebugLog.log("", Log.ERROR)
        val wallPresenter = presenter as WallPresenter
        wallPresenter.isTabVisible = true
        wallPresenter.community = wallPresenter.view.getCommunity()
        wallPresenter.setSearchText(wallPresenter.wallTabController.getSearchText() ?: wallPresenter.community.name)
        wallPresenter.loadData()
        // Search suggestions are set up here only when a location is already cached in the
        // LiveData.
        if (wallPresenter.locationLiveData.value != null) {
            wallPresenter.view.initSearchSuggestions(wallPresenter.community.id, wallPresenter.locationLiveData.value!!)
        }
        wallPresenter.locationLiveData.observeForever(wallPresenter.locationObserver)
        wallPresenter.filterLiveData.observeForever(wallPresenter.filterObserver)
    }

    /**
     * Clears the recommendation rows by giving the adapter an empty map, then redraws.
     */
    override fun clearLannoBex() {
        storyWallAdapter.setRecommendations(emptyMap())
        storyWallAdapter.refresh()
    }

    /**
     * Only "Nearby" maps to "all"; every other mode, chip tags included, maps to "Nearby". So
     * "all" gives "Nearby" and "Nearby" gives "all".
     */
    override fun getAlternateStoriesMode(): String {
        return if (storiesMode == "Nearby") "all" else "Nearby"
    }

    /**
     * Clearing the search only switches the host page to its loading state.
     */
    override fun clearSearch() {
        communityPage.showLoading()
    }

    override fun hideEmptyState2() {
        TODO("not implemented")
    }

    /**
     * Empties the adapter and resets pagination so paging starts again from the first page, then
     * asks the presenter to reload.
     */
    override fun refreshPosts() {
        storyWallAdapter.clearStories()
        paginationScrollListener.reset()
        (presenter as WallPresenter).reloadPosts()
        // The swipe indicator is stopped at once, not when the reload finishes.
        refresh_wall.isRefreshing = false
    }

    /**
     * Counterpart to showRetry: hides the tab, clears search and recommendations, and removes the
     * two forever-observers that showRetry added.
     */
    override fun showLoading3() {
        DebugLog.log("", Log.ERROR)
        val wallPresenter = presenter as WallPresenter
        wallPresenter.isTabVisible = false
        wallPresenter.view.clearSearch()
        wallPresenter.view.clearLannoBex()
        wallPresenter.locationLiveData.removeObserver(wallPresenter.locationObserver)
        wallPresenter.filterLiveData.removeObserver(wallPresenter.filterObserver)
    }

    override fun showCategory(category: Category?, type: AvatarType?) {
        throw UnsupportedOperationException("This CommunityPageTab doesn't support search operation")
    }

    /**
     * SearchDialog callback; it requires non-null communities in the response and a non-null name
     * at that position, and throws otherwise.
     */
    override fun getItemText(response: CommunitySearchResponse, position: Int): String {
        return response.communities!![position].name!!
    }

    override fun getItemIconRes(section: CommunitySection, response: CommunitySearchResponse, position: Int): Int {
        return -1
    }

    override fun getCommunity(): Community {
        return communityPage.getCommunity()
    }

    /**
     * Event posts go through the presenter's post-click handling; every other post type is passed
     * to the chat notifier.
     */
    override fun onChatClick(post: Post) {
        if (post.entity == Post.Entity.EVENT) {
            presenter.onPostClicked(post)
        } else {
            chatInterface.notifyPost(post)
        }
    }

    override fun onAvatarClick(post: Post) {
        presenter.onPostClicked(post)
    }

    /**
     * A null community id is ignored, so nothing opens.
     */
    override fun onCommunityClick(id: String?) {
        if (id != null) {
            CommunityPageActivity.startCommunity(getContext(), id, null, 1)
        }
    }

    /**
     * The pagination offset equals the number of preloaded posts, so the first page fetched
     * continues after them. For example, 12 preloaded posts give 12, and no preloaded posts give
     * 0.
     */
    override fun getInitialPostsOffset(): Int {
        if (this::posts.isInitialized && posts.size > 0) {
            Log.e("WallDebug", "getInitialPostsOffset called with size - ${posts.size}")
            return posts.size
        }
        Log.e("WallDebug", "getInitialPostsOffset called with size zero")
        return 0
    }

    override fun getSectionTitle(section: CommunitySection): String {
        return section?.title!!
    }

    override fun getCurrentStoriesMode(): String {
        return storiesMode
    }

    override fun closeStoryPostMenu() {
        storyPostFloatingActionMenu.close(true)
    }

    override fun updateLastPosition() {
        linearLayoutManager.scrollToPosition(storyWallAdapter.itemCount - 1)
    }

    /**
     * Despite its name, this pops one level of the tab controller's navigation and returns whether
     * that happened. It then resets the search text to the controller's text, or to the community
     * name when there is none.
     */
    override fun isSearchActive(): Boolean {
        val wallPresenter = presenter as WallPresenter
        val handled = wallPresenter.wallTabController.navigateBack()
        wallPresenter.setSearchText(wallPresenter.wallTabController.getSearchText() ?: wallPresenter.community.name)
        return handled
    }

    /**
     * The post is parked on the presenter as pendingPost; onTextSubmitted reads it when the report
     * dialog (request code 1) returns.
     */
    override fun onReportClicked(post: Post) {
        val wallPresenter = presenter as WallPresenter
        wallPresenter.pendingPost = post
        wallPresenter.view.showReportDialog(post)
    }

    /**
     * Throws NullPointerException once the fragment is detached, because activity is null then.
     */
    override fun getHostActivity(): Activity {
        return activity!!
    }

    override fun onPostClick(post: Post) {
        // Wraps the single post in a group so the stories viewer can show it;
        // onComment does the same with the last flag set to true.
        val group = PostSearchResult.PostGroup("", "")
        group.posts = listOf(post)
        StoriesViewActivity.start(activity!!, communityPage.getCommunity().id, group, 7000L, false)
    }

    /**
     * Builds the "choose a circle" picker from the presenter's cached sections. It copies them,
     * keeps section types 0 and 2, sorts them, drops empty ones, and opens an autocomplete
     * SearchDialog. It needs communityAutoCompleteAdapter, which onViewCreated creates only for
     * one community id.
     */
    override fun showCirclePicker() {
        val wallPresenter = presenter as WallPresenter
        val searchText = ""
        // Work on copies so the presenter's cached search results stay untouched
        val sectionsCopy = HashMap<CommunitySection, CommunitySearchResponse>()
        // A null communitiesMap yields no sections, and the dialog opens empty.
        for ((key, value) in wallPresenter.communitiesMap?.sections.orEmpty()) {
            val section = CommunitySection(key.type)
            section.title = key.title
            section.description = key.description
            section.subtitle = key.subtitle
            section.id = key.id
            val communities = ArrayList<Community>()
            // Throws if any cached response has null communities.
            communities.addAll(value.communities!!)
            val response = CommunitySearchResponse(value.totalCount)
            response.offset = value.offset
            response.communities = communities
            sectionsCopy[section] = response
        }
        val circleSections = LinkedHashMap<CommunitySection, CommunitySearchResponse>()
        for ((section, response) in sectionsCopy) {
            if (section.type == 0 || section.type == 2) {
                circleSections[section] = response
            }
        }
        // toSortedMap builds a TreeMap, so sections that SectionOrderComparator ranks as equal
        // collapse into one entry.
        val sortedSections = circleSections.toSortedMap(SectionOrderComparator())
        val nonEmptySections = LinkedHashMap<CommunitySection, CommunitySearchResponse>()
        for ((section, response) in sortedSections) {
            // Sections whose totalCount is 0 are dropped even if their community list is not
            // empty.
            if (response.totalCount > 0) {
                nonEmptySections[section] = response
            }
        }
        if (!searchText.isBlank()) {
            for ((_, response) in nonEmptySections) {
                response.communities = response.communities?.filterTo(ArrayList<Community>()) {
                    it.name!!.contains(searchText, true)
                }
            }
        }
        // Passing this as callbacks makes getItemText, getSubItemCount, getSubItems,
        // getSectionTitle and onItemSelected drive the dialog's rows and selection.
        searchDialog = SearchDialog(requireActivity(), getString(R.string.choose_a_circle_for_post),
                nonEmptySections, this, SearchDialog.DialogStyle.POPUP_DIALOG, SearchDialog.SelectionMode.SINGLE_ITEM_CLICK,
                SearchDialog.SearchMode.AUTOCOMPLETE, false, "Search for Circle to post in")
        searchDialog.searchField.setAdapter(communityAutoCompleteAdapter)
        searchDialog.show()
    }

    /**
     * The location facade sees every result first. Request code 10, the code passed when post
     * creators are started from this fragment, refreshes the wall once a post has been created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val wallPresenter = presenter as WallPresenter
        // A result of 1 means fine location access still has to be granted
        if (wallPresenter.locationFacade.onActivityResult(requestCode, resultCode, data) == 1) {
            wallPresenter.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, WallPermissionListener(wallPresenter))
        } else if (requestCode == 10) {
            wallPresenter.view.refreshPosts()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The host context must implement CommunityPageHostView, or the cast throws. Registering with
     * EventBus here means a pending sticky HomeStoryItemClickEvent reaches onPostsEvent before
     * onViewCreated runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        communityPage = context as CommunityPageHostView
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before any later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_story_wall, container, false)
    }

    /**
     * onPostsEvent may already have unregistered this fragment, so registration is checked before
     * unregistering.
     */
    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    /**
     * Takes one preloaded batch. The sticky event is removed so that later subscribers do not
     * replay it, and this fragment unregisters so that it handles only the first event.
     */
    @Subscribe(sticky = true)
    fun onPostsEvent(homeStoryItemClickEvent: HomeStoryItemClickEvent) {
        storiesMode = homeStoryItemClickEvent.storiesMode
        initialPostScrollPos = homeStoryItemClickEvent.initialPostScrollPos
        Log.e("WallDebug", "wallfragment - initialPostScrollPos = $initialPostScrollPos")
        posts = homeStoryItemClickEvent.posts
        // fallbackStories gets its own ArrayList copy, while posts keeps a reference to the
        // event's list.
        val stories = ArrayList<Post>()
        stories.addAll(homeStoryItemClickEvent.fallbackStories)
        fallbackStories = stories
        EventBus.getDefault().removeStickyEvent(HomeStoryItemClickEvent::class.java)
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPrefs = PrefsUtil.getInstance(getContext()).sharedPreferences
        // A mode received from the sticky event takes priority; otherwise the saved mode for the
        // community's category is read.
        storiesMode = if (this::posts.isInitialized) storiesMode else sharedPrefs.getStoriesMode(getCommunity().category)
        ButterKnife.bind(this, view)

        fab_create_event.visibility = View.VISIBLE
        AvatarSearchAutoCompleteAdapter(communityManager, this)

        linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view_story_wall.layoutManager = linearLayoutManager
        // The pagination listener created here is the one that refreshPosts and changeStoriesMode
        // reset.
        paginationScrollListener = WallPagination(this, linearLayoutManager, 5)
        // Adds 10dp, converted to pixels, as bottom padding of the filter pill container and keeps
        // its other paddings.
        val dp10 = DimensionsUtils.convertDpToPixel(10.0f).toInt()
        wall_pills_selection_container.setPadding(wall_pills_selection_container.paddingLeft,
                wall_pills_selection_container.paddingTop, wall_pills_selection_container.paddingRight, dp10)

        recycler_view_story_wall.addOnScrollListener(paginationScrollListener)
        storyWallAdapter = StoryWallAdapter(activity!!, mediaPlayerFactory, this, this,
                emptyList(), metricsManager, storiesMode)

        // With preloaded content the map row is hidden, the posts and fallback stories go into the
        // adapter, and the filter chips are built from the global post filter tags.
        if (this::posts.isInitialized && (posts.isNotEmpty() || fallbackStories.isNotEmpty())) {
            storyWallAdapter.mapVisible = false
            storyWallAdapter.setPosts(posts, storiesMode, true, fallbackStories)
            showFilters(GlobalDataHolder.getInstance().postFiltersDataHolder.filter.tags)
            Log.e("WallDebug", "posts intialized and set to adapter - itemCount = ${storyWallAdapter.itemCount}")
        }
        if (getCommunity().id == "5d81f445a29d400fac00945e") {
            storyWallAdapter.mapVisible = false
        }
        recycler_view_story_wall.adapter = storyWallAdapter

        Log.e("WallDebug", "isPosts initialized ${this::posts.isInitialized}")
        // Restores the scroll position. Positions at or beyond the preloaded post count move one
        // further. For example, with 5 posts, position 7 becomes 8 and position 3 stays 3.
        if (this::posts.isInitialized && (posts.isNotEmpty() || fallbackStories.isNotEmpty())) {
            var offset = initialPostScrollPos
            if (offset >= posts.size) {
                offset++
            }
            Log.e("WallDebug", "scrollToPosition - $offset")
            recycler_view_story_wall.scrollToPosition(offset)
        }
        // The presenter is attached only after the adapter, layout manager and pagination listener
        // exist, since setPosts, addPosts and refreshPosts use them.
        refresh_wall.setOnRefreshListener(WallRefreshListener(this))
        storyPostFloatingActionMenu.setIconAnimated(false)
        storyPostFloatingActionMenu.setClosedOnTouchOutside(true)
        storyPostFloatingActionMenu.setOnMenuToggleListener(StoryPostMenuListener(this))
        presenter.attachView(this)
        // communityAutoCompleteAdapter stays uninitialized for every other community id.
        if (getCommunity().id == "5cd29ef3f625a6f3912158d3") {
            communityAutoCompleteAdapter = CommunityAutoCompleteAdapter(getContext(), communityManager, this)
        }
    }

    override fun openDonationPage(url: String) {
        WebActivity.start(getContext(), "Donation", url)
    }

    override fun showSuggestion(suggestion: AvatarSearchSuggestion, location: Location?) {
        throw UnsupportedOperationException("This CommunityPageTab doesn't support search operation")
    }

    /**
     * GONE rather than INVISIBLE, so the hidden menu takes no layout space.
     */
    override fun setStoryPostMenuVisible(visible: Boolean) {
        if (visible) {
            storyPostFloatingActionMenu.visibility = View.VISIBLE
        } else {
            storyPostFloatingActionMenu.visibility = View.GONE
        }
    }

    /**
     * Chooses the avatar id to act with. A card whose cynoDexId equals userId wins. Otherwise the
     * last visible PEOPLE card is used, then the last visible BUSINESS card, and if neither exists
     * the result is null. For example, cards [PEOPLE a, BUSINESS b] with userId "b" give "b", and
     * with userId "z" give "a".
     */
    override fun getActiveAvatarId(userId: String?, communityId: String?): String? {
        var personalAvatarId: String? = null
        var businessAvatarId: String? = null
        var avatarId: String? = null
        val avatars = communityPage.getAvatars(communityId)
        if (avatars != null) {
            for (card in avatars) {
                if (card.tab == Tab.PEOPLE && !card.hidden) {
                    personalAvatarId = card.cynoDexId
                } else if (card.tab == Tab.BUSINESS && !card.hidden) {
                    businessAvatarId = card.cynoDexId
                }
                if (userId == card.cynoDexId) {
                    avatarId = card.cynoDexId
                }
            }
        }
        if (avatarId != null) {
            return avatarId
        }
        if (personalAvatarId != null) {
            return personalAvatarId
        }
        return businessAvatarId
    }

    /**
     * Overrides Fragment.getContext to return the non-null activity; every getContext() call in
     * this class therefore throws once detached.
     */
    override fun getContext(): FragmentActivity {
        return activity!!
    }

    override fun getSubItems(response: CommunitySearchResponse, position: Int): Community {
        return response.communities!![position]
    }

    override fun onViewMapClick(tab: Tab) {
        communityPage.showTab(tab)
    }

    /**
     * Switches the wall mode. It saves the mode, resets paging, gives the tab controller the mode
     * and its alternate, reloads posts, and then syncs the chips. storiesMode is updated last so
     * the comparison below still sees the old mode.
     */
    override fun changeStoriesMode(mode: String) {
        val sharedPrefs = PrefsUtil.getInstance(getContext()).sharedPreferences
        sharedPrefs.saveStoriesMode(mode)
        paginationScrollListener.reset()
        val wallPresenter = presenter as WallPresenter
        wallPresenter.wallTabController.setStoriesMode(mode, if (mode == "Nearby") "all" else "Nearby")
        wallPresenter.reloadPosts()
        val checkedChipId = wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group).checkedChipId
        val checkedChip = wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group)
                .findViewById<Chip>(checkedChipId)

        // With no chip checked the current pill counts as "all".
        val chPillCategory = if (checkedChip != null) checkedChip.tag as String else "all"

        // Example: old mode "Nearby", new mode "all", no chip checked. chPillCategory "all" equals
        // mode, but storiesMode differs, so every chip is unchecked.
        if (chPillCategory != mode || storiesMode != mode) {
            val chipGroup = wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group)
            when (mode) {
                "all" -> {
                    for (child in chipGroup.children) {
                        if (child is Chip) {
                            child.isChecked = false
                        }
                    }
                }
                else -> {
                    // check only the chip tagged with the new mode
                    for (child in chipGroup.children) {
                        if (child is Chip && mode == child.tag) {
                            child.isChecked = true
                        } else if (child is Chip) {
                            child.isChecked = false
                        }
                    }
                }
            }
        }
        storiesMode = mode
    }

    /**
     * The value is ignored; only the header row at position 0 is redrawn.
     */
    override fun refreshHeader(value: String?) {
        storyWallAdapter.notifyItemChanged(0)
    }

    override fun onItemClicked(section: CommunitySection) {
    }

    /**
     * PostCallback receives the post and its position so the presenter can remove the right row
     * when the delete completes.
     */
    override fun onDeleteClicked(post: Post, position: Int) {
        val wallPresenter = presenter as WallPresenter
        wallPresenter.postManager.deletePost(post, wallPresenter.PostCallback(post, position))
    }

    override fun getSubItemCount(response: CommunitySearchResponse): Int {
        return response.communities!!.size
    }

    /**
     * The dialog is dismissed before the presenter gets the chosen community.
     */
    override fun onItemSelected(communitySection: CommunitySection, response: CommunitySearchResponse, position: Int) {
        searchDialog.dialog.dismiss()
        val community = response.communities!![position]
        presenter.onCommunitySelected(community)
    }

    override fun isItemSelected(section: CommunitySection, response: CommunitySearchResponse, position: Int): Boolean {
        return false
    }

    override fun onQueryChanged(query: String?, items: Map<CommunitySection, CommunitySearchResponse>, submitted: Boolean) {
    }

    override fun onMultipleSelectionStarted() {
    }

    override fun onSuggestionClick(suggestion: AvatarSearchSuggestion) {
        communityPage.showLoading()
    }

    /**
     * The community is built from the suggestion id alone.
     */
    override fun onSuggestionSelected(communitySuggestion: CommunitySuggestion) {
        presenter.onCommunitySelected(Community(communitySuggestion.id))
    }

    /**
     * Precondition: setPosts has already filled the adapter; with no posts and no fallback posts it throws.
     */
    override fun addPosts(posts: List<Post>, hasMore: Boolean) {
        if (storyWallAdapter.posts.isEmpty() && storyWallAdapter.fallbackPosts.isEmpty()) {
            throw RuntimeException("addPosts() can be called only after setPosts()")
        }
        // While fallback posts exist, new pages are appended to the fallback list; otherwise they
        // go to the main post list.
        if (storyWallAdapter.fallbackPosts.size > 0) {
            storyWallAdapter.fallbackPosts.addAll(posts)
        } else {
            storyWallAdapter.posts.addAll(posts)
        }
        storyWallAdapter.refresh()
        linearLayoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Chooses which identity likes the post. For the user's own avatar post it uses the post's
     * entityId. Otherwise it uses the host's active avatar for the creator in the post's first
     * community, falling back to the user's activeAvatarId. It throws if the post has no
     * communities or the chosen id is null.
     */
    override fun onLike(post: Post, position: Int, adapterPosition: Int) {
        val wallPresenter = presenter as WallPresenter
        val userId = wallPresenter.currentUser!!.userId
        var personalActiveAvatar: String? = wallPresenter.view.getActiveAvatarId(post.creatorUserId, post.communities[0])
        if (personalActiveAvatar == null) {
            personalActiveAvatar = wallPresenter.currentUser!!.activeAvatarId
        }

        val entityId = if (post.creatorUserId!! == userId && post.entity == Post.Entity.AVATAR) {
            post.entityId
        } else {
            personalActiveAvatar
        }
        // likeStatus decides the direction, so the same tap toggles; StateCallback(position) tells
        // the presenter which row to update.
        if (post.likeStatus) {
            wallPresenter.postManager.unlikePost(post.id!!, userId, wallPresenter.community.id,
                    entityId!!, wallPresenter.StateCallback(position))
        } else {
            wallPresenter.postManager.likePost(post.id!!, userId, wallPresenter.community.id,
                    entityId!!, wallPresenter.StateCallback(position))
        }
    }

    /**
     * AvatarsCallback receives the likers; showLikedBy below lists them.
     */
    override fun onLikesClick(post: Post, position: Int, adapterPosition: Int) {
        val wallPresenter = presenter as WallPresenter
        wallPresenter.postManager.getPostLikes(post.id!!, wallPresenter.AvatarsCallback())
    }

    override fun onComment(post: Post) {
        val group = PostSearchResult.PostGroup("", "")
        group.posts = listOf(post)
        StoriesViewActivity.start(activity!!, communityPage.getCommunity().id, group, 7000L, true)
    }

    override fun openEventDetails(eventId: String, communityId: String) {
        EventDetailsActivity.startWithCommunity(getContext(), eventId, communityId, -1)
    }

    /**
     * Request code 1 ties this dialog to the report branch in onTextSubmitted.
     */
    override fun showReportDialog(post: Post) {
        val title = getString(R.string.report_post)
        TextInputDialogFragment.newInstanceWithListener(title, getString(R.string.report_avatar_hint) + "  this post", 1, this)
                .show(childFragmentManager, "report_dialog")
    }

    /**
     * Dispatches on the Tab enum's declaration order: ordinals 1 and 3 open avatar details, 2
     * opens event details, 4 opens cause details, and any other ordinal throws. Reordering Tab
     * changes this routing.
     */
    override fun onCynoDexClick(cynoDex: CynoDex, tab: Tab) {
        val wallPresenter = presenter as WallPresenter
        when (tab.ordinal) {
            1, 3 -> {
                wallPresenter.view.openAvatarDetails(cynoDex.cynoDexId!!, wallPresenter.community.id,
                        wallPresenter.community.category)
            }
            2 -> {
                wallPresenter.view.openEventDetails(cynoDex.cynoDexId!!, wallPresenter.community.id)
            }
            4 -> {
                wallPresenter.view.openCauseDetails(cynoDex.cynoDexId!!, wallPresenter.community.id)
            }
            else -> {
                throw IllegalStateException("Invalid tab")
            }
        }
    }

    /**
     * Turns chip selection into a mode change. A checked chip's tag becomes the mode, and no
     * checked chip means "all". changeStoriesMode runs only when the mode actually differs, and
     * the listener is re-attached at the end.
     */
    inner class ChipCheckedListener : ChipGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
            // detach while the mode changes so programmatic checks don't call back here
            wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group).setOnCheckedChangeListener(null)
            val checkedChip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            if (checkedChip != null) {
                val chipCategory = checkedChip.tag as String
                if (storiesMode != chipCategory) {
                    changeStoriesMode(chipCategory)
                }
            } else if (storiesMode != "all") {
                changeStoriesMode("all")
            }
            wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group).setOnCheckedChangeListener(this)
        }
    }

    /**
     * Stores the filters in the adapter and adds one chip per filter whose tag is not already in
     * the group, so repeated calls add no duplicates. The chip matching the current mode starts
     * checked.
     */
    override fun showFilters(filters: List<String>) {
        storyWallAdapter.filters = filters
        storyWallAdapter.notifyDataSetChanged()
        if (wall_pills_selection_container != null) {
            for (filter in filters) {
                if (wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group)
                                .findViewWithTag<View>(filter) == null) {
                    // With a null root, inflate ignores attachToRoot and returns the inflated chip
                    // itself, which is then added to the group explicitly.
                    val chip = LayoutInflater.from(getContext()).inflate(R.layout.filter_chip_layout, null, true) as Chip
                    chip.text = filter
                    chip.tag = filter
                    if (storiesMode == filter) {
                        chip.isChecked = true
                    }
                    wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group).addView(chip)
                }
            }
            // The pills and their listener are active only for communities with no category;
            // otherwise the whole container is hidden.
            if (getCommunity().category == null) {
                wall_pills_selection_container.visibility = View.VISIBLE
                wall_pills_selection_container.findViewById<ChipGroup>(R.id.filter_chip_group)
                        .setOnCheckedChangeListener(ChipCheckedListener())
            } else {
                wall_pills_selection_container.visibility = View.GONE
            }
        }
    }

    override fun openChat(cynoDex: CynoDex) {
        chatInterface.notifyCynoDex(cynoDex)
    }

    override fun onShare(post: Post) {
        val wallPresenter = presenter as WallPresenter
        wallPresenter.view.sharePost(post, wallPresenter.community.id)
    }

    /**
     * Same ordinal dispatch as onCynoDexClick, with different targets: 1 opens chat, 2 opens event
     * details, 3 opens avatar details, and 4 opens the donation page when a non-empty link exists,
     * otherwise cause details.
     */
    override fun onCynoDexAction(cynoDex: CynoDex, tab: Tab) {
        val wallPresenter = presenter as WallPresenter
        // Same ordinal dependency on Tab as onCynoDexClicked; for ordinal 4 a card whose
        // additionalInfo is not Cause.AdditionalInfo does nothing.
        when (tab.ordinal) {
            1 -> {
                wallPresenter.view.openChat(cynoDex)
            }
            2 -> {
                wallPresenter.view.openEventDetails(cynoDex.cynoDexId!!, wallPresenter.community.id)
            }
            3 -> {
                wallPresenter.view.openAvatarDetails(cynoDex.cynoDexId!!, wallPresenter.community.id,
                        wallPresenter.community.category)
            }
            4 -> {
                val info = cynoDex.extra
                if (info is Cause.AdditionalInfo) {
                    val donationUrl = info.donationLink
                    if (donationUrl != null && donationUrl.isNotEmpty()) {
                        wallPresenter.view.openDonationPage(donationUrl)
                    } else {
                        wallPresenter.view.openCauseDetails(cynoDex.cynoDexId!!, wallPresenter.community.id)
                    }
                }
            }
            else -> {
                throw IllegalStateException("Invalid tab")
            }
        }
    }

    /**
     * Swaps the presenter's community and reloads, so the wall shows that community's posts
     * without opening a new page.
     */
    override fun showCommunityDetails(community: Community) {
        val wallPresenter = presenter as WallPresenter
        wallPresenter.community = community
        wallPresenter.reloadPosts()
    }

    /**
     * An empty fallback list is passed, so later addPosts calls append to the main post list.
     */
    override fun setPosts(posts: List<Post>, mode: String, clear: Boolean) {
        storyWallAdapter.setPosts(posts, mode, clear, ArrayList<Post>())
        linearLayoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Picking an avatar from the likers dialog opens it through openAvatar with the presenter's
     * community context.
     */
    override fun showLikedBy(avatars: List<Avatar>) {
        SelectAvatarDialogFragment.showSelectAvatarDialog(childFragmentManager, "Liked By", avatars, object : SelectAvatarDialogFragment.AvatarSelectionListener {
            override fun onAvatarChosen(avatar: Avatar) {
                val wallPresenter = presenter as WallPresenter
                wallPresenter.view.openAvatar(avatar, wallPresenter.community.id, wallPresenter.community.category)
            }

            override fun onDismissed() {
            }
        })
    }

    override fun hideProgress() {
        progress_bar?.visibility = View.GONE
    }

    /**
     * When the policy must be shown, the creator starts only after acceptance, and "pref_21" is
     * then saved as true. For the one community id checked here, startFromFragment with request
     * code 10 returns the result to this fragment's onActivityResult, which refreshes the wall.
     */
    override fun openPhotoStoryCreator(showPolicy: Boolean, communityId: String, communityName: String?,
                                       restrictedCategories: HashMap<String, List<String>>) {
        if (showPolicy) {
            PostPolicyDialogFragment.show(childFragmentManager, object : PostPolicyDialogFragment.Listener {
                override fun onPolicyAccepted() {
                    if (communityId == "5cd29ef3f625a6f3912158d3") {
                        CustomiseStoryActivity.startFromFragment(this@WallFragment, Tab.WALL, 10)
                    } else {
                        CustomiseStoryActivity.startWithCommunityForResult(getContext(), communityId, communityName, null, Tab.WALL,
                                restrictedCategories)
                    }
                    (presenter as WallPresenter).preferenceHelper.putBoolean("pref_21", true)
                }
            })
        } else if (communityId == "5cd29ef3f625a6f3912158d3") {
            CustomiseStoryActivity.startFromFragment(this, Tab.WALL, 10)
        } else {
            CustomiseStoryActivity.startWithCommunityForResult(getContext(), communityId, communityName, null, Tab.WALL, restrictedCategories, 10)
        }
    }

    override fun openCauseDetails(causeId: String, communityId: String) {
        CauseDetailsActivity.startWithCommunity(getContext(), causeId, communityId, -1)
    }

    /**
     * The post is removed from the main list first, and from the fallback list only when it was
     * not found there.
     */
    override fun removePost(post: Post, position: Int) {
        if (!storyWallAdapter.posts.remove(post)) {
            storyWallAdapter.fallbackPosts.remove(post)
        }
        storyWallAdapter.refresh()
    }

    override fun onTextSubmitted(requestCode: Int, message: String) {
        val wallPresenter = presenter as WallPresenter
        // 1 is the request code of the report dialog
        if (requestCode == 1) {
            // Requires pendingPost from onReportClicked and throws if it is null.
            wallPresenter.reportManager.reportEntity(Entity.POST, wallPresenter.pendingPost!!.id!!, message,
                    ReportPostCallback(wallPresenter, message))
        }
    }

    override fun setUser(user: User) {
        storyWallAdapter.currentUser = user
        storyWallAdapter.notifyItemChanged(0)
    }

    /**
     * Only the title's first letter is capitalized; the option flags pass through unchanged.
     */
    override fun updateHeader(title: String?, firstOption: Boolean?, secondOption: Boolean?, thirdOption: Boolean?) {
        communityPage.updateSearchFilters(title?.capitalize(), firstOption, secondOption, thirdOption)
    }

    /**
     * On the IME search action it sets the search text, resets the controller to the first page,
     * turns fallback off, empties the wall, starts a "category" search and shows loading.
     * Returning true consumes the action; other actions return false so default handling
     * continues.
     */
    override fun initSearchSuggestions(communityIdForSearchSuggestions: String, locationForSearchSuggestions: Location) {
        communityPage.setupSearch(EditorInfo.IME_ACTION_SEARCH, null, TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val wallPresenter = presenter as WallPresenter
                val searchText = v.editableText.toString()
                wallPresenter.setSearchText(searchText)

                val tabController = wallPresenter.wallTabController
                tabController.pageInfo = PageInfo(0, 10, true, 0)
                tabController.fallbackActive = false
                storyWallAdapter.clearStories()
                wallPresenter.wallTabController.startSearch(searchText, "category")
                communityPage.showLoading()
                true
            } else {
                false
            }
        })
    }

    override fun setLannoBex(lannoBex: Map<String, List<CynoDex>>) {
        storyWallAdapter.setRecommendations(lannoBex)
    }

    override fun updatePostLike(position: Int, isLiked: Boolean) {
        storyWallAdapter.toggleLike(position, isLiked)
    }

    /**
     * Avatars with a non-empty category open avatar details; all others open the owning user's
     * profile.
     */
    override fun openAvatar(avatar: Avatar, communityId: String?, communityCategory: String?) {
        val context = getContext()
        val category = avatar.category
        if (category != null && category.isNotEmpty()) {
            AvatarDetailsActivity.launchCommunity(context, avatar.avatarId, communityId, avatar.avatarType, -1, communityCategory)
            return
        }
        MyProfileActivity.startWithCommunity(context, avatar.userId, communityId, avatar.avatarType?.value)
    }

    /**
     * Builds the share text. Image posts share their first media URL; an image post without a
     * message gets the category as title and "Take a look at <creator>'s post" as message. Other
     * combinations use "<creator>'s post : <category>" as title and the post message, which must
     * then be non-null. Every path requires a non-null category.
     */
    override fun sharePost(post: Post, communityId: String?) {
        val imageUrl = if (post.postType == "image") post.mediaList[0].uploadedUrl else null
        val title: String
        if (post.postType == "image" && post.message != null) {
            title = post.creatorName + "'s post : " + post.category!!
        } else if (post.postType == "image" && post.message == null) {
            title = post.category!!
        } else {
            title = post.creatorName + "'s post : " + post.category!!
        }
        val message: String
        if (post.postType == "image" && post.message != null) {
            message = post.message!!
        } else if (post.postType == "image" && post.message == null) {
            message = "Take a look at " + post.creatorName + "'s post"
        } else {
            message = post.message!!
        }
        shareContent(DeepLinkBuilder.postShareUrl(getContext(), post, communityId, false), title, message, imageUrl, getContext())
    }

    override fun showProgress() {
        progress_bar?.visibility = View.VISIBLE
    }

    override fun openTextPostCreator(showPolicy: Boolean, communityId: String, communityName: String?,
                                     restrictedCategories: HashMap<String, List<String>>) {
        if (showPolicy) {
            PostPolicyDialogFragment.show(childFragmentManager, object : PostPolicyDialogFragment.Listener {
                override fun onPolicyAccepted() {
                    if (communityId == "5cd29ef3f625a6f3912158d3") {
                        TextPostActivity.startFromFragment(this@WallFragment, Tab.WALL, 10)
                    } else {
                        TextPostActivity.startForResult(getContext(), communityId, communityName, null, Tab.WALL,
                                restrictedCategories)
                    }
                    (presenter as WallPresenter).preferenceHelper.putBoolean("pref_21", true)
                }
            })
        } else if (communityId == "5cd29ef3f625a6f3912158d3") {
            TextPostActivity.startFromFragment(this, Tab.WALL, 10)
        } else {
            TextPostActivity.startForResult(getContext(), communityId, communityName, null, Tab.WALL, restrictedCategories, 10)
        }
    }

    /**
     * Only the "event" entry of the category map is passed on, as an array, or null when that key
     * is absent.
     */
    override fun openEventCreator(id: String, categories: HashMap<String, List<String>>) {
        val eventCategories = categories["event"]?.toTypedArray()
        CreateEventActivity.start(getContext(), null, id, eventCategories, 0, 234)
    }

    override fun openAvatarDetails(avatarId: String, communityId: String, communityCategory: String?) {
        AvatarDetailsActivity.launchCommunity(getContext(), avatarId, communityId, null, -1, communityCategory)
    }

    /**
     * The same entityId is passed for two parameters of the helper.
     */
    override fun openEntity(entityId: String, creatorUserId: String, entityType: String?, communityId: String?,
                            communityCategory: String?) {
        AvatarHelper.launchUserOrAvatarDetails(activity!!, creatorUserId, communityId, entityId, entityId, entityType,
                communityCategory)
    }

    override fun showMessage(message: String) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Error and success codes carry a string resource id that is resolved here and shown as a long
     * toast.
     */
    override fun showError(error: ErrorCode) {
        Toast.makeText(getContext(), getString(error.messageResId), Toast.LENGTH_LONG).show()
    }

    override fun showSuccess(success: SuccessCode) {
        Toast.makeText(getContext(), getString(success.messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * Formats the post's deep link and the user's message into the report string resource and
     * sends it to the feedback group chat.
     */
    override fun reportToSupport(post: Post, communityId: String?, message: String) {
        val postDeepLink = DeepLinkBuilder.postShareUrl(getContext(), post, communityId, false)
        val chatMessage = getString(R.string.report_story_chat_message, postDeepLink, message)
        chatInterface.sendGroupMessage(chatMessage, "58d7a59ec2971f28f7c9041a", "59ba2b412cdb54be418b39cc", "Feedback",
                "Business Support", FeedbackChatGroup.groupId)
    }

    override fun onPostsLoaded() {
    }

    override fun onPostCreated() {
    }

    override fun trackEvent(eventType: String?, properties: Map<String, String>?, fromBottomNavBar: Boolean) {
    }

    override fun onFeedChanged(feedId: String?) {
    }

    override fun onLocationAccessAllowed() {
    }

    /**
     * A mode change from the adapter goes through the same path as a chip change.
     */
    override fun onStoryModeChanged(storyMode: String) {
        changeStoriesMode(storyMode)
    }

    override fun onPostPositionChanged(post: Post, position: Int) {
    }

    /**
     * The post menu only offers reporting here, so it opens the report dialog.
     */
    override fun onPostMenuClick(post: Post) {
        onReportClicked(post)
    }
}

/**
 * These view accessors call findViewById on every access and throw IllegalStateException through
 * requireView when the fragment has no view, so they are valid only between onCreateView and
 * onDestroyView.
 */
internal val WallFragment.fab_create_event: com.google.android.material.floatingactionbutton.FloatingActionButton get() = requireView().findViewById(R.id.fab_create_event)
internal val WallFragment.progress_bar: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress_bar)
internal val WallFragment.recycler_view_story_wall: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler_view_story_wall)
internal val WallFragment.refresh_wall: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh_wall)
internal val WallFragment.wall_pills_selection_container: android.view.ViewGroup get() = requireView().findViewById(R.id.wall_pills_selection_container)
