/*
 * Shows one community's tab: a vertically scrolling list of banner, story and join rows drawn by
 * CommunityTabAdapter, driven by CommunityTabPresenter through the view callbacks below. The
 * presenter pushes results in through showStories, addMoreStories2, showBannerSection and
 * onLoadingChanged. Each of these changes the adapter's public fields and then notifies it. Taps
 * on rows come back through the listener methods and open other activities or dialogs, mostly by
 * casting the presenter to CommunityTabPresenter and reading its location. onCreate must read the
 * arguments and onViewCreated must build the adapter before any presenter callback touches it.
 * Location changes, the endless-scroll listener and the pinned filter chips all end in the
 * presenter fetching posts again.
 */
package app.community.tab

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ViewIds
import app.analytics.AnalyticsTracker
import app.community.CommunityDialogs
import app.ui.home.presentation.CommunityTabListener
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.metrics.MetricsRepository
import app.status.codes.ErrorCode
import app.ui.scroll.EndlessScrollListener
import butterknife.ButterKnife
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.BannerSection
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunityPopup
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.HomeTabSection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity
import mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment
import mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment
import mobi.dalmetix.app.features_v3.join.presentation.JoinCommunityInfoDialogFragment
import mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.CustomLinearLayoutManager
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabAdapter
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabContract
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter
import org.greenrobot.eventbus.EventBus
import dagger.android.support.AndroidSupportInjection
import common.platform.android.utils.getFilterMode
import common.platform.android.utils.saveFilterMode
import lib.common.utils.prefs.PrefsUtil

