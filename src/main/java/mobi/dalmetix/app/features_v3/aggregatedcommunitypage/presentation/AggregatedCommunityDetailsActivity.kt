/*
 * Runs a community screen that combines a story wall in a RecyclerView, a preview MapFragment,
 * sticky filter chips and a floating create-post menu, all driven by a presenter that is cast to
 * AggregatedCommunityDetailsPresenterImpl whenever paging state, managers or the current mode are
 * needed. onCreate attaches the presenter, and setTabVisibility later builds the map fragment and
 * the adapter, so refresh, appendPosts, showPostPage, clearSearch and showTags rely on
 * setTabVisibility having run first. The first page or a mode switch arrives through the
 * three-argument appendPosts, and later pages arrive through showPostPage. showEmptyState installs
 * a single endless scroll listener that advances the presenter's offset and toggles the filter
 * bar. Menu items and text dialogs lead to sharing, reporting or sending chat messages, and the
 * getters read the Intent extras community_id, community_share_id, location, landing_tab and
 * search_suggestion.
 */
package mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation

import android.util.Log

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.ViewIds
import app.analytics.AnalyticsTracker
import app.chat.ChatNotifier
import app.community.aggregated.callbacks.AggregatedCommunityView
import app.community.aggregated.callbacks.AggregatedCommunityViewActions
import app.community.aggregated.callbacks.AvatarLoadCallback
import app.community.aggregated.callbacks.CommunityLoadCallback
import app.community.aggregated.callbacks.CreatePostMenuListener
import app.community.aggregated.callbacks.ReportCallback
import app.community.aggregated.callbacks.UserChangeObserver
import app.community.page.ui.CommunityPageListAdapter
import app.community.page.ui.CommunityPageView
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.feedback.dialog.FeedbackChatGroup
import app.links.ShareLinks
import app.log.Logger
import lib.common.utils.prefs.PrefsUtil
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.ui.scroll.EndlessScrollListener
import app.share.ShareHelper
import lib.platform.helpers.ext.getStoriesMode
import lib.platform.helpers.ext.saveStoriesMode
import java.util.HashMap
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import mobi.dalmetix.app.features_v2.custom.TextInputDialogFragment
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.AggreatedCommunityPageContract
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment
import mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity

/**
 * Implements several view and listener contracts at once. Many of their callbacks are empty here,
 * so calling them has no visible effect on this screen.
 */
