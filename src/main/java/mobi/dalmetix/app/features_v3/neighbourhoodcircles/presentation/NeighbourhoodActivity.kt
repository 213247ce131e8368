/*
 * Shows a community's circles in a single list, grouped as my circles, circles and spotlight, with
 * a join button and a search dialog. onCreate first fills the lists from cached data, then asks
 * the presenter to load a section tree. Results arrive through showSearchResults, which replaces
 * both the activity's list and the adapter's matching list for that section type. The search
 * dialog filters copies of the presenter's responsesBySection, so the presenter's own lists are
 * not changed. Cached data comes from the global store when no "community" extra is given, and
 * from that tag's sub-store when one is.
 */
package mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife

import com.google.android.material.button.MaterialButton

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.ui.community.listeners.CommunityListener
import app.store.CommunityStore as CommunityDataHolder
import app.store.DataStores as GlobalDataHolder
import app.neighbourhood.adapter.CommunitySearchView
import app.neighbourhood.adapter.NeighbourhoodAdapter

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity
import mobi.dalmetix.app.features_v3.join.presentation.JoinCommunityInfoDialogFragment
import mobi.dalmetix.app.features_v3.utils.searchdialog.SearchDialog

class NeighbourhoodActivity : PermissionsBaseActivity(), CommunitySearchView, CommunityListener, SearchDialog.Callbacks<CommunitySection, CommunitySearchResponse, Community> {
    /**
     * Must be set before onCreate runs, because onCreate calls attachView and loadSections on it.
     * Several methods also cast it to NeighbourhoodPresenterImpl, and that cast throws for any
     * other implementation.
     */
    lateinit var presenter: NeighbourhoodContract.Presenter
    lateinit var mediaPlayerFactory: MediaPlayerFactory
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * These lists belong to the activity, and the adapter keeps separate copies. showSearchResults
     * keeps the two in step, and the empty checks that drive the join button read these lists.
     */
    var neighbourhoodCircles: MutableList<Community> = ArrayList<Community>()
    var myCircles: MutableList<Community> = ArrayList<Community>()
    var spotlightCircles: MutableList<Community> = ArrayList<Community>()
    lateinit var neighbourhoodParentAdapter: NeighbourhoodAdapter
    /**
     * The root section built in onCreate; pull-to-refresh reloads from it.
     */
    lateinit var mCommunitySection: CommunitySection
    lateinit var searchDialog: SearchDialog<CommunitySection, CommunitySearchResponse, Community>

    /**
     * Returns the tag that launch put in the intent. Null selects the global store in onCreate and
     * leaves out the tag in openCreateAvatar.
     */
    override fun getQuery(): String? {
        return intent.getStringExtra("community")
    }

    override fun getLocation(): Location? {
        return location2
    }

    fun onModeSelected(mode: String) {}
    fun onStoriesLoaded(stories: List<Post>, storiesMode: String) {}
    fun onPostsLoaded(posts: List<Post>, section: Int, storiesMode: String) {}
    fun onMessageReceived(msg: String?) {}
    fun onSyncFinished() {}
    fun onRefreshDone() {}
    fun onDataCleared() {}
    fun onBannerClicked(banner: BannerItem) {}
    fun onSectionClicked(communitySection: CommunitySection) {}
    override fun onMultipleSelectionStarted() {}

    val location2: Location?
        get() {
            // A Location is built only when "pref_16" holds exactly two values, passed in order.
            // For example, [51.5, -0.1] gives Location(51.5, -0.1), while a missing list or one of
            // any other length gives null.
            val locationDouble: List<Double>? = preferenceHelper.getDoubleList("pref_16")
            if (locationDouble != null) {
                if (locationDouble.size == 2) {
                    return Location(locationDouble[0], locationDouble[1])
                }
            }
            return null
        }

    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    fun showJoinDialog(community: Community) {
        JoinCommunityInfoDialogFragment.show(supportFragmentManager, community.communityId,
                community.membersByType, 155)
    }

    // The circle rows: the button joins, the info icon opens the details, the row the circle.
    override fun onButtonClicked(community: Community) = showJoinDialog(community)