class CommunityTabFragment : Fragment(), CommunityListener, CommunityTabListener,
    CommunityView {

    //injections

    @Inject
    lateinit var presenter: CommunityTabContract.Presenter

    /**
     * Not used here directly; it is handed to the adapter when the view is built.
     */
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    /**
     * Records clicks on stories, circles, communities and filter switches.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Passed to the adapter, and also used directly to report banner clicks.
     */
    @Inject
    lateinit var metricsManager: MetricsRepository


    /**
     * Created in onViewCreated. Every callback that touches it throws
     * UninitializedPropertyAccessException if the presenter calls it before the view exists.
     */
    private lateinit var communitiesParentAdapter: CommunityTabAdapter

    /**
     * Set to true only by setLoaded and never reset, so it stays true for the life of this
     * fragment instance.
     */
    var loaded: Boolean = false

    /**
     * Filled only from the arguments in onCreate. Without arguments it stays uninitialized, and
     * openCommunityDetails would throw.
     */
    private lateinit var homeTabSection: HomeTabSection

    /**
     * Cleared in onDestroyView, so that setupPagination installs a fresh listener on the next view
     * instead of keeping the one bound to the old RecyclerView.
     */
    private var paginationScrollListener: EndlessScrollListener? = null

    /**
     * Read from the arguments in onCreate. getCommunity falls back to the arguments when this is
     * null, but getCurrentCommunity does not.
     */
    private var community: Community? = null

    override fun setLoaded() {
        loaded = true
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Opens the aggregated community on tab 0, while a row click (onCommunityClicked) opens it on
     * tab 1.
     */
    override fun onCommunityOpened(community: Community) {
        openCommunity(community)
    }

    /**
     * The cast throws ClassCastException if the injected presenter is another Presenter
     * implementation. The call is routed through the presenter's view reference rather than made
     * on this fragment directly.
     */
    override fun openCommunity(community: Community) {
        val presenter = presenter as CommunityTabPresenter
        presenter.view.openAggregatedCommunity(community.id, presenter.location, 0)
    }

    /**
     * Read from the arguments in onCreate, before onViewCreated passes it to the adapter's
     * constructor.
     */
    private var isAdmin: Boolean = false


    /**
     * The literal id "group_id" is treated as a shortcut to the circles screen, and no
     * select-content event is tracked for it. A missing name falls back to the id in the analytics
     * label.
     */
    override fun onCommunityClicked(community: Community) {
        if (community.id == "group_id") {
            openCircles()
            return
        }

        analytics.trackSelectContent("community", community.id, community.name ?: community.id)
        val presenter = presenter as CommunityTabPresenter
        presenter.view.openAggregatedCommunity(community.id, presenter.location, 1)
    }

    /**
     * headerPosition -2 is the "no header yet" value. showStories checks for it to decide whether
     * an incoming batch is the first (nearby) list.
     */
    override fun resetAdapter() {
        communitiesParentAdapter.isLoading = true
        communitiesParentAdapter.banner = null
        communitiesParentAdapter.nearbyPosts.clear()
        communitiesParentAdapter.cityPosts.clear()
        communitiesParentAdapter.headerPosition = -2
        communitiesParentAdapter.showEmptyState = false
        communitiesParentAdapter.notifyDataSetChanged()
    }


    /**
     * Returns true only when it actually scrolled. The caller can use this to treat a tap as
     * handled. For example, with item 3 first fully visible, it jumps to 0 and returns true;
     * already at 0, it returns false.
     */
    override fun scrollToTopIfNeeded(): Boolean {
        val layoutManager = requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
            .layoutManager as LinearLayoutManager

        if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
            requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities).scrollToPosition(0)
            return true
        }
        return false
    }

    /**
     * A null message shows no dialog.
     */
    override fun showInfoDialog(message: String?) {
        message?.let {
            CommunityDialogs.show(childFragmentManager, it)
        }
    }

    /**
     * Has no effect other than the cast, which throws when the presenter is not a
     * CommunityTabPresenter.
     */
    override fun ensurePresenter() {
        presenter as CommunityTabPresenter
    }

    /**
     * Throws if no community came in the arguments, because of the !!.
     */
    override fun openCommunityDetails() {
        CommunityDetailsActivity.start(requireContext(), community!!, homeTabSection)

    }

    /**
     * Always opens the same fixed community id on tab 2, using the presenter's current location.
     */
    override fun openCommunityPage() {
        analytics.trackHomeStoryWallClick()
        val location = (presenter as CommunityTabPresenter).location
        CommunityPageActivity.startCommunity(requireContext(), "5d7cd0ca0962b026e282bf4b", location, 2)


    }

    /**
     * Failures reported by the presenter are ignored.
     */
    override fun showError(failure: ErrorCode) {

    }

    /**
     * Always consumes the back press and opens avatar creation instead of leaving.
     */
    override fun onBackPressed(): Boolean {
        openCreateAvatar()
        return true
    }

    /**
     * Prefers the field and falls back to re-reading the arguments. It throws when there are no
     * arguments or no community stored under ARG_COMMUNITY.
     */
    override fun getCommunity(): Community {
        return requireNotNull(community ?: arguments!!.getSerializable(ARG_COMMUNITY) as Community)
    }

    /**
     * Swaps the whole tab layout for the pending-join message. Nothing here switches them back.
     */
    override fun showPendingMessage() {
        requireView().findViewById<View>(ViewIds.community_tab_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(ViewIds.message_view_container).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(ViewIds.pending_message_view).text =
            "Your request to join ${getCommunity().name} is pending"
    }

    /**
     * Forces a full rebind, since the loading state can change rows anywhere in the list.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        communitiesParentAdapter.isLoading = isLoading
        communitiesParentAdapter.notifyDataSetChanged()
    }

    /**
     * True when the presenter holds a location, which may come from stored coordinates. It does
     * not check any device permission.
     */
    override fun isLocationEnabled(): Boolean {
        return (presenter as CommunityTabPresenter).location != null
    }

    /**
     * Only stops the loading state; no dedicated no-location row is set here.
     */
    override fun showNoLocation() {
        onLoadingChanged(false)
    }

    // The join suggestion row explores the circles; the location row asks the home screen for the
    // location; the manage members row opens the circle's details.
    override fun onJoinClick() {
        openCircles()
    }

    override fun onLocationAccessAllowClick() {
        (activity as? NewHomePageActivity)?.requestLocation()
    }

    override fun onManageMembersClick() {
        openCommunityDetails()
    }

    /**
     * Injection runs before super.onCreate, so the injected fields are set before any later
     * lifecycle step uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("KORRIN","CommunityTabFragment onCreate")

        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Each value is cast as non-null, so a Bundle that lacks any of the three keys throws
        // here. A null Bundle skips all three and leaves homeTabSection uninitialized.
        arguments?.apply {

            community = getSerializable(ARG_COMMUNITY) as Community

            homeTabSection = getSerializable(ARG_HOME_TAB_COMMUNITY) as HomeTabSection

            isAdmin = getBoolean(ARG_IS_ADMIN)
        }
    }


    /**
     * The layout must contain every ViewIds view looked up below, including the pinned filter
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_neighbourhood, container, false)
    }

    /**
     * Dropping the listener lets setupPagination's null check pass again for the next view.
     */
    override fun onDestroyView() {
        paginationScrollListener = null
        super.onDestroyView()
    }

    /**
     * attachView runs first, so the presenter can call back as soon as it is attached. The adapter
     * is built below, so callbacks that arrive in between would find it uninitialized.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        presenter.attachView(this)

        // The pinned container reuses a switch layout. Only its title is kept; the switch and both
        // state labels are hidden.
        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<TextView>(
            ViewIds.text_view_switch_title
        ).text = "Stories"

        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<SwitchCompat>(
            ViewIds.switch_toggle
        ).visibility = View.GONE

        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<TextView>(
            ViewIds.text_view_switch_state_on
        ).visibility = View.GONE


        requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<TextView>(
            ViewIds.text_view_switch_state_off
        ).visibility = View.GONE

        val context = requireContext()

        // This fragment is the adapter's listener, which is how row clicks arrive at the On…
        // methods here.
        communitiesParentAdapter =
            CommunityTabAdapter(context, mediaPlayerFactory, metricsManager, this, true, isAdmin)


        // The layout manager is set before the adapter. scrollToTopIfNeeded and setupPagination
        // later cast it to LinearLayoutManager.
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities).layoutManager =
            CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities).adapter =
            communitiesParentAdapter
        // Pull-to-refresh is handled by a RefreshListener that holds this fragment.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refresh_communities)
            .setOnRefreshListener(RefreshListener(this))
        // Loads the tab for the location the home screen already has.
        (activity as? NewHomePageActivity)?.currentLocation()?.let { updateLocation(it) }


    }

    /**
     * Despite its name, it only turns the adapter's join-suggestion flag on and rebinds all rows.
     * disableLoadingFooter turns the flag off.
     */
    override fun enableLoadingFooter() {
        communitiesParentAdapter.showJoinSuggestion = true
        communitiesParentAdapter.notifyDataSetChanged()
    }

    override fun disableLoadingFooter() {
        communitiesParentAdapter.showJoinSuggestion = false
        communitiesParentAdapter.notifyDataSetChanged()
    }

    /**
     * Location changes reach this tab through updateLocation instead.
     */
    override fun onLocationUpdated(location: Location) {
        // no-op
    }

    /**
     * Routed through the presenter's view, which ends in showJoinDialog.
     */
    override fun onJoinClicked(community: Community) {
        (presenter as CommunityTabPresenter).view.showJoinDialog(community)
    }

    /**
     * Both sticky events are posted before the activity starts, so the opened wall can pick them
     * up on creation. The stories it passes are the adapter's own nearby and city lists. The
     * tapped position goes both into the event and into the intent extras.
     */
    override fun onStoryClick(posts: List<Post>, position: Int, storiesMode: String) {
        analytics.trackCircleStoryWallClick()
        Log.e("KORRIN", "onStoryClick = $position")
        val map = presenter.getCommunityMapToShowInDialog()
        EventBus.getDefault().postSticky(NewHomePageActivity.SectionResults(map)) // taken by the wall it opens (WallPresenter)

        val ctx = requireContext()
        val loc = (presenter as CommunityTabPresenter).location
        val stories = communitiesParentAdapter.nearbyPosts
        val fallbackStories = communitiesParentAdapter.cityPosts
        val community = getCommunity()

        val intent = Intent(ctx, CommunityPageActivity::class.java)
        // The id extra is put as an explicit null String; the community itself travels as a
        // serializable extra.
        intent.putExtra("community_id", null as String?)
        intent.putExtra("community", community)
        intent.putExtra("location", loc)
        intent.putExtra("landing_tab", 1)
        intent.putExtra("post_position", position)
        EventBus.getDefault().postSticky(WallFragment.HomeStoryItemClickEvent(stories, fallbackStories, position, storiesMode))
        ctx.startActivity(intent)
    }

    override fun openAggregatedCommunity(communityId: String, location: Location?, tabPosition: Int) {
        AggregatedCommunityDetailsActivity.start(requireContext(), communityId, location, tabPosition)
    }

    /**
     * Throws if the fragment is detached (fragmentManager!!). Confirming does nothing. Cancelling
     * opens the popup's community on tab 1, and throws if the popup has no community_id.
     */
    override fun showCommunityPopup(popup: CommunityPopup) {
        CommunityPopupDialogFragment.show(
            fragmentManager!!,
            popup,
            object : CommunityPopupDialogFragment.CommunityPopupListener {
                override fun onConfirm() {
                }

                override fun onCancel() {
                    val presenter = getPresenterOrThrow() as CommunityTabPresenter
                    val communityId = popup.community_id!!
                    presenter.view.openAggregatedCommunity(communityId, presenter.location, 1)
                }
            })
    }

    /**
     * The community id and member types go to the dialog together with the fixed value 155.
     */
    override fun showJoinDialog(selectedCommunity: Community) {
        JoinCommunityInfoDialogFragment.show(
            fragmentManager!!,
            selectedCommunity.id,
            selectedCommunity.membersByType,
            155
        )
    }

    /**
     * Returns silently if injection has not happened yet. Coordinates that differ from the
     * presenter's are stored, reset paging and reload. For example, (1.0, 2.0) followed by (1.0,
     * 2.5) reloads, while the same pair again falls through to the stored-coordinates path. With
     * no location yet, the null comparison counts as different, so any location with coordinates
     * reloads.
     */
    override fun updateLocation(newLocation: Location) {
        if (!::presenter.isInitialized) {
            return
        }
        val presenter = presenter as CommunityTabPresenter
        if (newLocation.hasCoordinates() &&
            (presenter.location?.latitude != newLocation.latitude ||
                    presenter.location?.longitude != newLocation.longitude)
        ) {
            presenter.location = newLocation
            presenter.preferenceHelper.putDoubleList("pref_16", newLocation.coordinates)
            presenter.resetPaging()
            presenter.reload()
            return
        }
        // fall back to the last stored coordinates
        val coordinates = presenter.preferenceHelper.getDoubleList("pref_16")
        // Only a stored pair of exactly two values is accepted. This path reloads without
        // resetting paging. Anything else just shows the loading state.
        if (coordinates != null && coordinates.size == 2) {
            val location = Location(coordinates[0], coordinates[1])
            presenter.location = location
            presenter.reload()
        } else {
            presenter.view.onLoadingChanged(true)
        }
    }

    /**
     * The mode is saved per community tag, so each community remembers its own filter. Paging is
     * reset and posts are fetched before the chips are checked, so even an unchanged filter
     * refetches.
     */
    override fun setFilterMode(type: String) {
        analytics.trackNeighbourhoodSwitch(type)
        val prefs = PrefsUtil.getInstance(requireContext()).sharedPreferences
        prefs.saveFilterMode(type, getCommunity().tag)
        val presenter = getPresenterOrThrow() as CommunityTabPresenter
        presenter.resetPaging()
        presenter.currentTab = type
        presenter.fetchPosts(type)

        // Reads the tag of the currently checked chip, or "all" when no chip is checked
        // (checkedChipId then finds no view).
        val lastValue = requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
            .findViewById<com.google.android.material.chip.ChipGroup>(
                ViewIds.filter_chip_group
            ).findViewById<Chip>(
                requireView().findViewById<View>(
                    ViewIds.wall_pills_selection_container
                )
                    .findViewById<com.google.android.material.chip.ChipGroup>(ViewIds.filter_chip_group).checkedChipId
            )?.let { it.tag as String } ?: "all"

        // currentTab was assigned above, so this only compares the checked chip's tag with type.
        if (lastValue == type && presenter.currentTab == type) {
            return
        }

        // "all" is shown as no chip checked, which ChipCheckedListener maps back to "all".
        if (type == "all") {
            for (v in requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<com.google.android.material.chip.ChipGroup>(
                    ViewIds.filter_chip_group
                )) {
                if (v is Chip) {
                    v.isChecked = false
                }
            }
        }
        // for other filters, check only the matching chip
        else {
            for (v in requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<com.google.android.material.chip.ChipGroup>(
                    ViewIds.filter_chip_group
                )) {
                if (v is Chip) {
                    if (type == v.tag) {
                        // Checking chips here can fire the group's listener. ChipCheckedListener
                        // detaches itself before calling this method, so these changes do not
                        // start another setFilterMode.
                        v.isChecked = true
                    } else {
                        v.isChecked = false
                    }
                }
            }
        }
    }

    override fun getLocation(): Location? {
        return (presenter as CommunityTabPresenter).location
    }

    /**
     * Falls back to "Nearby" when nothing is saved for this community's tag.
     */
    override fun getSavedFilter(): String {
        val prefs = PrefsUtil.getInstance(requireContext()).sharedPreferences
        return prefs.getFilterMode(
            getCommunity().tag
        ) ?: "Nearby"
    }

    /**
     * Unlike getCommunity, this has no argument fallback and throws when the field is null.
     */
    override fun getCurrentCommunity(): Community {
        return community!!
    }

    /**
     * Places the header two rows above the end and rebinds only that row. For example, 10 items
     * gives headerPosition 8.
     */
    override fun showLoadingMore() {
        communitiesParentAdapter.showEmptyState = true
        communitiesParentAdapter.headerPosition =
            communitiesParentAdapter.itemCount - 2
        communitiesParentAdapter.notifyItemChanged(communitiesParentAdapter.headerPosition)
    }

    override fun onCreateAvatarClicked() {
        openCreateAvatar()
    }

    /**
     * The avatar screen receives only the community tag.
     */
    override fun openCreateAvatar() {
        val intent =
            Intent(context, CreateAvatarActivity::class.java)
        intent.putExtra("community_tag", getCommunity().tag)
        startActivity(intent)
    }

    override fun onCirclesClicked() {
        openCircles()
    }

    /**
     * Launches the same circles screen as openCircles for this community's tag, without the
     * select-content event.
     */
    override fun openSectionCircles(section: CommunitySection) {
        analytics.trackNeighbourhoodCircleClick()
        NeighbourhoodActivity.launch(requireContext(), getCommunity().tag)
    }

    fun openCircles() {
        analytics.trackNeighbourhoodCircleClick()
        NeighbourhoodActivity.launch(
            requireContext(),
            getCommunity().tag
        )
        // The label repeats the community name and tag, for example "Circles - Name - community=
        // tag".
        analytics.trackSelectContent("community", getCommunity().tag, "Circles - ${getCommunity().name} - community= ${getCommunity().tag}")
    }

    /**
     * Throws UninitializedPropertyAccessException if called before injection.
     */
    fun getPresenterOrThrow(): CommunityTabContract.Presenter {
        return presenter
    }

    /**
     * Row counts are read after both lists are cleared. The loading rows are only shown, with a
     * ranged change, when the adapter still reports rows; otherwise the whole list rebinds.
     */
    override fun resetAndReload() {
        communitiesParentAdapter.showFooter = false
        communitiesParentAdapter.showEmptyState = false
        communitiesParentAdapter.headerPosition = -2
        communitiesParentAdapter.nearbyPosts.clear()
        communitiesParentAdapter.cityPosts.clear()

        val startInsert: Int =
            communitiesParentAdapter.getNearbyRowCount() + communitiesParentAdapter.getCityRowCount()

        if (startInsert > 0) {
            communitiesParentAdapter.isLoading = true
            communitiesParentAdapter.notifyItemChanged(1)
            communitiesParentAdapter.notifyItemRangeChanged(0, startInsert)
        } else {
            communitiesParentAdapter.notifyDataSetChanged()
        }
    }

    override fun setupPagination() {
        // Runs once per view: later calls keep the first listener. It does nothing when the view is not
        // created yet.
        if (paginationScrollListener == null) {
            val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
            if (recyclerView != null) {
                val recyclerLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                paginationScrollListener =
                    object :
                        EndlessScrollListener(
                            recyclerLayoutManager,
                            9
                        ) {
                        // Paging stops once the presenter's pageInfo says there is nothing more.
                        override fun hasMorePages(): Boolean {
                            return (getPresenterOrThrow() as CommunityTabPresenter).pageInfo.hasMore
                        }

                        // A page is on its way from loadMore (page 0) until it arrives (page 1).
                        override fun isIdle(): Boolean {
                            return (getPresenterOrThrow() as CommunityTabPresenter).pageInfo.page != 0
                        }

                        // Clears the presenter's cached posts, marks a page as in flight and moves
                        // the offset on by one page before fetching the current tab. For example,
                        // offset 20 with pageSize 20 becomes 40.
                        override fun loadMore() {
                            val presenter = (getPresenterOrThrow() as CommunityTabPresenter)
                            presenter.postManager.clearAll()

                            val pageInfo = presenter.pageInfo

                            pageInfo.page = 0
                            pageInfo.offset += pageInfo.pageSize
                            presenter.fetchPosts(presenter.currentTab)
                        }

                        // selectedPosition -1 means there is no chip row in the list. Once the
                        // first visible row reaches that position, the pinned copy appears. For
                        // example, with selectedPosition 4 it shows from position 4 onward. The
                        // listener is attached only while the copy is visible, so hidden chips
                        // never change the filter.
                        override fun onFirstVisiblePositionChanged(position: Int) {
                            val offset = communitiesParentAdapter.selectedPosition
                            if (offset > -1 && position >= offset) {

                                requireView().findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.VISIBLE

                                requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<ChipGroup>(
                                    ViewIds.filter_chip_group
                                ).setOnCheckedChangeListener(
                                    ChipCheckedListener()
                                )
                            } else {

                                requireView().findViewById<View>(ViewIds.wall_pills_selection_container).visibility = View.GONE

                                requireView().findViewById<View>(ViewIds.wall_pills_selection_container).findViewById<ChipGroup>(
                                    ViewIds.filter_chip_group
                                ).setOnCheckedChangeListener(
                                    null
                                )
                            }
                        }
                    }

                requireView().findViewById<RecyclerView>(ViewIds.recycler_view_parent_communities)
                    .addOnScrollListener(
                        paginationScrollListener!!
                    )
            }
        }
    }

    /**
     * Turns a chip selection into a filter change, but only when it differs from the presenter's
     * current tab. An unchecked group means "all".
     */
    inner class ChipCheckedListener : ChipGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: com.google.android.material.chip.ChipGroup, checkedId: Int) {
            // Detached first, so the chip updates that setFilterMode makes do not call back into
            // this listener.
            requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<com.google.android.material.chip.ChipGroup>(
                    ViewIds.filter_chip_group
                ).setOnCheckedChangeListener(null)

            val selectedFilter = (getPresenterOrThrow() as CommunityTabPresenter).currentTab

            val chip = group.findViewById<Chip>(group.checkedChipId)
            if (chip != null) {
                val chipFilter = chip.tag as String
                if (selectedFilter != chipFilter) {
                    setFilterMode(chipFilter)
                }
            } else {
                if (selectedFilter != "all") {
                    setFilterMode("all")
                }
            }

            // Reattached last, leaving the group listening for the next user tap.
            requireView().findViewById<View>(ViewIds.wall_pills_selection_container)
                .findViewById<com.google.android.material.chip.ChipGroup>(
                    ViewIds.filter_chip_group
                ).setOnCheckedChangeListener(this)
        }
    }

    /**
     * Opens the wall at position 0 with the adapter's current nearby and city lists. The stories
     * argument is not what gets passed on.
     */
    override fun showStoriesMode(stories: List<Post>, storiesMode: String) {
        val map = presenter.getCommunityMapToShowInDialog()
        EventBus.getDefault().postSticky(NewHomePageActivity.SectionResults(map)) // taken by the wall it opens (WallPresenter)

        val ctx = requireContext()
        val loc = (getPresenterOrThrow() as CommunityTabPresenter).location

        CommunityPageActivity.startWall(
            ctx, loc,
            communitiesParentAdapter.nearbyPosts,
            communitiesParentAdapter.cityPosts,
            0,
            storiesMode
        )
    }

    /**
     * Throws on an empty batch. With city posts present, the batch is added to the city list;
     * otherwise it goes to the nearby list.
     */
    override fun addMoreStories2(stories: List<Post>, fullyLoaded: Boolean) {
        val adapter = communitiesParentAdapter

        if (stories.isEmpty()) throw RuntimeException("addMoreStories() can be called only after showStories()")
        adapter.isFullyLoaded = fullyLoaded

        if (adapter.cityPosts.size > 0) {
            val startInsert = adapter.getNearbyRowCount() + adapter.getCityRowCount()

            adapter.cityPosts.addAll(stories)

            // Stories are laid out three per row, so the inserted row count rounds up. For
            // example, 7 stories give 7 / 3 + 1 = 3 rows.
            adapter.notifyItemRangeInserted(
                startInsert,
                stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0)
            )
            // The last row is rebound as well, because isFullyLoaded may have changed.
            adapter.notifyItemChanged(adapter.itemCount - 1)
        } else {
            // The empty-state flag is set only for the "City" and "Nearby" modes and only while
            // more pages remain.
            if (!fullyLoaded) {
                if (adapter.storiesMode == "City" || adapter.storiesMode == "Nearby")
                    adapter.showEmptyState = true
            }

            val startInsert = adapter.getNearbyRowCount() + 0

            adapter.nearbyPosts.addAll(stories)

            adapter.notifyItemRangeInserted(
                startInsert,
                stories.size / 3 + (if (stories.size % 3 > 0) 1 else 0)
            )

            adapter.notifyItemChanged(adapter.itemCount - 1)
        }
    }

    /**
     * A new mode replaces the nearby list. The first batch of the same mode (nearby empty, header
     * still -2) also fills nearby. Any later batch replaces the city list. All three paths end in
     * a full rebind.
     */
    override fun showStories(stories: List<Post>, storiesMode: String, fullyLoaded: Boolean) {
        val adapter = communitiesParentAdapter

        adapter.isLoading = false
        adapter.showFooter = true
        adapter.isFullyLoaded = fullyLoaded
        if (adapter.storiesMode != storiesMode) {
            adapter.storiesMode = storiesMode
            adapter.nearbyPosts.clear()
            adapter.cityPosts.clear()
            adapter.nearbyPosts.addAll(stories)
        } else if (adapter.nearbyPosts.isEmpty() && adapter.headerPosition == -2) {
            adapter.storiesMode = storiesMode
            adapter.nearbyPosts.clear()
            adapter.nearbyPosts.addAll(stories)
            adapter.cityPosts.clear()
        } else {
            adapter.cityPosts.clear()
            adapter.cityPosts.addAll(stories)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Searching is delegated to the presenter, which answers through the callback.
     */
    override fun filter(
        searchText: String,
        categories: List<String>?,
        callback: CommunityTabListener.SearchCallback
    ) {
        presenter.fetchCommunityMap(searchText, categories, callback)
    }

    /**
     * A null section clears the banner.
     */
    override fun showBannerSection(section: BannerSection?) {
        communitiesParentAdapter.banner = section
        communitiesParentAdapter.notifyDataSetChanged()
    }

    /**
     * Throws if the banner lacks an id or type.
     */
    override fun onBannerClicked(banner: BannerItem) {
        metricsManager.sendBannerClickMetric(banner.id!!, banner.type!!)
    }

    override fun shouldShowHeader(): Boolean {
        return true
    }

    override fun supportsRefresh(): Boolean {
        return true
    }

    /**
     * Argument keys read in onCreate. ARG_COMMUNITY is public, and getCommunity also reads it.
     */
    companion object {

        const val ARG_COMMUNITY: String = "community"
        private const val ARG_HOME_TAB_COMMUNITY: String = "home_tab_arg"
        private const val ARG_IS_ADMIN: String = "is_admin"

    }

}
