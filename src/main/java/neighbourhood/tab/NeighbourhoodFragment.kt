/*
 * Shows the neighbourhood home tab: a vertical list of community sections, banners, story posts
 * and filter chips, driven by a presenter that Dagger injects in onCreate. The presenter calls
 * back through the view methods (showFeed, showBanner, showTags, resetAdapter, the loading
 * methods), and most of them change fields of CommunitiesParentAdapter and then notify it. Row
 * taps come back from that adapter through the listener methods and mostly open other activities.
 * Any method that touches communitiesParentAdapter needs onViewCreated to have run first.
 * attachPaginationListener pages through posts by moving the presenter's pageInfo, and the chip
 * group, selectFilter and the saved preference keep the presenter's currentMode and the checked
 * chip in step.
 */
package neighbourhood.tab

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.metrics.MetricsRepository
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.ui.scroll.EndlessScrollListener
import app.status.codes.ErrorCode
import app.analytics.AnalyticsTracker
import mobi.dalmetix.app.ui.square.communities.CommunityListener
import app.community.CommunityDialogs
import app.ui.home.presentation.CommunityTabListener
import lib.common.utils.prefs.PrefsUtil
import dagger.android.support.AndroidSupportInjection
import common.platform.android.utils.getFilterMode
import common.platform.android.utils.saveFilterMode
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import mobi.dalmetix.app.R
import app.ViewIds
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment
import mobi.dalmetix.app.features_v3.join.presentation.JoinCommunityInfoDialogFragment
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity
import mobi.dalmetix.app.features_v3.newhomepage.adapter.CommunitiesParentAdapter
import mobi.dalmetix.app.features_v3.newhomepage.presentation.CustomLinearLayoutManager
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodTabContract
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodView

class NeighbourhoodFragment : Fragment(), CommunityListener,
    NeighbourhoodView, CommunityTabListener {
    private lateinit var community: Community

    /**
     * Many methods cast this to NeighbourhoodPresenter, so an injected implementation of any other
     * type makes those calls throw ClassCastException.
     */
    @Inject
    lateinit var presenter: NeighbourhoodTabContract.Presenter

    // regions
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var metricsManager: MetricsRepository

    /**
     * Created in onViewCreated; because it is lateinit, any view callback that reaches it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var communitiesParentAdapter: CommunitiesParentAdapter
    /**
     * Assigned only inside attachPaginationListener, together with paginationRecycler.
     */
    private lateinit var paginationScrollListener: EndlessScrollListener
    /**
     * The recycler that currently holds the scroll listener; null means no listener is attached
     * for the current view.
     */
    private var paginationRecycler: RecyclerView? = null

    //endregion
    private var loaded = false

    override fun ensurePresenter() {
        if ((presenter as NeighbourhoodPresenter?) == null) {
            requirePresenter()
        }
    }

    fun requirePresenter(): NeighbourhoodTabContract.Presenter {
        return presenter
    }

    override fun showError(error: ErrorCode) {

    }

    override fun onSyncFinished() {
        openCreateAvatar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("ZEPH","neighbourhood fragment onCreate")

        // Fills the @Inject fields; onViewCreated and the location callback depend on them being
        // set.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            // "home_tab_arg" holds the tab's Community, or nothing when its section has none.
            // Without it, community stays unset and getTabCommunity throws.
            (it.getSerializable("home_tab_arg") as Community?)?.let { tabCommunity -> community = tabCommunity }
            val param1 = it.getString(ARG_PARAM1)
            val param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.e("ZEPH","neighbourhood fragment onCreateView")
        return inflater.inflate(R.layout.fragment_neighbourhood, container, false)
    }

    override fun onDestroyView() {
        // Clearing the recycler lets attachPaginationListener attach a fresh listener to the next
        // view's recycler, and drops the reference to the destroyed one.
        super.onDestroyView()
        paginationRecycler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e("ZEPH","neighbourhood fragment onViewCreated")
        ButterKnife.bind(this, view)

        // Registers this fragment as the presenter's view; it has to happen before
        // onLocationChanged at the end of this method starts any loading that calls back.
        presenter!!.attachView(this)

        // The pill container reuses a switch header: the title becomes "Stories" and the switch
        // and its on/off labels are hidden.
        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<TextView>(ViewIds.text_view_switch_title).text = "Stories"
        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<SwitchCompat>(ViewIds.switch_toggle).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<TextView>(ViewIds.text_view_switch_state_on).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<TextView>(ViewIds.text_view_switch_state_off).visibility = View.GONE

        val context = requireContext()
        // The adapter gets this fragment as its listener, so its row callbacks land in the
        // overrides further down.
        communitiesParentAdapter = CommunitiesParentAdapter(context, mediaPlayerFactory, metricsManager, this, true)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities).layoutManager =
            CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities).adapter =
            communitiesParentAdapter

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_communities)
            .setOnRefreshListener(SwipeRefreshListener(this))
        // Loads the tab for the location the home screen already has.
        (activity as? NewHomePageActivity)?.currentLocation()?.let { onLocationChanged(it) }
    }

    /**
     * Order matters: the filter is saved, pagination is reset, then currentMode is set before
     * loadPosts reads it, and only after that are the chips brought in line with key.
     */
    override fun selectFilter(key: String) {
        analytics!!.trackNeighbourhoodSwitch(key)
        PrefsUtil.getInstance(requireContext()).sharedPreferences.saveFilterMode(key)
        (presenter as NeighbourhoodPresenter).resetPagination()
        (presenter as NeighbourhoodPresenter).currentMode = key
        (presenter as NeighbourhoodPresenter).loadPosts(key)
        val checkedChipId = requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<ChipGroup>(ViewIds.filter_chip_group).checkedChipId
        val oldTag: Any
        val checkedChip =
            requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<ChipGroup>(ViewIds.filter_chip_group)
                .findViewById<Chip>(checkedChipId)
        // With no chip checked the old filter counts as "all". The cast expects String tags, which
        // the chips built in showTags have.
        oldTag = if (checkedChip != null) checkedChip.tag as String else "all"
        // currentMode was set to key a few lines above, so in practice this runs only when the
        // checked chip's tag differs from key.
        if (!oldTag.equals(key) || !(presenter as NeighbourhoodPresenter).currentMode.equals(key)) {
            // Example: key "all" with nothing checked gives oldTag "all", so no chip changes. Key
            // "x" while the chip tagged "y" is checked runs the else branch: the "x" chip is
            // checked and every other chip is unchecked.
            when (key) {
                "all" -> for (ch in requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                    .findViewById<ChipGroup>(ViewIds.filter_chip_group).children) {
                    if (ch is Chip) {
                        // "all" has no chip of its own here: it shows as every chip unchecked,
                        // which matches FilterChipCheckedListener reading an empty selection as
                        // "all".
                        ch.isChecked = false
                    }
                }

                else -> for (ch in requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                    .findViewById<ChipGroup>(ViewIds.filter_chip_group).children) {
                    // Children that are not Chips are left alone. A Chip is checked only when its
                    // tag equals key.
                    val isSelecting = key == ch.tag
                    if (ch is Chip && isSelecting) {
                        ch.isChecked = isSelecting

                    } else if (ch is Chip) {
                        ch.isChecked = false
                    }
                }
            }
        }
    }

    override fun onBannerClicked(bannerItem: BannerItem) {
        // A banner without an id or a type throws a NullPointerException here.
        metricsManager!!.sendBannerClickMetric(bannerItem.id!!, bannerItem.type!!)
    }

    override fun onSectionClicked(communitySection: CommunitySection) {
        analytics!!.trackNeighbourhoodCircleClick()
        // Every section opens the same circles screen; the clicked section is not passed on.
        NeighbourhoodActivity.launch(requireContext(), null)
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun markLoaded() {
        loaded = true
    }

    override fun onLocationChanged(home: Location) {
        // Callers such as the home activity may report a location before onCreate has injected the
        // presenter; such a change is dropped and not queued.
        if (::presenter.isInitialized) {
            (presenter as NeighbourhoodPresenter).onLocationChanged(home)
        }
    }

    override fun getTabCommunity(): Community {
        return community
    }

    override fun getLocation(): Location {
        // Throws if the presenter has no location yet.
        return (presenter as NeighbourhoodPresenter).location!!
    }

    override fun updateLocation(location: Location) {
        //noop
    }

    override fun onCirclesClicked() {
        openCircles()
    }

    override fun onCommunityClicked(community: Community) {
        // A community whose id is "group_id" opens the circles screen and not a community's
        // details.
        if ("group_id" == community.id) {
            openCircles()
        } else {
            // The analytics label falls back to the id when the community has no name.
            analytics!!.trackSelectContent("community", community.id, community.name ?: community.id)
            val npPresenter = presenter as NeighbourhoodPresenter
            // Goes through the presenter's view object, so whichever view attachView registered
            // opens the details, here at position 1.
            npPresenter.view.loadCommunities(community.id, npPresenter.location, 1)
        }
    }

    override fun onJoinClicked(community: Community) {
        (presenter as NeighbourhoodPresenter).view.showJoinInfo(community)
    }

    override fun refreshStories() {
        communitiesParentAdapter.refreshStories()
    }

    override fun isHomeTab(): Boolean {
        return true
    }

    override fun getSavedFilter(): String? {
        return PrefsUtil.getInstance(requireContext()).sharedPreferences.getFilterMode()
    }

    override fun clearBanner() {
        communitiesParentAdapter.updateBanner(null)
    }

    override fun showBanner(bannerItem: BannerSection?) {
        communitiesParentAdapter.updateBanner(bannerItem)
    }

    override fun showJoinInfo(community: Community) {
        // fragmentManager!! throws when the fragment is not attached.
        JoinCommunityInfoDialogFragment.show(fragmentManager!!, community.id, community.membersByType, 155)
    }

    override fun showCommunityPopup(communityPopup: CommunityPopup) {
        // Confirming does nothing. Cancelling opens the popup community's details at position 1
        // and needs communityId to be non-null.
        CommunityPopupDialogFragment.show(fragmentManager!!, communityPopup,
            object : CommunityPopupDialogFragment.CommunityPopupListener {
                override fun onConfirm() {}
                override fun onCancel() {
                    val npPresenter = requirePresenter() as NeighbourhoodPresenter
                    npPresenter.view.loadCommunities(
                        communityPopup.communityId!!,
                        npPresenter.location,
                        1
                    )
                }
            })
    }

    override fun setSwipeEnabled(enabled: Boolean) {
    }

    override fun attachPaginationListener() {
        // The listener is created and added at most once per view, so repeated calls never stack
        // scroll listeners. Nothing happens while the view or the recycler is absent.
        if (paginationRecycler == null && view?.findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities) != null) {
            // The hooks below read the presenter's pageInfo afresh on each scroll callback, so
            // they always see the current paging state.
            paginationScrollListener = object : EndlessScrollListener(
                requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
                    .layoutManager as LinearLayoutManager,
                9
            ) {
                override fun hasMorePages(): Boolean {
                    // Paging stops as soon as the presenter reports no more results.
                    return (requirePresenter() as NeighbourhoodPresenter).pageInfo.hasMore
                }

                override fun isIdle(): Boolean {
                    return (requirePresenter() as NeighbourhoodPresenter).pageInfo.resultType != 0
                }

                override fun loadMore() {
                    val npPresenter = requirePresenter() as NeighbourhoodPresenter
                    npPresenter.postManager.clearAll()
                    // Setting resultType to 0 makes isIdle() return false, so later scroll
                    // callbacks request no further page until a page arrives (resultType 1). The
                    // offset moves forward by one page, for example 0 to 20 when limit is 20.
                    npPresenter.pageInfo.resultType = 0
                    npPresenter.pageInfo.offset += npPresenter.pageInfo.limit
                    npPresenter.loadPosts(npPresenter.currentMode)
                }

                // shows the filter pills once the list is scrolled past the filter row
                override fun onFirstVisiblePositionChanged(position: Int) {
                    // Example: with switchPosition 3, a first visible position of 3 or more shows
                    // the pills. At 2 they are hidden and the chip listener is removed, so hidden
                    // chips cannot start filtering. A switchPosition of -1 keeps them hidden.
                    if (communitiesParentAdapter.switchPosition > -1 && position >= communitiesParentAdapter.switchPosition) {
                        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.VISIBLE
                        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                            .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                            .setOnCheckedChangeListener(FilterChipCheckedListener())
                    } else {
                        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE
                        requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                            .findViewById<ChipGroup>(ViewIds.filter_chip_group)
                            .setOnCheckedChangeListener(null)
                    }
                }
            }
            // Setting this marks the listener as attached, which blocks a second add until
            // onDestroyView clears it.
            paginationRecycler = requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
            paginationRecycler?.addOnScrollListener(paginationScrollListener)
        }
    }

    override fun resetAdapter() {
        val adapter = communitiesParentAdapter
        // Clears every list and loading flag together, then redraws everything. loading
        // stays true until showFeed clears it.
        adapter.loading = true
        adapter.sections = ArrayList()
        adapter.featuredPosts.clear()
        adapter.storyPosts.clear()
        // These two reset whatever showLoadingMore set, so no stale loading-more row is left after
        // the redraw.
        adapter.fallbackPosition = -2
        adapter.fallbackEnabled = false
        adapter.notifyDataSetChanged()
    }

    override fun showCommunityInfo(community: Community) {
        showInfoDialog(community.description)
    }

    override fun handleBack(): Boolean {
        // Returns true to report the back press as handled after opening avatar creation.
        openCreateAvatar()
        return true
    }

    override fun openCreateAvatar() {
        val intent = Intent(context, CreateAvatarActivity::class.java)
        startActivity(intent)
    }

    /**
     * The adapter always gets the full tag list. Chips are created only when the view exists and
     * only for tags with no chip yet, so repeat calls add nothing twice. Example: ["a","b"] and
     * then ["b","c"] leaves chips a, b and c, since nothing here removes a; clearFilters removes
     * them all.
     */
    override fun showTags(tags: List<String>) {
        communitiesParentAdapter.updateTags(tags)
        if (view?.findViewById<View>(ViewIds.wall_pills_selection_container) != null) {
            for (tagOrName in tags) {
                if (requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                        .findViewById<ChipGroup>(
                            ViewIds.filter_chip_group
                        )
                        .findViewWithTag<View>(tagOrName)
                    == null
                ) {
                    // With a null root, LayoutInflater ignores attachToRoot and returns the
                    // inflated root, which the cast requires to be a Chip.
                    val chip = LayoutInflater.from(context)
                        .inflate(
                            R.layout.filter_chip_layout,
                            null,
                            true
                        ) as Chip
                    chip.text = tagOrName
                    chip.tag = tagOrName
                    // The chip for the current filter starts checked, so chips built after a
                    // filter was chosen still show it.
                    if ((presenter as NeighbourhoodPresenter).currentMode.equals(tagOrName)) {
                        chip.isChecked = true
                    }
                    requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                        .findViewById<ChipGroup>(
                            ViewIds.filter_chip_group
                        )
                        .addView(chip)
                }
            }
        }
    }

    override fun scrollToTopIfNeeded(): Boolean {
        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
        // visible, and that also counts as not at the top, so the list jumps to 0 and true is
        // returned. With no view, or already at position 0, it returns false.
        return if (view?.findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities) != null &&
            (requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
                .layoutManager as LinearLayoutManager)
                .findFirstCompletelyVisibleItemPosition() != 0
        ) {
            requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
                .scrollToPosition(0)
            true
        } else {
            false
        }
    }

    override fun filter(
        searchText: String,
        categories: List<String>?,
        categoriesMapCallback: CommunityTabListener.SearchCallback
    ) {
        // The search and its category map are handled by the presenter, which replies through the
        // callback.
        presenter!!.fetchCommunityMap(searchText, categories, categoriesMapCallback)
    }

    override fun showStories(
        mStories: MutableList<Post>,
        storiesMode: String
    ) {
        val sectionMap = presenter!!.getCommunityMapToShowInDialog()
        // A sticky post is kept for subscribers that register later, so it can be posted before
        // the wall activity exists.
        EventBus.getDefault().postSticky(NewHomePageActivity.SectionResults(sectionMap)) // taken by the wall it opens (WallPresenter)
        // The wall opens on the adapter's featured and story lists, starting at position 0.
        CommunityPageActivity.startWall(
            requireContext(),
            (presenter as NeighbourhoodPresenter).location,
            communitiesParentAdapter.featuredPosts,
            communitiesParentAdapter.storyPosts,
            0,
            storiesMode
        )
    }

    override fun appendStories(stories: MutableList<Post>, grid: Boolean) {
        // Adds a further page of stories to the adapter's lists, with grid passed along unchanged.
        communitiesParentAdapter.addMoreStories(stories, grid)
    }

    override fun loadCommunities(communityId: String, location: Location?, position: Int) {
        AggregatedCommunityDetailsActivity.start(
            requireContext(),
            communityId,
            location,
            position
        )
    }

    override fun showFeed(
        stories: MutableList<Post>,
        storiesMode: String,
        isLastPage: Boolean
    ) {
        // Clears the loading flag that resetAdapter or showLoadingIndicator set before handing the
        // adapter the new stories.
        communitiesParentAdapter.loading = false
        communitiesParentAdapter.showStories(stories, storiesMode, isLastPage)
    }

    override fun showLoadingIndicator() {
        val adapter = communitiesParentAdapter
        adapter.loading = true
        // Both loading methods redraw the whole list, because the flag can change more than one
        // row.
        adapter.notifyDataSetChanged()
    }

    override fun hideLoadingIndicator() {
        val adapter = communitiesParentAdapter
        adapter.loading = false
        adapter.notifyDataSetChanged()
    }

    override fun showLoadingMore() {
        val adapter = communitiesParentAdapter
        // Only the loading-more row is redrawn. Example: itemCount 12 gives fallbackPosition 10,
        // and only item 10 is notified.
        adapter.fallbackEnabled = true
        adapter.fallbackPosition = adapter.itemCount - 2
        adapter.notifyItemChanged(adapter.fallbackPosition)
    }

    override fun showInfoDialog(text: String?) {
        // Nothing is shown for null text or while the fragment has no activity. The dialog uses
        // the child fragment manager, so it belongs to this fragment.
        if (text != null) {
            if (activity != null) {
                CommunityDialogs.show(childFragmentManager, text)
            }
        }
    }

    override fun showJoinDialog(community: Community) {
        showCommunity(community)
    }

    private fun showCommunity(community: Community) {
        // Same route as onCommunityClicked, but the details open at position 0.
        val npPresenter = presenter as NeighbourhoodPresenter
        npPresenter.view.loadCommunities(
            community.id,
            npPresenter.location, 0
        )
    }

    override fun showPosts(posts: MutableList<Post>, postPosition: Int, feedType: String) {
        // The sticky section map is posted before the wall starts, as in showStories, but here the
        // wall opens at the clicked postPosition.
        analytics!!.trackCircleStoryWallClick()

        val sectionMap = (presenter as NeighbourhoodTabContract.Presenter).getCommunityMapToShowInDialog()
        EventBus.getDefault().postSticky(NewHomePageActivity.SectionResults(sectionMap)) // taken by the wall it opens (WallPresenter)

        CommunityPageActivity.startWall(
            requireContext(),
            (presenter as NeighbourhoodPresenter).location,
            communitiesParentAdapter.featuredPosts,
            communitiesParentAdapter.storyPosts,
            postPosition,
            feedType
        )
    }

    override fun clearFilters() {
        // Removes every chip, and the safe calls do nothing when there is no view; a later
        // showTags builds all chips again, because none of them then has a chip.
        view?.findViewById<View>(ViewIds.wall_pills_selection_container)
            ?.findViewById<ChipGroup>(ViewIds.filter_chip_group)?.removeAllViews()
    }

    override fun showJoinSuggestion(show: Boolean) {
        // The flag lives in the adapter, so the whole list is redrawn for it to show or hide.
        communitiesParentAdapter.suggestionAvailable = show
        communitiesParentAdapter.notifyDataSetChanged()
    }

    // The rows of the list (CommunitiesParentAdapter)
    override fun onStoriesOpened(posts: List<Post>, storiesMode: String) {
        showStories(posts.toMutableList(), storiesMode)
    }

    override fun onStoriesFilterChanged(storiesMode: String) {
        selectFilter(storiesMode)
    }

    override fun onStoryClicked(position: Int, storiesMode: String) {
        // The clicked position indexes the adapter's featured posts, which become the wall's
        // starting post.
        showPosts(communitiesParentAdapter.featuredPosts, position, storiesMode)
    }

    override fun onSuggestJoinClick() {
        openCircles()
    }

    /** The home screen asks for the location permission and reports the location to the tabs. */
    override fun onAllowLocationAccess() {
        (activity as? NewHomePageActivity)?.requestLocation()
    }

    override fun onSeeAllClick() {
        openCircles()
    }

    override fun onMoreClick() {
        openCircles()
    }

    /** The add menu's "create avatar" opens the card creation. */
    override fun createAvatar(): Boolean {
        openCreateAvatar()
        return true
    }

    /** The add menu's "explore circles" opens the circles of the neighbourhood. */
    override fun exploreCircles() = openCircles()

    fun openCircles() {
        // Circle taps, "see all", "more", the join suggestion and the add menu all land here, so
        // each of them logs both analytics events around the launch.
        analytics!!.trackNeighbourhoodCircleClick()

        NeighbourhoodActivity.launch(requireContext(), null)
        analytics!!.trackSelectContent("community", "circles", "Circles")
    }

    override fun openCommunityPage() {
        analytics!!.trackHomeStoryWallClick()

        // Opens a community page for a fixed community id with the presenter's current location.
        CommunityPageActivity.startCommunity(
            requireContext(),
            "5d7cd0ca0962b026e282bf4b",
            (presenter as NeighbourhoodPresenter).location,
            2
        )
    }

    override fun isOffscreenSafe(): Boolean {
        return true
    }

    /**
     * Turns a chip tap into selectFilter, treating an empty selection as "all" and ignoring a
     * choice equal to the presenter's currentMode. Example: with mode "all", checking chip "news"
     * calls selectFilter("news"), and unchecking it again calls selectFilter("all").
     */
    inner class FilterChipCheckedListener : ChipGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(
            group: ChipGroup,
            checkedId: Int
        ) {
            // The listener removes itself first, so the isChecked changes made in selectFilter do
            // not fire this callback again.
            requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<ChipGroup>(ViewIds.filter_chip_group).setOnCheckedChangeListener(null)
            val checkedChip = group.findViewById<Chip>(group.checkedChipId)
            if (checkedChip != null) {
                val selectedFilter = checkedChip.tag as String
                if (!(requirePresenter() as NeighbourhoodPresenter).currentMode.equals(
                        selectedFilter
                    )
                ) {
                    selectFilter(selectedFilter)
                }
            } else {
                if (!(requirePresenter() as NeighbourhoodPresenter).currentMode.equals("all")) {
                    selectFilter("all")
                }
            }
            // Puts this same listener back; onFirstVisiblePositionChanged may later replace it
            // with a new one or clear it.
            requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<ChipGroup>(ViewIds.filter_chip_group).setOnCheckedChangeListener(this)
        }

    }

    companion object {
        /**
         * The keys read from the arguments in onCreate.
         */
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