    override fun onInfoClicked(community: Community) = openCommunityDetails(community)

    override fun onCommunityClicked(community: Community) = openCommunityFeed(community)

    override fun onAddCommunityClick() = openCreateAvatar()

    /**
     * The sections and refreshNeeded arguments are ignored, and each call rebuilds the items from
     * the presenter's cached responses. A null query becomes "", which skips the name filter.
     */
    override fun onQueryChanged(query: String?, sections: Map<CommunitySection, CommunitySearchResponse>, refreshNeeded: Boolean) {
        searchDialog.setItems(filterCommunities(query ?: ""))
    }

    /**
     * While loading, the spinner shows and the join button is hidden. clearResults, and
     * hideLoading through it, does the reverse.
     */
    override fun showLoading() {
        val textView: ProgressBar = findViewById(R.id.loading)
        textView.setVisibility(View.VISIBLE)
        val carralBtn: MaterialButton = findViewById(R.id.material_button_join)
        carralBtn.setVisibility(View.GONE)
    }

    override fun clearResults() {
        val textView: ProgressBar = findViewById(R.id.loading)
        textView.setVisibility(View.GONE)
        val carralBtn: MaterialButton = findViewById(R.id.material_button_join)
        carralBtn.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() = clearResults()

    override fun onItemClicked(section: CommunitySection) {}
    override fun getSectionTitle(section: CommunitySection): String {
        // Throws a NullPointerException when the section has no title.
        return (if ((section != null)) section.title else null)!!
    }

    override fun getItemIconRes(left: CommunitySection, right: CommunitySearchResponse, position: Int): Int {
        // Returns -1 for every item.
        return -1
    }

    override fun getSubItemCount(subSection: CommunitySearchResponse): Int {
        // Throws when the response has no communities list.
        return subSection.communities!!.size
    }

    override fun getSubItems(result: CommunitySearchResponse, position: Int): Community {
        return result!!.communities!![position]
    }

    override fun getItemText(result: CommunitySearchResponse, position: Int): String {
        return result!!.communities!![position].name!!
    }

    override fun isItemSelected(section: CommunitySection, result: CommunitySearchResponse, position: Int): Boolean {
        return false
    }

    override fun onItemSelected(communitySection: CommunitySection, result: CommunitySearchResponse, position: Int) {
        // The dialog is dismissed before the details screen opens.
        searchDialog.dialog.dismiss()
        openCommunityFeed(result?.communities!![position])
    }

    // Section types: 0 = my circles, 2 = circles, 3 = spotlight
    override fun showSearchResults(communitySearchResponse: CommunitySearchResponse, communitySection: CommunitySection) {
        // A null communities list counts as empty. Any other type changes no list, but the join
        // button check below still runs.
        if (communitySection.type == 3) {
            spotlightCircles.clear()
            spotlightCircles.addAll(communitySearchResponse.communities ?: ArrayList())
            neighbourhoodParentAdapter.spotlightCommunities.clear()
            neighbourhoodParentAdapter.spotlightCommunities.addAll(spotlightCircles)
            neighbourhoodParentAdapter.notifyDataSetChanged()
        }
        if (communitySection.type == 2) {
            neighbourhoodCircles.clear()
            neighbourhoodCircles.addAll(communitySearchResponse.communities ?: ArrayList())
            neighbourhoodParentAdapter.communities.clear()
            neighbourhoodParentAdapter.communities.addAll(neighbourhoodCircles)
            neighbourhoodParentAdapter.notifyDataSetChanged()
        }
        if (communitySection.type == 0) {
            myCircles.clear()
            myCircles.addAll(communitySearchResponse.communities ?: ArrayList())
            neighbourhoodParentAdapter.myCommunities.clear()
            neighbourhoodParentAdapter.myCommunities.addAll(myCircles)
            neighbourhoodParentAdapter.notifyDataSetChanged()
        }
        // Spotlight circles are not counted here. If a type-3 response brings 5 circles while my
        // circles and circles are both empty, the button stays hidden.
        if (myCircles.size == 0 && neighbourhoodCircles.size == 0) {
            val carralBtn: MaterialButton = findViewById(R.id.material_button_join)
            carralBtn.setVisibility(View.GONE)
        } else {
            val carralBtn: MaterialButton = findViewById(R.id.material_button_join)
            carralBtn.setVisibility(View.VISIBLE)
        }
    }

    fun openCommunityDetails(community: Community) {
        val communityTag = community.communityId
        // The location comes from the presenter after casting it to NeighbourhoodPresenterImpl,
        // and 1 is passed through unchanged.
        AggregatedCommunityDetailsActivity.start(this, communityTag, (presenter as NeighbourhoodPresenterImpl).location, 1)
    }

    fun onCommunityHeld(community: Community) {}
    fun openCommunityFeed(community: Community) {
        val communityTag = community.communityId
        // Starts the same details activity, with the same arguments as openCommunityDetails.
        AggregatedCommunityDetailsActivity.start(this, communityTag, (presenter as NeighbourhoodPresenterImpl).location, 1)
    }

    fun openCreateAvatar() {
        val intent = Intent(this@NeighbourhoodActivity, CreateAvatarActivity::class.java)
        // The "community_tag" extra is added only when the screen was opened for a tag.
        if (getQuery() != null) {
            intent.putExtra("community_tag", getQuery())
        }
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before ButterKnife.bind and before any findViewById below.
        setContentView(R.layout.activity_neighbourhood)
        ButterKnife.bind(this)
        presenter.attachView(this)
        // With no tag the cached lists come from the global community store. With a tag they come
        // from that tag's sub-store, and if no sub-store exists both lists stay empty.
        if (getQuery() == null) {
            if (GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles != null) {
                if (!GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles.isEmpty()) neighbourhoodCircles.addAll(GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles)
            }
            if (GlobalDataHolder.getInstance().communityDataHolder.myCircles != null) {
                if (!GlobalDataHolder.getInstance().communityDataHolder.myCircles.isEmpty()) myCircles.addAll(GlobalDataHolder.getInstance().communityDataHolder.myCircles)
            }
        } else {
            if (GlobalDataHolder.getInstance().getSubStore(getQuery()) != null) {
                val dataHolder: CommunityDataHolder = GlobalDataHolder.getInstance().getSubStore(getQuery())
                if (dataHolder.neighbourhoodCircles != null) {
                    if (!dataHolder.neighbourhoodCircles.isEmpty()) neighbourhoodCircles.addAll(dataHolder.neighbourhoodCircles)
                }
                if (dataHolder.myCircles != null) {
                    if (!dataHolder.myCircles.isEmpty()) myCircles.addAll(dataHolder.myCircles)
                }
            }
        }
        // When nothing is cached, the join button is hidden until showSearchResults finds circles.
        if (myCircles.size == 0 && neighbourhoodCircles.size == 0) {
            val carralBtn: MaterialButton = findViewById(R.id.material_button_join)
            carralBtn.setVisibility(View.GONE)
        }
        // The adapter receives copies of the lists, so clearing the activity's lists does not
        // clear the adapter's, which is why both are cleared wherever data is replaced.
        neighbourhoodParentAdapter = NeighbourhoodAdapter(this, mediaPlayerFactory,
                ArrayList<Community>(neighbourhoodCircles), ArrayList<Community>(myCircles), this)
        val recyclerView: RecyclerView = findViewById(R.id.neighbourhood_recycler_view)
        recyclerView.setAdapter(neighbourhoodParentAdapter)
        val root = CommunitySection(0)
        // Despite its name, this section has type 0 and the title "My Circles", so its results go
        // to the my-circles branch of showSearchResults. No type-3 section is added to this tree.
        val sectionSpotLight = CommunitySection(0)
        sectionSpotLight.title = "My Circles"
        val sectionCircles = CommunitySection(2)
        sectionCircles.title = "Circles"
        val subSectionNeighbourhood: MutableList<CommunitySection> = ArrayList<CommunitySection>()
        subSectionNeighbourhood.add(sectionSpotLight)
        subSectionNeighbourhood.add(sectionCircles)
        root.subsections = subSectionNeighbourhood
        mCommunitySection = root
        presenter.loadSections(root, true)
        // A refresh clears circles and my circles in both places, but leaves the spotlight list,
        // then reloads the whole tree. The spinner is switched off right away rather than when
        // loading ends.
        findViewById<SwipeRefreshLayout>(R.id.refresh_communities).setOnRefreshListener {
            if (::mCommunitySection.isInitialized) {
                neighbourhoodCircles.clear()
                myCircles.clear()
                neighbourhoodParentAdapter.communities.clear()
                neighbourhoodParentAdapter.myCommunities.clear()
                neighbourhoodParentAdapter.notifyDataSetChanged()
                presenter.loadSections(mCommunitySection, true)
            }
            val refresh: SwipeRefreshLayout = findViewById(R.id.refresh_communities)
            refresh.setRefreshing(false)
        }
    }

    /**
     * Each section and response is copied so the filter below cannot change the presenter's lists.
     * Only types 0 and 2 are kept, sorted by type, and sections whose count is not positive are
     * dropped. For example, with query "park", type 2 [Park Lane, River] and type 0 [Oak Park]
     * become type 0 [Oak Park], then type 2 [Park Lane].
     */
    fun filterCommunities(query: String): MutableMap<CommunitySection, CommunitySearchResponse> {
        val data: MutableMap<CommunitySection, CommunitySearchResponse> = HashMap<CommunitySection, CommunitySearchResponse>()
        for ((key, value) in (presenter as NeighbourhoodPresenterImpl).responsesBySection) {
            val section = CommunitySection(key.type)
            section.title = key.title
            section.code = key.code
            section.order = key.order
            section.isVisible = key.isVisible
            val filteredCommunities: MutableList<Community> = ArrayList<Community>()
            // Throws when a cached response has no communities list.
            filteredCommunities.addAll(value.communities!!)
            val newResponse = CommunitySearchResponse(value.count)
            newResponse.page = value.page
            newResponse.communities = filteredCommunities
            data[section] = newResponse
        }
        val tempMap: MutableMap<CommunitySection, CommunitySearchResponse> = LinkedHashMap<CommunitySection, CommunitySearchResponse>()
        for ((key, value) in data) {
            if (key.type == 0 || key.type == 2) tempMap[key] = value
        }
        // Sections with the same type compare as equal here, so only one key per type survives in
        // the sorted map.
        val sortedPlaces: MutableMap<CommunitySection, CommunitySearchResponse> = tempMap.toSortedMap(SectionComparator())
        val filteredData: MutableMap<CommunitySection, CommunitySearchResponse> = LinkedHashMap<CommunitySection, CommunitySearchResponse>()
        for ((section, value) in sortedPlaces) {
            // The test uses the response's count, not the list size, and the name filter below
            // does not update count. A section that keeps its place here can therefore end up with
            // no items.
            if (value.count > 0) {
                filteredData[section] = value
            }
        }
        // A blank query such as "  " returns every kept section unfiltered.
        if (!query.isBlank()) {
            for ((_, searchResponse) in filteredData) {
                val filteredCommunities: List<Community>? = searchResponse.communities
                        ?.filter { community -> community.name!!.contains(query, true) }
                searchResponse.communities = filteredCommunities
            }
        }
        return filteredData
    }

    private inner class SectionComparator<T> : Comparator<T> {
        /**
         * Both arguments are cast to CommunitySection and ordered by ascending type, so type 0
         * comes before type 2.
         */
        override fun compare(left: T, right: T): Int {
            return Integer.compare((left as CommunitySection).type, (right as CommunitySection).type)
        }
    }

    companion object Launcher {
        // launch from outside
        fun launch(context: Context, communityTag: String?) {
            val intent = Intent()
            intent.setClass(context, NeighbourhoodActivity::class.java)
            // With no tag, the screen reads from the global community store.
            if (communityTag != null) intent.putExtra("community", communityTag)
            context.startActivity(intent)
        }
    }
}
