/*
 * Runs the story-posting screen. It seeds the post location from saved coordinates or the device
 * address, and lists communities headed by a "Neighbourhood" placeholder. It also filters
 * community search results already held in the global store. Choosing a community starts three
 * separate requests: its tags, its details and the user. Section searches run as a chain:
 * SearchResponseCallback writes each answer into the global community store, or into the selected
 * community's sub-store, and then calls loadSection for the next index. Because loadSection
 * dereferences currentLocation, a location must be set before the chain starts.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.store.CommunityStore
import app.store.DataStores as GlobalDataHolder
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.category.CategoryRepository
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.user.repository.UserRepository
import app.event.EventRepository
import app.location.LocationManager
import app.media.service.MediaService
import app.post.PostRepository
import app.location.LocationSelector
import app.stories.customisation.ItemListView
import app.stories.customisation.PostStoryMediaCallback
import app.stories.customisation.PresenterCallback
import app.analytics.AnalyticsTracker
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import d.a.a.f.mapper.Mapper
import reactive.ActionObserver
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * The three mappers turn avatars, causes and events into CynoDex lists for the LiveData properties
 * below.
 */
class PostStoryPresenterImpl(
    val dbAccessManager: UserRepository, private val avatarToCynoDexMapper: Mapper<Avatar, CynoDex>,
    private val eventToCynoDexMapper: Mapper<Event, CynoDex>, private val causeToCynoDexMapper: Mapper<Cause, CynoDex>,
    private val eventManager: EventRepository, val postManager: PostRepository,
    val communityManager: CommunityService, private val locationManager: LocationManager,
    private val mediaManager: MediaService, val categoryManager: CategoryRepository,
    private val causeManager: CauseRepository, private val preferenceHelper: PreferenceHelper,
    private val locationFacade: LocationSelector, val analytics: AnalyticsTracker) : PostStoryContract.Presenter() {

    /**
     * Must be assigned before selectCommunity runs, which writes communityId into it; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var post: Post
    /**
     * Passed unchanged as the search text of every section request in loadSection, including when
     * it is null.
     */
    var query: String? = null
    /**
     * Set from the saved coordinates in onCreated or by locationObserver; loadSection reads it
     * with !!, so it must be non-null before any section load.
     */
    var currentLocation: Location? = null
    /**
     * Holds the object selectedLocation returned at construction, so values set there are the ones
     * this property exposes.
     */
    val locationLiveData: MutableLiveData<Location> = locationFacade.selectedLocation
    /**
     * Stays null until CommunityDetailCallback receives details for the currently selected
     * community.
     */
    var categoryMap: HashMap<String, List<String>>? = null
    /**
     * True only when the loaded tag list has more than one entry: one tag gives false. A failed
     * tag load leaves the previous value.
     */
    override var hasMultipleCategories = false
    var user: User? = null
    /**
     * Built once by getCommunitySectionRoot and reused afterwards.
     */
    private var communitySectionRoot: CommunitySection? = null
    var selectedTab: Tab? = null

    /**
     * Saved coordinates take precedence. The first two stored doubles build the Location, which is
     * then turned into an address. Without them, the device's current address is requested, and a
     * null answer is ignored.
     */
    override fun onCreated() {
        val geoCode = preferenceHelper.getDoubles("pref_16")
        if (geoCode != null) {
            currentLocation = Location(geoCode[0], geoCode[1])
            locationManager.getAddress(currentLocation!!, LocationSuccessCallback())
        } else {
            locationManager.getCurrentAddress(SilentAddressCallback())
        }
    }

    /**
     * The placeholder is added first, but sorting places it by name among the others. For example,
     * "Neighbourhood" and "Alpha" come back as Alpha, Neighbourhood.
     */
    override fun getCommunities(): List<Community> {
        val communityList: MutableList<Community> = ArrayList()
        val neighbourhood = Community("temp_community_id")
        neighbourhood.name = "Neighbourhood"
        communityList.add(neighbourhood)
        // The home tabs are only there once a home has loaded them (the v2 home does not).
        val homeTabs: HomeTabsResponse? = GlobalDataHolder.getInstance().communityDataHolder.homeTabsResponse
        communityList.addAll(homeTabs?.featuredCommunities.orEmpty())
        communityList.addAll(homeTabs?.recentCommunities.orEmpty())
        // With only the placeholder in the list, there is nothing to sort.
        if (communityList.size > 1) {
            communityList.sortWith(CommunityNaturalComparator())
        }
        return communityList
    }

    /**
     * The root has two subsections. Index 0 is "My Circles" with type 0, and index 1 is "Circles"
     * with type 2. loadSection and SearchResponseCallback rely on these indexes.
     */
    fun getCommunitySectionRoot(): CommunitySection {
        if (communitySectionRoot == null) {
            communitySectionRoot = CommunitySection(0)
            val communitySearchSectionList: MutableList<CommunitySection> = ArrayList()
            val myCirclesSection = CommunitySection(0)
            myCirclesSection.title = "My Circles"
            val circlesSection = CommunitySection(2)
            circlesSection.title = "Circles"
            communitySearchSectionList.add(myCirclesSection)
            communitySearchSectionList.add(circlesSection)
            communitySectionRoot!!.subsections = communitySearchSectionList
        }
        return communitySectionRoot!!
    }

    /**
     * Reads cached search responses. They come from the selected community's sub-store when a real
     * community is chosen, and from the global store for the placeholder or when nothing is
     * selected.
     */
    override fun searchCommunities(searchText: String): Map<CommunitySection, CommunitySearchResponse> {
        val localSectionResponseMap: MutableMap<CommunitySection, CommunitySearchResponse> = HashMap()
        val sectionResponsesMap: Map<CommunitySection, CommunitySearchResponse>
        val communityData = view.community
        sectionResponsesMap = if (communityData != null) {
            if (communityData.id != "temp_community_id") {
                GlobalDataHolder.getInstance().communityDataHolder.getSubStore(communityData.tag)
                    .searchResponses
            } else {
                GlobalDataHolder.getInstance().communityDataHolder.searchResponses
            }
        } else {
            GlobalDataHolder.getInstance().communityDataHolder.searchResponses
        }
        // Each section is copied into a new CommunitySection, so the returned keys are not the
        // cached instances.
        for ((key, communitySearchResponse) in sectionResponsesMap) {
            val localSection = CommunitySection(key.type)
            localSection.title = key.title
            localSection.description = key.description
            localSection.imageUrl = key.imageUrl
            localSection.subtitle = key.subtitle
            val excludeCommunities: MutableList<Community> = ArrayList()
            // Communities that fail isIncluded are dropped, and the rest are sorted by name
            // ignoring case; a null communities list throws here.
            val incrementedList = communitySearchResponse.communities!!
                .filter { community: Community -> isIncluded(community) }
            excludeCommunities.addAll(incrementedList.sortedWith(CommunityNameComparator.instance))
            // The count is copied from the cached response, not from the filtered size, and the
            // final count > 0 filter tests that copied value.
            val localResponse = CommunitySearchResponse(communitySearchResponse.count)
            localResponse.offset = communitySearchResponse.offset
            localResponse.communities = excludeCommunities
            // A section with no included communities is skipped before the text search.
            if (excludeCommunities.isEmpty()) {
                continue
            }
            val filteredCommunities = (localResponse.communities as ArrayList<Community>)
                .filter { community: Community -> community.name!!.contains(searchText, true)
                }
            localResponse.communities = filteredCommunities
            // A section survives with an empty list if its title matches. For example, "cir" keeps
            // "Circles" even when no community name contains it.
            if (filteredCommunities.isEmpty() &&
                !localSection.title!!.contains(searchText, ignoreCase = true)) {
                continue
            }
            localSectionResponseMap[localSection] = localResponse
        }
        val out1 = LinkedHashMap<CommunitySection, CommunitySearchResponse>()
        // only the "My Circles" (0) and "Circles" (2) groups are shown
        val filterUnwanted = localSectionResponseMap.filter {
            val inLevel = it.key.type
            inLevel == 0 || inLevel == 2
        }
        out1.putAll(filterUnwanted)
        // Sorting by type puts type 0 before type 2. Sections sharing a type compare as equal, so
        // they collapse into one entry.
        return out1.toSortedMap(SectionGroupComparator())
            .filter { v -> v.value.count > 0 }
    }

    // status 0 is never shown, status 2 always, any other status only when joined
    private fun isIncluded(community: Community): Boolean {
        // A null permissions object excludes the community; a null joined value counts as not
        // joined.
        val permissions = community.permissions ?: return false
        if (permissions.status == 0) {
            return false
        }
        if (permissions.status == 1 && community.joined != true) {
            return false
        }
        return permissions.status == 2 || community.joined == true
    }

    /** The location field opens the address picker. */
    override fun onPostLocationClick() {
        view.showAddressPicker()
    }

    override fun onBackPressed() {
        view.close()
    }

    /**
     * Clears the post repository and disposes the location manager when the screen goes away.
     */
    override fun onDestroyed() {
        postManager.clearAll()
        locationManager.dispose()
    }

    /**
     * Stores the user so eventsLiveData can query by the user's id, then requests the media for
     * the user's default avatar through PostStoryMediaCallback bound to this presenter.
     */
    fun onUserLoaded(user: User) {
        this.user = user
        view.setUser(user)
        mediaManager.loadMediaListWithCallback(user.userId, user.defaultAvatarId, 0, PostStoryMediaCallback(this))
    }

    /**
     * Each read of these properties calls the repository again and wraps the result in a new
     * mapped LiveData, so two reads give two separate instances.
     */
    val businessLiveData: LiveData<List<CynoDex>>
        get() {
            val sourceLiveData = dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_BUSINESS)
            return Transformations.map(sourceLiveData, avatarToCynoDexMapper::mapAll)
        }
    val peopleLiveData: LiveData<List<CynoDex>>
        get() {
            val sourceLiveData = dbAccessManager.getAvatars(AvatarType.AVATAR_TYPE_PEOPLE)
            return Transformations.map(sourceLiveData, avatarToCynoDexMapper::mapAll)
        }
    val causesLiveData: LiveData<List<CynoDex>>
        get() {
            val sourceLiveData = causeManager.observeMyCauses()
            return Transformations.map(sourceLiveData, causeToCynoDexMapper::mapAll)
        }
    val eventsLiveData: LiveData<List<CynoDex>>
        get() {
            // Before a user is stored, a null user id is passed to observeEventsByUser.
            val sourceLiveData = eventManager.observeEventsByUser(user?.userId)
            return Transformations.map(sourceLiveData, eventToCynoDexMapper::mapAll)
        }

    /**
     * communityId is written first because the tag load and the detail load both read it with !!;
     * a community with a null id throws. The three requests run without waiting for each other.
     */
    override fun selectCommunity(community: Community) {
        post.communityId = community.id
        categoryManager.loadTags(post.communityId!!, CategoriesCallback(), community.name)
        // Each selection fetches its community's details, and drops the categories an earlier
        // selection loaded until they arrive.
        categoryMap = null
        communityManager.getCommunity(post.communityId!!, view.postLocation, false, CommunityDetailCallback())
        dbAccessManager.fetchUser(PresenterCallback(this))
    }

    /**
     * Only locations with coordinates are kept. They are saved under the same key onCreated reads,
     * so a later onCreated restores them.
     */
    val locationObserver: Observer<Location> = object: androidx.lifecycle.Observer<Location> {
        override fun onChanged(newLocation: Location?) {
            if (newLocation != null && newLocation.hasCoordinates()) {
                currentLocation = newLocation
                preferenceHelper.saveDoubles("pref_16",
                    newLocation.getCoordinates())
                view.updateLocationSuggestions(newLocation)
            }
        }
    }

    /**
     * The request uses the type at sectionIndex in the root's subsections, not the type of the
     * section argument. That argument only becomes the key for storing the response. A community
     * tag is sent only for a real community; the placeholder and no selection both send null.
     */
    fun loadSection(sectionIndex: Int, section: CommunitySection) {
        communityManager.searchCommunitiesByType(query, currentLocation!!.latitude,
            currentLocation!!.longitude,
            getCommunitySectionRoot().subsections[sectionIndex].type,
            null, null,
            SearchResponseCallback(sectionIndex, section),
            if (view.community != null)
                if (view.community?.id != "temp_community_id" )
                    view.community?.tag
                else null else null)
    }

    /**
     * Orders sections by type alone, so titles and other fields play no part.
     */
    private class SectionGroupComparator: Comparator<CommunitySection> {
        override fun compare(leftSub: CommunitySection,
                             rightSub: CommunitySection): Int {
            return compareValues(leftSub.type, rightSub.type)
        }
    }

    /**
     * Loading advances by sectionIndex: this callback increments it and then starts a new callback
     * for the next index.
     */
    private inner class SearchResponseCallback(private var sectionIndex: Int, private var section: CommunitySection) : ResultCallback<Any>() {
        override fun onSuccess(data: Any) {
            val searchResponse = data as CommunitySearchResponse
            val community = view.community
            if (community != null && community.id != "temp_community_id")
            {
                // The sub-store for a tag is created on its first response, so later getSubStore
                // calls for that tag find it.
                if (GlobalDataHolder.getInstance().communityDataHolder.getSubStore(community.tag) == null)
                {
                    GlobalDataHolder.getInstance().communityDataHolder.subStores.put(view.community!!.tag, CommunityStore())
                }
                // Index 0 fills communities and index 1 fills pendingCommunities. Every index also
                // stores its full response in searchResponses under the given section.
                if (sectionIndex == 0) {
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view.community!!.tag)
                        .communities = searchResponse.communities
                } else if (sectionIndex == 1) {
                    GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view.community!!.tag)
                        .pendingCommunities = searchResponse.communities
                }
                GlobalDataHolder.getInstance().communityDataHolder.getSubStore(view.community!!.tag).searchResponses.put(
                    section,
                    searchResponse)
            }

            else {
                if (sectionIndex == 0) {
                    GlobalDataHolder.getInstance().communityDataHolder.communities =
                        searchResponse.communities
                } else if (sectionIndex == 1) {
                    GlobalDataHolder.getInstance().communityDataHolder.pendingCommunities =
                        searchResponse.communities
                }
                GlobalDataHolder.getInstance().communityDataHolder.searchResponses.put(section, searchResponse)
            }
            nextSection()
        }

        /**
         * An error still advances, so one failed section does not stop the ones after it.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            nextSection()
        }

        /**
         * After an answer or an error. The "Circles" list appears only after the last section has
         * answered.
         */
        private fun nextSection() {
            // With two subsections, index 0 answering loads index 1. When index 1 answers, the
            // visibility is updated, the index becomes 2, and loading stops.
            if (sectionIndex == getCommunitySectionRoot().subsections.size - 1) {
                view.updateCircleFieldVisibility()
            }
            // sections are loaded one after another
            sectionIndex++
            if (sectionIndex < getCommunitySectionRoot().subsections.size) {
                loadSection(sectionIndex, getCommunitySectionRoot().subsections[sectionIndex])
            }
        }

    }

    /**
     * Casts the result to a non-null Address, and ignores errors and completion.
     */
    private inner class LocationSuccessCallback : ActionObserver<Any>() {
        override fun onSuccess(data: Any) {
            val address = data as Address
            view.setPostLocation(address)
        }

        override fun onComplete() {}
        override fun onError(e: Throwable) {}
    }

    /**
     * Ignores a null address, as well as errors and completion.
     */
    private inner class SilentAddressCallback : ActionObserver<Any>() {
        override fun onSuccess(data: Any?) {
            val address = data as Address?
            if (address != null) {
                view.setPostLocation(address)
            }
        }

        override fun onComplete() {}
        override fun onError(e: Throwable?) {}
    }

    /**
     * Casts the view to ItemListView, which throws if the view does not implement it. The tag
     * count then sets hasMultipleCategories.
     */
    inner class CategoriesCallback : ResultCallback<List<String>>() {
        override fun onSuccess(data: List<String>) {
            val tabs = data
            (view as ItemListView).setTopics(tabs)
            hasMultipleCategories = tabs.size > 1
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * On success it closes the screen with a positive result. On failure it re-enables the post
     * button, so another attempt can be made.
     */
    inner class PostCreateCallback : ResultCallback<Post>() {
        override fun onSuccess(data: Post) {
            view.hideProgress()
            view.showSuccess(SuccessCode.STORY_POST_SUCCESS)
            view.setPostResult(true)
            view.close()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.hideProgress()
            view.enablePostButton()
            view.showError(ErrorCode.STORY_POST_FAILED)
        }
    }

    /**
     * Null details leave categoryMap as selectCommunity reset it, so it stays null.
     */
    inner class CommunityDetailCallback : ResultCallback<Any>() {
        override fun onSuccess(data: Any?) {
            val communityDetail = data as Community?
            if (communityDetail != null) {
                categoryMap = communityDetail.categories
            }
        }

        override fun onError(e: Throwable?) {
            e!!.printStackTrace()
        }
    }

    /**
     * compareValues is case-sensitive and puts null names first, so "apple" sorts after "Zoo".
     */
    class CommunityNaturalComparator : Comparator<Community>{
        override fun compare(left: Community, right: Community) =
            compareValues(left.name, right.name)
    }

    /**
     * Compares names ignoring case, requires non-null names, and is used through its single shared
     * instance.
     */
    private class CommunityNameComparator : Comparator<Community>  {
        companion object {
            val instance = CommunityNameComparator()
        }

        override fun compare(left: Community,
                             right: Community): Int {
            return left.name!!.compareTo(right.name!!, ignoreCase = true)
        }
    }
}
