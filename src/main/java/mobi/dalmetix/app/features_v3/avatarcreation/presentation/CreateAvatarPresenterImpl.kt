/*
 * Drives the avatar creation screen by resolving an address, loading search suggestions and
 * building the list of communities the user can post into. Suggestions load as a chain of
 * callbacks: people first, then business, then cause. Communities are read from the global data
 * holder, and when that is empty, my circles and then neighbourhood circles are fetched before
 * createAvatar runs again. saveAvatar copies the form into fields that submitAvatars reads. A
 * cause is created through the cause repository and then joined to a community. Any other type
 * becomes one creation request per chosen category, posted sticky on EventBus.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation

import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.status.codes.ErrorCode
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.category.CategoryRepository
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.user.repository.UserRepository
import app.location.LocationManager
import app.media.service.MediaService
import app.search.avatar.CameraState
import app.avatar.usecase.AvatarCreationUseCase
import app.store.DataStores as GlobalDataHolder
import d.a.a.i.avatar.presenter.CommunityListView
import d.a.a.i.avatar.presenter.UserObserver
import reactive.ActionObserver
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Availability
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService
import org.greenrobot.eventbus.EventBus

class CreateAvatarPresenterImpl(
    private val categoryManager: CategoryRepository,
    private val dbAccessManager: UserRepository,
    private val mediaManager: MediaService,
    avatarCreationUseCase: AvatarCreationUseCase,
    private val communityManager: CommunityService,
    private val causeManager: CauseRepository,
    private val locationManager: LocationManager,
    val preferenceHelper: PreferenceHelper,
    val analytics: AnalyticsTracker
) : CreateAvatarContract.Presenter() {

    /**
     * The address lookup observer, kept so onDestroyed can unsubscribe it.
     * LocationFallbackCallback.onComplete overwrites it with a new lookup.
     */
    private var addressCallback: AddressCallback? = null
    /**
     * Set only when a saved location exists. It shows the address for that location before a fresh
     * lookup starts.
     */
    private var locationFallbackCallback: LocationFallbackCallback? = null
    lateinit var avatarDescription: String
    /**
     * Assigned by CauseCreatedCallback once the server returns the created cause.
     */
    lateinit var cause: Cause

    /**
     * Read only by the cause branch of submitAvatars, together with avatarSecondaryCategory.
     * Reading either lateinit before it is assigned throws.
     */
    lateinit var avatarPrimaryCategory: String

    lateinit var avatarSecondaryCategory: List<String>

    /**
     * If the tags contain "Live Truck", the cause gets the live location mode; a null list or any
     * other tags give the static mode.
     */
    var avatarTags: List<String>? = null
    /**
     * saveAvatar fills extraInfo1 and extraInfo2 from the two URL arguments. They become the
     * seventh and eighth positional values of the cause's AdditionalInfo.
     */
    var extraInfo1: String? = null
    var extraInfo2: String? = null
    var avatarLink: String? = null
    /**
     * Chooses the branch in submitAvatars: a cause is created directly, and every other type
     * becomes per-category requests.
     */
    lateinit var selectedAvatarType: AvatarType
    lateinit var address: Address
    /**
     * Kept as text and converted with toLong in submitAvatars, so it must hold digits only or a
     * NumberFormatException is thrown.
     */
    lateinit var phoneNumber: String
    /** The OTP medium the user picked for the avatar's primary phone. */
    var numberType: String? = null
    lateinit var countryCode: String
    lateinit var avatarName: String
    var contactInfo: ContactInfo? = null
    var availabilities: List<Availability>? = null
    /**
     * Maps each community to the category names chosen in it. submitAvatars builds one avatar per
     * name.
     */
    lateinit var selectedCategoriesMap: HashMap<Community, List<String>>
    var media: Media? = null
    lateinit var myUser: User
    var selectedPosition = -1
    /** Which choice the category sheet was opened for: 0 categories, 1 the cause's facility type. */
    var selectedIndex = 0
    /** The cause's facility types, picked in the category sheet. */
    var avatarSubCategory: List<String> = listOf()
    /**
     * SuggestionsCallback shows results only for this type; suggestions for the other types are
     * only cached.
     */
    private var currentAvatarType = AvatarType.AVATAR_TYPE_PEOPLE
    /**
     * loadSuggestions sends only the location of this camera state.
     */
    private val searchArea: CameraState = CameraState(Location(0.0, 0.0), Location(0.0, 0.0), 0.0)
    private val suggestionsByType = hashMapOf<AvatarType, List<AvatarSearchSuggestion>>()
    /**
     * onCreated seeds this list with the view's community, and a non-empty list makes createAvatar
     * show it without loading anything.
     */
    var communities: ArrayList<Community> = arrayListOf()
    var avatarCreationRequests: ArrayList<MultipleAvatarCreationService.AvatarCreationObject> = arrayListOf()

    /**
     * Once the view's community is added here, createAvatar shows just that one community.
     */
    override fun onCreated() {
        val community = view.getCommunity()
        if (community != null) {
            communities.add(community)
        }
        // A saved location preference means its address can be shown at once; a null preference
        // means a fresh address lookup.
        when (val addressArray =
            preferenceHelper.getLocationPreference("pref_16")) {
            null -> {
                val callback = AddressCallback()
                addressCallback = callback
                locationManager.fetchAddress(callback)
            }
            else -> {
                // The first two stored values become the Location's two constructor arguments.
                val loc = Location(addressArray[0], addressArray[1])
                locationFallbackCallback = LocationFallbackCallback()
                locationManager.findCurrentLocation(loc, locationFallbackCallback!!)
            }
        }

        // The user observer is bound to lifecycleOwner, so it stops delivering when that owner is
        // destroyed.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, UserObserver<Any>(this))
        // Starts the chain that SuggestionsCallback continues with business and then cause.
        loadSuggestions(AvatarType.AVATAR_TYPE_PEOPLE)
    }

    override fun onDestroyed() {
        // Clears the category repository's cache when the screen goes away.
        categoryManager.clearCache()
        // The location lookup callback and the callback currently in addressCallback are unsubscribed.
        // LocationFallbackCallback stores its replacement there, so that one is covered too.
        locationFallbackCallback?.unsubscribe()
        addressCallback?.let { it.unsubscribe() }

    }

    /**
     * Does nothing until myUser is set. After that it observes the media list keyed by the user's
     * id and language with 0, and shows the first item. A null or empty list shows nothing.
     */
    override fun loadAvatarOptions() {

        if (this::myUser.isInitialized) {
            mediaManager.observeMediaListByKey(myUser.userId, myUser.language, 0)
                .observe(lifecycleOwner, object : Observer<Any?> {
                    override fun onChanged(mediaList: Any?) {
                        // Unchecked cast: the observer is typed Any, so a value that is not a
                        // media list fails here.
                        val list = mediaList as List<Media>?
                        if (list != null && list.size > 0) {
                            view.showMedia(list.get(0))
                        }
                    }
                })
        }
    }

    /**
     * The callback carries the type, so its result can be cached and the next type requested.
     * searchArea.location is never null here because the constructor supplies it.
     */
    private fun loadSuggestions(type: AvatarType) {
        val location = searchArea.location!!
        categoryManager.loadAvatarSearchSuggestions(
            "5d7cd0ca0962b026e282bf4b",
            location, type, SuggestionsCallback(type)
        )
    }

    /**
     * Builds the list with my circles first and neighbourhood circles second. The data comes from
     * the top-level holder when the view has no community, or from the holder for that community.
     * A community found in both lists appears twice.
     */
    private fun loadCommunities() {
        val list = arrayListOf<Community>()
        if (view.getCommunity() == null) {
            list.addAll(GlobalDataHolder.getInstance().communityDataHolder.myCircles)
            list.addAll(GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles)
        } else {
            list.addAll(
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).myCircles
            )
            list.addAll(
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).neighbourhoodCircles
            )
        }

        communities = list
        // Replaces the unsorted list with a copy sorted by name.
        communities = ArrayList(communities.sortedWith(CommunityNameComparator))
    }

    /**
     * String.compareTo compares by character code, so uppercase sorts before lowercase; "Zed"
     * comes before "apple". A community with a null name throws.
     */
    object CommunityNameComparator : Comparator<Community> {
        override fun compare(c1: Community, c2: Community): Int {
            return c1.name!!.compareTo(c2.name!!)
        }

    }

    /**
     * Reads the fields set by saveAvatar. The cause branch talks to the server itself, while the
     * other branch only posts requests for a subscriber to handle.
     */
    fun submitAvatars() {

        if (selectedAvatarType == AvatarType.AVATAR_TYPE_CAUSE) {

            val tags = avatarTags
            // The primary phone is built from the form's country code and number.
            val phones = listOf(Phone("primary", countryCode, phoneNumber.toLong()))
            val newCause = Cause(
                name = avatarName,
                description = avatarDescription,
                category = avatarPrimaryCategory,
                secondaryCategories = avatarSecondaryCategory,
                availabilities = availabilities,
                phones = phones.toCollection(ArrayList()),
                contactInfo = contactInfo,
                location = address
            )

            if (avatarTags != null && avatarTags!!.contains("Live Truck")) {
                newCause.locationMode = Location.LocationMode.LOCATION_MODE_LIVE.code
            } else {
                newCause.locationMode = Location.LocationMode.LOCATION_MODE_STATIC.code
            }
            // In the cause branch contactInfo must be non-null, or this line throws.
            if (contactInfo!!.alternatePhone != null) {
                newCause.phones!!.add(
                    Phone(
                        "alternate",
                        contactInfo!!.alternatePhone.countryCode,
                        contactInfo!!.alternatePhone.number
                    )
                )
            }
            contactInfo!!.address1 = address.formattedAddress
            // Eleven positional values; only the seventh and eighth are set, from the two extra
            // info fields.
            newCause.additionalInfo = Cause.AdditionalInfo(
                null, null, null, null, null, null,
                extraInfo1, extraInfo2,
                null, null, null
            )

            // When the entered number matches the user's own phone, with the same country code and
            // the same number after toLong, the cause's primary phone takes the user's number
            // type. For example, the user phone with code C and number 123, against countryCode C
            // and phoneNumber "123", copies it.
            if (myUser.phone != null && myUser.phone!!.countryCode == countryCode && myUser.phone!!.number == phoneNumber.toLong()) {
                newCause.phones!![0].numberType =
                    myUser.phone!!.numberType
            }
            // Sends the optional media with the cause; CauseCreatedCallback carries on from here.
            causeManager.createCause(newCause, media, CauseCreatedCallback())
        } else {
            avatarCreationRequests = arrayListOf()
            // Example: {A: [x, y], B: []} gives two requests, both for A, and B is skipped.
            for ((key, value) in selectedCategoriesMap) {
                if (value.isEmpty()) continue
                for (gender in value) {
                    val avatar = Avatar(true, true)
                    // The card belongs to the signed-in user, whose id the create request's path takes.
                    avatar.setUserId(myUser.userId)
                    avatar.nickname = avatarName
                    // The chosen category name is stored as the avatar's gender.
                    avatar.gender = gender
                    avatar.phones.add(Phone("primary", countryCode, phoneNumber.toLong()))
                    avatar.location = address
                    avatar.setAddress(address.formattedAddress)
                    avatar.bio = avatarDescription
                    // The community's tag becomes the avatar's status.
                    avatar.status = key.tag


                    // The avatar type comes from whichever member list of a community contains the chosen category
                    for (community in communities) {
                        if (community.membersByType != null && community.membersByType.isNotEmpty()) {
                            for (type in community.membersByType.keys) {
                                if (community.membersByType["people"] != null) {
                                    if (community.membersByType["people"]!!.contains(
                                            gender
                                        )
                                    ) {
                                        avatar.avatarType = AvatarType.AVATAR_TYPE_PEOPLE
                                        break
                                    }
                                }

                                if (community.membersByType["business"] != null) {
                                    if (community.membersByType["business"]!!.contains(
                                            gender
                                        )
                                    ) {
                                        avatar.avatarType = AvatarType.AVATAR_TYPE_BUSINESS
                                        break
                                    }
                                }

                                if (community.membersByType["cause"] != null) {
                                    if (community.membersByType["cause"]!!.contains(
                                            gender
                                        )
                                    ) {
                                        avatar.avatarType = AvatarType.AVATAR_TYPE_CAUSE
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Only business avatars get availabilities and the optional alternate phone.
                    if (selectedAvatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
                        avatar.availabilities = availabilities
                        if (contactInfo != null && contactInfo!!.alternatePhone != null) {
                            avatar.addPhone(contactInfo!!.alternatePhone)
                        }
                    }

                    // A primary phone was added above, so index 0 is present.
                    avatar.getPhonesByType(Phone.TYPE_PRIMARY)[0].numberType = numberType
                    // A new Media is built from the path, content type and checksum for each
                    // request, so no two requests share one instance.
                    var pushingImage: Media? = null
                    if (media != null)
                        pushingImage =
                            Media(media!!.path, media?.contentType, media?.checksum)
                    // This list is replaced at the start of this branch, so it holds only this
                    // call's requests.
                    avatarCreationRequests.add(
                        MultipleAvatarCreationService.AvatarCreationObject(
                            avatar,
                            key.communityId,
                            pushingImage,
                            view.getCommunity()?.tag
                        )
                    )
                }
            }

            // Progress is hidden before the requests are posted.
            view.hideProgress()
            // Creation is handed off to EventBus subscribers, sticky because the service registers
            // only once it has started. The presenter does not track the result.
            EventBus.getDefault().postSticky(avatarCreationRequests)
        }

    }

    /**
     * Keeps the form's values for submitAvatars. A phone number already verified here (the last
     * one stored under "pref_23") is submitted at once; any other is verified by OTP first, and the
     * screen submits once that succeeds.
     */
    fun saveAvatar(
        media: Media?, name: String, type: AvatarType, categories: HashMap<Community, List<String>>,
        address: Address, countryCode: String, phoneNumber: String, availabilities: List<Availability?>?,
        contactInfo: ContactInfo?, organisationName: String?, givingTuesdayUrl: String?,
        guidestarProfileUrl: String?, description: String
    ) {
        this.media = media
        avatarName = name
        selectedAvatarType = type
        selectedCategoriesMap = categories
        this.address = address
        this.countryCode = countryCode
        this.phoneNumber = phoneNumber
        // Null entries from the form are dropped here.
        this.availabilities = availabilities?.filterNotNull()
        this.contactInfo = contactInfo
        avatarLink = organisationName
        extraInfo1 = givingTuesdayUrl
        extraInfo2 = guidestarProfileUrl
        avatarDescription = description
        if (preferenceHelper.getString("pref_23", "") == phoneNumber) {
            submitAvatars()
        } else {
            view.showMessage(countryCode + phoneNumber)
        }
    }

    /**
     * Returns the category names in the order of the input list.
     */
    fun categoryNames(list: List<Category>): List<String> = arrayListOf<String>().apply {
        for (cat in list) {
            add(cat.name)
        }
    }

    /**
     * A non-empty list is shown straight away. Otherwise the list is cleared in the UI and rebuilt
     * from whichever cached circle list has entries. The recursive call then finds communities
     * non-empty and shows them. If no cache has entries, it searches remotely, and the callbacks
     * call this method again.
     */
    override fun createAvatar(callback: CommunityListView) {


        if (communities.isNotEmpty()) {
            callback.showCommunities(communities)
        } else {
            callback.clear()
                if (view.getCommunity() == null && GlobalDataHolder.getInstance().communityDataHolder.myCircles.isNotEmpty()) {
                    loadCommunities()
                    createAvatar(callback)
                } else if (view.getCommunity() == null && GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles.isNotEmpty()) {
                    loadCommunities()
                    createAvatar(callback)
                }else if (view.getCommunity() != null && GlobalDataHolder.getInstance().communityDataHolder
                        .getDataHolderForCommunity(view.getCommunity()).myCircles.isNotEmpty()
                ) {
                    loadCommunities()
                    createAvatar(callback)
                } else if (view.getCommunity() != null && GlobalDataHolder.getInstance().communityDataHolder
                        .getDataHolderForCommunity(view.getCommunity()).neighbourhoodCircles.isNotEmpty()
                ) {
                    loadCommunities()
                    createAvatar(callback)
                } else {
                    // Type 0 asks for my circles with coordinates 0.0, 0.0. CircleSearchCallback
                    // then asks for type 2.
                    communityManager.searchCommunitiesByType(
                        myUser.userId,
                        0.0,0.0,
                        0,
                        null,
                        null,
                        CircleSearchCallback(callback),
                        view.getCommunity()?.tag
                    )
                }

        }
    }

    /**
     * Each success caches the list under its type and starts the next type: people leads to
     * business, and business leads to cause. An error only prints, so the later types are never
     * requested.
     */
    inner class SuggestionsCallback(val avatarType: AvatarType) :
        ResultCallback<List<AvatarSearchSuggestion>>() {
        override fun onSuccess(suggestions: List<AvatarSearchSuggestion>) {
            if (currentAvatarType == avatarType) {
                view.showSuggestions(suggestions)
            }
            suggestionsByType[avatarType] = suggestions
            when (avatarType) {
                AvatarType.AVATAR_TYPE_PEOPLE -> {
                    loadSuggestions(AvatarType.AVATAR_TYPE_BUSINESS)
                }
                AvatarType.AVATAR_TYPE_BUSINESS -> {
                    loadSuggestions(AvatarType.AVATAR_TYPE_CAUSE)
                }
                else -> {
                }
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Stores my circles in the top-level holder, or in the holder for the view's community, and in
     * that holder's section map. It then requests neighbourhood circles (type 2). A failure shows
     * the default error dialog and ends the chain.
     */
    inner class CircleSearchCallback(val communityListCallback: CommunityListView) :
        ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {

            // Section metadata used as the key in the section map; the same key content replaces
            // the earlier entry.
            val sectionKey = CommunitySection(0)
            sectionKey.title = "My Circles"
            sectionKey.layoutType = 2
            sectionKey.order = 2

            if (view.getCommunity() == null) {
                GlobalDataHolder.getInstance().communityDataHolder.myCircles =
                    communitySearchResponse.communities
                GlobalDataHolder.getInstance().communityDataHolder.communitySectionMap
                    .put(sectionKey, communitySearchResponse)
            } else {
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).myCircles =
                    communitySearchResponse.communities
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).communitySectionMap
                    .put(sectionKey, communitySearchResponse)
            }

            communityManager.searchCommunitiesByType(
                myUser.userId,
                0.0,
                0.0,
                2, null, null,
                NeighbourhoodCircleCallback(communityListCallback), view.getCommunity()?.tag
            )

        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showDialog(ErrorCode.DEFAULT)

        }

    }

    /**
     * Stores neighbourhood circles the same way CircleSearchCallback stores my circles, then
     * rebuilds the list and re-enters createAvatar to show it.
     */
    inner class NeighbourhoodCircleCallback(val communityListCallback: CommunityListView) :
        ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {

            val sectionKey = CommunitySection(2)
            sectionKey.title = "Neighbourhood Circles"
            sectionKey.layoutType = 4
            sectionKey.order = 3

            if (view.getCommunity() == null) {
                GlobalDataHolder.getInstance().communityDataHolder.neighbourhoodCircles =
                    communitySearchResponse.communities
                GlobalDataHolder.getInstance().communityDataHolder.communitySectionMap
                    .put(sectionKey, communitySearchResponse)
            } else {
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).neighbourhoodCircles =
                    communitySearchResponse.communities
                GlobalDataHolder.getInstance().communityDataHolder
                    .getDataHolderForCommunity(view.getCommunity()).communitySectionMap
                    .put(sectionKey, communitySearchResponse)
            }
            // Both caches are filled by now, so loadCommunities sees my circles and neighbourhood
            // circles together.
            loadCommunities()
            createAvatar(communityListCallback)

        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showDialog(ErrorCode.DEFAULT)

        }

    }
    /**
     * Shows the address for the saved location. When the lookup completes, location updates stop
     * and a fresh address lookup starts, stored in addressCallback so onDestroyed can unsubscribe
     * it. Errors are ignored.
     */
    inner class LocationFallbackCallback : ActionObserver<Address>() {
        override fun onSuccess(address: Address) {
            view.showAddress(address)
        }
        override fun onComplete() {
            locationManager.stopLocationUpdates()
            addressCallback = AddressCallback()
            locationManager.fetchAddress(addressCallback!!)
        }

        override fun onError(e: Throwable) {
        }
    }
    /**
     * Shows each address it receives and stops location updates when the lookup completes. Errors
     * are ignored.
     */
    inner class AddressCallback : ActionObserver<Address>() {
        override fun onSuccess(address: Address) {
            view.showAddress(address)
        }

        override fun onComplete() {
            locationManager.stopLocationUpdates()
        }

        override fun onError(e: Throwable) {
        }
    }
    /**
     * After the cause is created, it is joined to a community through the view's search text, its
     * id and its location. A null in any of these throws.
     */
    inner class CauseCreatedCallback : ResultCallback<Cause>() {
        override fun onSuccess(cause: Cause) {
            this@CreateAvatarPresenterImpl.cause = cause

            communityManager.joinCommunityByAvatar(
                view.getSearchText()!!,
                cause.causeId!!,
                cause.location!!,
                AvatarType.AVATAR_TYPE_CAUSE,
                AvatarCreatedCallback(),
                null
            )
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showDialog(ErrorCode.DEFAULT)

        }
    }

    /**
     * The loading indicator is hidden only for a non-null result. Errors are only printed, so the
     * indicator stays visible.
     */
    inner class AvatarCreatedCallback : ResultCallback<MutableMap<String?, String?>?>() {
        override fun onSuccess(result: MutableMap<String?, String?>?) {
            if (result != null) {
                view.hideLoading()
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()

        }
    }
}