class AggregatedCommunityDetailsActivity : PermissionsBaseActivity(), AggregatedCommunityView,
        CommunityPageView,
        ViewPager.OnPageChangeListener, TextInputDialogFragment.Listener,
        ActionMenuView.OnMenuItemClickListener, AggregatedCommunityDetailsAdapter.CommunityProvider,
        AggregatedCommunityViewActions {

    /**
     * Must be assigned before onCreate, because onCreate calls attachView on it. Most methods cast
     * it to AggregatedCommunityDetailsPresenterImpl, so any other implementation would throw
     * ClassCastException at those casts.
     */
    lateinit var presenter: AggreatedCommunityPageContract.Presenter
    /**
     * Passed to each new AggregatedCommunityDetailsAdapter built in setTabVisibility.
     */
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * Sends group chat messages from showAvatarDetails and onReported.
     */
    lateinit var chatInterface: ChatNotifier
    /**
     * Records story-wall clicks in openStories and the two-argument appendPosts, and content
     * selection in showJoinedCommunity.
     */
    lateinit var analytics: AnalyticsTracker
    lateinit var dialogHelper: PreferenceHelper


    /**
     * Replaced by a new instance on every setTabVisibility call. setSubtitle checks isInitialized
     * first, but the other adapter users assume it already exists.
     */
    lateinit var aggregatedCommunityDetailsAdapter: AggregatedCommunityDetailsAdapter

    /**
     * Built at most once. The isInitialized guard in showEmptyState keeps a second listener from
     * being added to the RecyclerView.
     */
    lateinit var paginationScrollListener: EndlessScrollListener
    /**
     * Recreated in setTabVisibility. showJoinedCommunity checks isInitialized before asking it for
     * a search suggestion.
     */
    lateinit var mapFragment: MapFragment

    companion object {
        @JvmStatic
        fun start(context: Context, communityId: String, location: Location?, landingTab: Int?) {
            val intent = Intent(context, AggregatedCommunityDetailsActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("location", location)
            intent.putExtra("landing_tab", landingTab)
            context.startActivity(intent)
        }
    }


    /**
     * Gives the base activity the same presenter instance that the typed accessor below returns.
     */
    public override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    /**
     * Typed accessor used inside the scroll and refresh listeners, where the inner code needs the
     * contract type rather than BasePresenter.
     */
    fun getPresenter3(): AggreatedCommunityPageContract.Presenter {
        return presenter
    }

    /**
     * Returns true only when the launching Intent carries community_share_id. That flag decides
     * which extra getCommunityId returns, and it is also passed along when the community is
     * reloaded after a join.
     */
    override fun isLoggedIn(): Boolean {
        return intent.getStringExtra("community_share_id") != null
    }

    /**
     * Request 155 with RESULT_OK reloads the community through the presenter's communityManager,
     * and CommunityLoadCallback delivers the result back to the presenter. Request 10 refreshes
     * the presenter. Any other code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.log("Join Success", Log.ERROR)
                val impl = presenter as AggregatedCommunityDetailsPresenterImpl
                impl.communityManager.getCommunity(impl.view.getCommunityId(),
                        null, impl.view.isLoggedIn(),
                        CommunityLoadCallback(impl))
            } else {
                Logger.log("Join Fail", Log.ERROR)
            }
        } else if (requestCode == 10) {
            presenter.refresh()

        }
    }

    /**
     * setContentView must come before ButterKnife.bind and every findViewById. attachView runs
     * after the layout exists, so presenter callbacks can find their views. The progress bar stays
     * visible until setTabVisibility or hideEmptyState hides it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aggregated_community_details)
        ButterKnife.bind(this)
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
        presenter.attachView(this)
        findViewById<Toolbar>(ViewIds.toolbar_avatar_details).setNavigationOnClickListener { onBackPressed() }


        // The create-post menu keeps a static icon and closes when the user taps outside it. Its
        // toggle events go to CreatePostMenuListener with this activity.
        findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post).setIconAnimated(false)

        (findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post)).setClosedOnTouchOutside(true)

        findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post)
                .setOnMenuToggleListener(CreatePostMenuListener(this))

    }

    /**
     * This and the next four view callbacks, through updateSearchFilters, are intentionally empty
     * on this screen.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showContent() {

    }

    override fun hideKeyboard() {

    }

    override fun showLoading2() {

    }

    override fun updateSearchFilters(query: String?, flag: Boolean?, secondFlag: Boolean?, thirdFlag: Boolean?) {

    }

    /**
     * Shows the message resource carried by the error code as a long toast.
     */
    override fun showError(error: ErrorCode) {
        Toast.makeText(this, getString(error.messageResId), Toast.LENGTH_LONG).show()

    }

    /**
     * Returns community_share_id when it is present, and community_id otherwise. Activities opened
     * through start therefore always get community_id.
     */
    override fun getCommunityId(): String {
        if (!this.isLoggedIn()) {
            return intent.getStringExtra("community_id")

        } else {
            return intent.getStringExtra("community_share_id")
        }
    }


    /**
     * A non-null subtitle always hides the filter bar. With a null subtitle, the bar is shown only
     * when the adapter exists, filterPosition is at least 0, and the first visible row has reached
     * it. For example, filterPosition 1 with first visible row 3 shows the bar. The chip listener
     * is attached only while the bar is visible, so hidden chips cannot start a reload.
     */
    override fun setSubtitle(subtitle: String?) {
        if (subtitle != null) {
            findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE
        } else {

            if (::aggregatedCommunityDetailsAdapter.isInitialized &&
                    aggregatedCommunityDetailsAdapter.filterPosition > -1 &&
                    (findViewById<RecyclerView>(ViewIds.recycler_view_story_wall).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= aggregatedCommunityDetailsAdapter.filterPosition) {
                findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.VISIBLE
                findViewById<View>(ViewIds.wall_pills_selection_container)
                        .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                        .setOnCheckedChangeListener(FilterChipListener())

            } else {
                findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE
                findViewById<View>(ViewIds.wall_pills_selection_container)
                        .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                        .setOnCheckedChangeListener(null)

            }

        }
    }

    override fun setToolbarTitle(title: String?) {
        findViewById<TextView>(ViewIds.text_view_title).text = title
    }


    /**
     * Returns the presenter's community, which can be null. Several callers here apply !! to it,
     * so they need the community to be loaded first.
     */
    override fun getCommunity(): Community? {
        return presenter.getCommunity()
    }

    /**
     * Reads the saved stories mode from shared preferences using the community's tag.
     */
    override fun getSearchText(): String {
        return PrefsUtil.getInstance(this).sharedPreferences.getStoriesMode(getCommunity()!!.tag)
    }

    /** The adapter's filter chips report the chosen mode here. */
    override fun showError(mode: String) = onFilterSelected(mode)

    /**
     * Saves the mode, then resets paging before setting the mode and loading. This order makes the
     * new mode's first request start from a fresh page state instead of the previous mode's
     * offset.
     */
    fun onFilterSelected(mode: String) {
        PrefsUtil.getInstance(this).sharedPreferences.saveStoriesMode(mode)
        val impl = presenter as AggregatedCommunityDetailsPresenterImpl
        impl.resetPaging()
        impl.mode = mode
        impl.loadPostsForMode(mode)
    }

    /**
     * Forwards the tab to showTab2 on the presenter's view.
     */
    override fun showTab(tab: Tab) {
        (presenter as AggregatedCommunityDetailsPresenterImpl).view.showTab2(tab)

    }


    /**
     * Observes the current user through the presenter's lifecycle owner, so LiveData stops
     * delivering once that owner is destroyed. Each call registers an additional observer.
     */
    override fun showCommunity(community: Community) {
        val impl = presenter as AggregatedCommunityDetailsPresenterImpl
        impl.dbAccessManager.observeCurrentUser().observe(impl.lifecycleOwner, UserChangeObserver<User>(impl))
    }

    /**
     * Ignores communityId and returns whatever avatars the presenter currently holds.
     */
    override fun getAvatars(communityId: String?): List<CynoDex>? {
        val impl = presenter as AggregatedCommunityDetailsPresenterImpl
        return impl.avatars
    }


    /**
     * Opens avatar creation using the activity's current community, not the parameter. The
     * community tag is added only when one exists.
     */
    override fun showCommunity2(community: Community) {
        val createAvatarActivity = Intent(this, CreateAvatarActivity::class.java)
        createAvatarActivity.putExtra("circle", getCommunity())
        if (getCommunity()!!.tag != null) {
            createAvatarActivity.putExtra("community_tag", getCommunity()!!.tag)
        }
        startActivity(createAvatarActivity)
    }

    /**
     * Opens the contact dialog with request code 1, and onTextSubmitted handles that code when
     * text comes back. The community parameter is not used.
     */
    override fun showCommunityDetails(community: Community) {

        var message = getString(R.string.how_can_we_help_you)
        TextInputDialogFragment.newInstanceWithListener("Contact Us",
                message, 1, this).show(supportFragmentManager,
                "report_dialog")
    }

    override fun showCommunityDetails2(community: Community) {

    }

    override fun showTab2(tab: Tab) {

    }

    /**
     * The two parameters are only logged. The method clears the loading indicators, swaps in a
     * fresh preview map, builds a new adapter, and wires the pull-to-refresh and the search hint.
     * It must run before any method that uses aggregatedCommunityDetailsAdapter.
     */
    override fun setTabVisibility(tabVisibleIdentifier: Int, visible: Boolean) {

        Logger.log("LandingTab $tabVisibleIdentifier ${getCurrentItem()}", Log.ERROR)
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
        findViewById<SwipeRefreshLayout>(ViewIds.refresh_wall).isRefreshing = false

        // commitNow removes each existing fragment synchronously, so the map added below does not
        // end up stacked over an older one.
        for (fragment in supportFragmentManager.fragments) {
            if (!supportFragmentManager.isDestroyed) {
                supportFragmentManager.beginTransaction().remove(fragment).commitNow()

            }

        }



        var fragTransaction = supportFragmentManager.beginTransaction()
        mapFragment = MapFragment()
        var mapBundle = Bundle()
        // Asks the MapFragment for its preview mode through its arguments bundle.
        mapBundle.putBoolean("isPreviewMode", true)
        mapFragment.arguments = mapBundle
        fragTransaction.add(R.id.toolbar_content_layout_container, mapFragment)
        // Skips the commit once the fragment manager is destroyed, because committing then is not
        // allowed.
        if (!supportFragmentManager.isDestroyed) {
            fragTransaction.commit()
        }

        // The last argument is true only for communities without a tag.
        // onFirstVisiblePositionChanged uses the same condition to decide whether the filter bar
        // can appear.
        aggregatedCommunityDetailsAdapter = AggregatedCommunityDetailsAdapter(this, mediaPlayerFactory,
                this@AggregatedCommunityDetailsActivity, true, this, presenter.getCommunity()!!.tag == null)
        findViewById<RecyclerView>(ViewIds.recycler_view_story_wall).adapter = aggregatedCommunityDetailsAdapter
        // Pull-to-refresh goes through the presenter rather than calling the local refresh
        // directly.
        findViewById<SwipeRefreshLayout>(ViewIds.refresh_wall)
                .setOnRefreshListener { getPresenter3().refresh() }


        // Sets the hint only when both the community and its name are present, so a missing name
        // leaves the layout's hint in place.
        if (presenter.getCommunity() != null && presenter.getCommunity()!!.name != null) {

                findViewById<EditText>(ViewIds.search_bar).hint = "Search in " + presenter.getCommunity()!!.name


        }

    }


    /**
     * Returns null when no location extra was supplied.
     */
    override fun getLocation(): Location? {
        return intent.getSerializableExtra("location") as Location?

    }

    /**
     * Defaults to tab 0 when landing_tab is missing or was passed as null.
     */
    override fun getCurrentItem(): Int {
        return intent.getIntExtra("landing_tab", 0)

    }


    override fun setupSearch(position: Int, listAdapter: CommunityPageListAdapter?, listener: TextView.OnEditorActionListener?) {

    }

    /**
     * Used as a loading trigger: it shows the progress bar and returns Unit, for example after the
     * contact avatar request in onTextSubmitted. hideEmptyState hides the bar again.
     */
    override fun getData(): Any {
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
        return Unit
    }

    override fun hideEmptyState() {
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
    }

    /**
     * Resets the adapter for a reload. A fallbackPosition of -2 means no fallback row, which
     * appendPosts checks later. The row counts are read after the lists are cleared. Position 2 is
     * where post rows begin, matching the +2 offset in showPostPage. When the counts are zero, a
     * full dataset change is sent instead.
     */
    override fun refresh() {
        val adapter = aggregatedCommunityDetailsAdapter
        adapter.showStories = false
        adapter.isFallbackMode = false
        adapter.fallbackPosition = -2
        adapter.posts.clear()
        adapter.aggregatedPosts.clear()
        val postRows = adapter.getPostRowCount()
        val rowCount = adapter.getStoryItemCount() + postRows
        if (rowCount > 0) {
            adapter.showLoading = true
            adapter.notifyItemChanged(2)
            adapter.notifyItemRangeChanged(2, rowCount)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs its setup only once, because later calls return at the guard. The number 9 is passed to
     * EndlessScrollListener together with the list's LinearLayoutManager.
     */
    override fun showEmptyState() {
        if (::paginationScrollListener.isInitialized)
            return
        paginationScrollListener = object : EndlessScrollListener(findViewById<RecyclerView>(ViewIds.recycler_view_story_wall).layoutManager as LinearLayoutManager, 9) {
            // Reports more pages only when isLastPage is exactly false.
            override fun hasMorePages(): Boolean {
                return ((getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.isLastPage == false)
            }

            // Treats the list as idle while the presenter's pageIndex is 0, the value that
            // loadMore sets before each request.
            override fun isIdle(): Boolean {
                return ((getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.pageIndex == 0)
            }

            // Each page resets the post manager and page index, then advances offset by limit.
            // For example, offset 20 with limit 20 becomes 40.
            override fun loadMore() {
                (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).postManager.clearAll()
                (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.pageIndex = 0
                (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.offset = (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.offset + (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).pageInfo.limit

                (getPresenter3() as AggregatedCommunityDetailsPresenterImpl).loadPostsForMode((getPresenter3() as AggregatedCommunityDetailsPresenterImpl).mode)
            }

            // Only communities without a tag can show the filter bar. It becomes visible once the
            // passed value reaches filterPosition, for example filterPosition 1 and value 2. The
            // chip listener is attached or removed in step with the bar's visibility.
            override fun onFirstVisiblePositionChanged(dy: Int) {
                if (getPresenter3().getCommunity()!!.tag == null) {
                    val filterPosition = aggregatedCommunityDetailsAdapter.filterPosition
                    if (filterPosition > -1 &&
                            dy >= filterPosition) {
                        findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.VISIBLE
                        findViewById<View>(ViewIds.wall_pills_selection_container)
                                .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                                .setOnCheckedChangeListener(FilterChipListener())

                    } else {
                        findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE
                        findViewById<View>(ViewIds.wall_pills_selection_container)
                                .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                                .setOnCheckedChangeListener(null)

                    }
                } else {
                    findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE
                }
            }

        }
        // Pagination and filter-bar toggling both depend on this single scroll listener.
        findViewById<RecyclerView>(ViewIds.recycler_view_story_wall).addOnScrollListener(paginationScrollListener)
    }

    /**
     * A mode change replaces posts and empties aggregatedPosts. With the same mode, an empty posts
     * list and no fallback row (-2), the stories fill posts. Otherwise the stories replace
     * aggregatedPosts and posts is left alone. In every case loading ends, isEndOfList follows
     * eol, and the whole list is redrawn.
     */
    override fun appendPosts(stories: List<Post>, storiesMode: String, eol: Boolean) {

        aggregatedCommunityDetailsAdapter.let {
            it.showLoading = false
            it.showStories = true
            it.isEndOfList = eol

            if (it.storiesMode != storiesMode) {
                it.storiesMode = storiesMode
                it.posts.clear()
                it.aggregatedPosts.clear()
                it.posts.addAll(stories)
            } else if (it.posts.isEmpty() && it.fallbackPosition == -2) {
                it.storiesMode = storiesMode
                it.posts.clear()
                it.posts.addAll(stories)
                it.aggregatedPosts.clear()
            } else {
                it.aggregatedPosts.clear()
                it.aggregatedPosts.addAll(stories)
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Requires a non-empty page and throws otherwise. Pages go to aggregatedPosts once it has
     * items, inserting after the story items and the post rows. Otherwise they go to posts at
     * postRows + 2, and City or Nearby pages with more to come switch on fallback mode. The number
     * of inserted rows is ceil(n / 3), so 7 stories give 2 + 1 = 3 rows.
     */
    override fun showPostPage(stories: List<Post>, eol: Boolean) {
        val adapter = aggregatedCommunityDetailsAdapter
        if (stories.isEmpty()) {
            throw RuntimeException("addMoreStories() can be called only after showStories()")
        }
        adapter.isEndOfList = eol
        // stories are laid out three per grid row
        if (adapter.aggregatedPosts.size > 0) {
            // The insertion position is computed before addAll, so it is based on the rows that
            // existed before this page.
            val postsEnd = adapter.getPostRowCount() + 2
            val insertPosition = adapter.getStoryItemCount() + postsEnd
            adapter.aggregatedPosts.addAll(stories)
            adapter.notifyItemRangeInserted(insertPosition, stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0))
            adapter.notifyItemChanged(adapter.itemCount - 1)
        } else {
            if (!eol && (adapter.storiesMode == "City" || adapter.storiesMode == "Nearby")) {
                adapter.isFallbackMode = true
            }
            val insertPosition = adapter.getPostRowCount() + 2
            adapter.posts.addAll(stories)
            adapter.notifyItemRangeInserted(insertPosition, stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0))
            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    /**
     * Ignores the posts argument and opens the wall with both adapter lists at the tapped
     * position.
     */
    override fun openStories(posts: List<Post>, position: Int, storiesMode: String) {
        analytics.trackHomeStoryWallClick()
        val loc = getLocation()
        CommunityPageActivity.startWall(this, loc, aggregatedCommunityDetailsAdapter.posts, aggregatedCommunityDetailsAdapter.aggregatedPosts, position, storiesMode, 1, getCommunityId())
    }


    /**
     * Ignores layoutType and hands off to the two-argument appendPosts, which opens the wall
     * rather than appending.
     */
    override fun showPosts(posts: List<Post>, layoutType: Int, filter: String) {
        appendPosts(posts, filter)
    }

    /**
     * Despite the name, this does not change the adapter. It records a click and opens the wall at
     * position 0 with both adapter lists, and the stories argument is unused.
     */
    override fun appendPosts(stories: List<Post>, storiesMode: String) {
        analytics.trackHomeStoryWallClick()
        val loc = getLocation()
        CommunityPageActivity.startWall(this, loc, aggregatedCommunityDetailsAdapter.posts, aggregatedCommunityDetailsAdapter.aggregatedPosts, 0, storiesMode, 1, getCommunityId())
    }

    /**
     * Marks the row just before the last as the fallback row. For example, itemCount 10 gives
     * position 8, and only that row is redrawn.
     */
    override fun clearSearch() {
        aggregatedCommunityDetailsAdapter.isFallbackMode = true
        aggregatedCommunityDetailsAdapter.fallbackPosition = aggregatedCommunityDetailsAdapter.itemCount - 2
        aggregatedCommunityDetailsAdapter.notifyItemChanged(aggregatedCommunityDetailsAdapter.fallbackPosition)
    }

    /**
     * Returns null when the launching Intent has no search_suggestion extra.
     */
    override fun getSelectedSuggestion(): AvatarSearchSuggestion? {
        return intent.getSerializableExtra("search_suggestion") as AvatarSearchSuggestion?
    }

    override fun showSuggestion(searchSuggestion: AvatarSearchSuggestion, location: Location?) {

    }

    /**
     * Detaches itself while handling a change, so chip updates made during the reload cannot call
     * back into it, and reattaches at the end. The checked chip's tag is the mode, and having no
     * checked chip means "all". A reload happens only when the mode actually differs from the
     * presenter's mode.
     */
    inner class FilterChipListener : ChipGroup.OnCheckedChangeListener {


        override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {

            findViewById<View>(ViewIds.wall_pills_selection_container)
                    .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                    .setOnCheckedChangeListener(null)
            var chip = chipGroup.findViewById<Chip>(chipGroup.checkedChipId)
            if (chip != null) {

                var mode = chip.tag as String
                if ((getPresenter3() as AggregatedCommunityDetailsPresenterImpl).mode != mode) {
                    onFilterSelected(mode)
                }
            } else if ((getPresenter3() as AggregatedCommunityDetailsPresenterImpl).mode != "all") {
                onFilterSelected("all")
            }

            findViewById<View>(ViewIds.wall_pills_selection_container)
                    .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                    .setOnCheckedChangeListener(this)

        }
    }

    /**
     * Logs only, with no state change.
     */
    override fun onPageSelected(position: Int) {
        Logger.log("ViewPager:: onPageSelected $position", Log.ERROR)

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Code 1 is the contact dialog: it loads the owner's avatar and passes the text to
     * AvatarLoadCallback, then shows progress through getData. Nothing happens if ownerId is null.
     * Code 2 reports the community with the text through the presenter's reportManager. Any other
     * code is ignored.
     */
    override fun onTextSubmitted(requestCode: Int, message: String) {
        if (requestCode == 1) {
            val impl = presenter as AggregatedCommunityDetailsPresenterImpl
            val creatorId = getCommunity()!!.ownerId
            if (creatorId != null) {
                impl.communityManager.getAvatar(creatorId, AvatarLoadCallback(impl, message))
                impl.view.getData()
            }
        } else if (requestCode == 2) {
            val impl = presenter as AggregatedCommunityDetailsPresenterImpl
            impl.reportManager
                    .reportEntity(Entity.COMMUNITY, impl.requireCommunity().id, message, ReportCallback(impl, message))
        }

    }

    /**
     * Shows the success code's message resource as a long toast.
     */
    override fun showMessage(success: SuccessCode) {
        Toast.makeText(this, getString(success.messageResId), Toast.LENGTH_LONG).show()
    }

    /**
     * Updates the adapter's filter row at position 1. A chip is added to the sticky bar only when
     * no view with that tag exists yet, so repeated calls do not duplicate chips. The chip
     * matching the presenter's mode starts checked.
     */
    override fun showTags(filters: List<String>) {

        aggregatedCommunityDetailsAdapter.filters = filters
        aggregatedCommunityDetailsAdapter.notifyItemChanged(1)
        for (item: String in filters) {

            if (findViewById<View>(ViewIds.wall_pills_selection_container)
                            .findViewById<ChipGroup>(ViewIds.filter_chip_group).findViewWithTag<View>(item) == null) {
                // With a null root, inflate ignores attachToRoot and returns the inflated Chip
                // itself, which is then added to the group by hand.
                var filterChip = LayoutInflater.from(this).inflate(R.layout.filter_chip_layout, null, true) as Chip
                filterChip.text = item
                filterChip.tag = item
                if ((presenter as AggregatedCommunityDetailsPresenterImpl).mode == item) {
                    filterChip.isChecked = true
                }
                findViewById<View>(ViewIds.wall_pills_selection_container)
                        .findViewById<ChipGroup>(ViewIds.filter_chip_group).addView(filterChip)
            }

        }


    }

    /**
     * Sends the message only when both ids are non-null. The success toast appears right after the
     * send call returns.
     */
    override fun showAvatarDetails(avatarId: String?, recipientId: String?, avatarImage: String?, avatarName: String?, avatarType: AvatarType, message: String) {
        if (avatarId != null && recipientId != null) {
            chatInterface.sendGroupMessage(message, avatarId, recipientId, avatarImage, avatarName, avatarType.value)
            Toast.makeText(this, "Sent successfully", Toast.LENGTH_SHORT).show()
        }
    }


    fun openFloatingMenu() {
        findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post).close(true)
    }

    /**
     * Share builds the link from the community's shareId. Report opens the text dialog with
     * request code 2. Every item is reported as handled, including unmatched ones.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.share) {
            ShareHelper.shareCommunity(ShareLinks.communityShareUrl(this, (presenter as AggregatedCommunityDetailsPresenterImpl).requireCommunity().shareId, false), presenter.getCommunity()!!.name.toString(), presenter.getCommunity()!!.description.toString(), presenter.getCommunity()!!.imageUrl.toString(), this)


        } else if (item?.itemId == R.id.report_circle) {

            TextInputDialogFragment.newInstanceWithListener(getString(R.string.report_circle), getString(R.string.report_avatar_hint) + "  this circle",
                    2, this).show(supportFragmentManager,
                    "report_dialog")
        }
        return true
    }

    /**
     * Formats the report text with the community's share link and the user's message, then sends
     * it to the feedback group with fixed ids.
     */
    override fun onReported(message: String) {
        var chatMessage = getString(R.string.report_circle_chat_message, ShareLinks.communityShareUrl(this, (presenter as AggregatedCommunityDetailsPresenterImpl).requireCommunity().shareId, false),
                message)
        chatInterface.sendGroupMessage(chatMessage, "58d7a59ec2971f28f7c9041a", "59ba2b412cdb54be418b39cc", "Feedback", "Business Support", FeedbackChatGroup.groupId)
    }


    /**
     * The create-post menu is shown only while following. For a community with a tag, the
     * create-event button is also hidden.
     */
    override fun setFollowing(following: Boolean) {
        if (following) {

            findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post).visibility = View.VISIBLE
            if ((getCommunity() != null && getCommunity()?.tag != null)) {
                findViewById<FloatingActionButton>(ViewIds.fab_create_event).visibility = View.GONE
            }
        } else {

            findViewById<FloatingActionMenu>(ViewIds.floating_menu_create_post).visibility = View.GONE
        }
    }

    /**
     * Logs the selection, then opens the community page on tab 0. It includes the map's search
     * suggestion only if the map exists and has one.
     */
    override fun showJoinedCommunity(community: Community) {

        this.analytics.trackSelectContent("community", getCommunityId(), getCommunity()?.name)
        if (::mapFragment.isInitialized && this.mapFragment.getSearchSuggestion() != null) {

            CommunityPageActivity.startWithSuggestion(this, this.getCommunityId(), mapFragment.getSearchSuggestion()!!, 0, getLocation())
        } else {
            CommunityPageActivity.startCommunity(this, this.getCommunityId(), this.getLocation(), 0)
        }
    }

    /**
     * Opens TelriLiaActivity for the user and community, using the my_avatars string as the tab
     * title.
     */
    override fun showPosts(userId: String, communityId: String, affiliatedCategories: HashMap<String, List<String>>) {
        var eventsTabTitle = getString(R.string.my_avatars)
        TelriLiaActivity.start(this, communityId, userId, eventsTabTitle, affiliatedCategories, null)
    }

    /**
     * Opens avatar creation with no extras, unlike showCommunity2, which passes the community and
     * its tag.
     */
    override fun resetSearch() {
        startActivity(Intent(this, CreateAvatarActivity::class.java))
    }

}
