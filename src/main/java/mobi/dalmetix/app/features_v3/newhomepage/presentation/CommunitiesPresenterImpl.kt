/*
 * Drives the home view. On creation it observes the location search text, the selected location
 * and the current user, restores the last coordinates from the "pref_16" preference, asks for a
 * location, loads the home tabs, watches notifications and checks for an app update. A new valid
 * location is saved back to "pref_16", shown on the view, named through LocationManager and sent
 * with the Firebase token to ProfileManager. The location field and GlobalDataHolder.initialized
 * are shared by the observers and requestLocation: once initialized is true, an unforced request
 * reuses the saved coordinates instead of asking for permission. onDestroyed removes the two
 * location observers and cancels CommunityService requests.
 */
package mobi.dalmetix.app.features_v3.newhomepage.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.community.CommunityService
import app.location.LocationManager
import app.media.service.MediaService
import notification.repository.NotificationRepository
import app.post.PostRepository
import app.postfilter.PostFilterSource
import app.profile.ProfileManager
import app.user.repository.UserRepository
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.ui.permission.PermissionCallback
import app.location.LocationSelector
import app.store.DataStores as GlobalDataHolder
import app.ui.home.presentation.CommunitiesObserver
import app.ui.home.presentation.LocationUpdateCallback
import app.ui.home.presentation.NewHomeView
import app.common.modules.ui.update.usecase.AppUpdateUseCase
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.HomeTabsResponse
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.Version
import rx.SingleSubscriber
import rx.Subscriber

class CommunitiesPresenterImpl constructor(
    val locationFacade: LocationSelector,
    val communityManager : CommunityService,
    private val dbAccessManager : UserRepository,
    mediaManager: MediaService,
    postManager: PostRepository,
    private val notificationManager: NotificationRepository,
    val preferenceHelper: PreferenceHelper,
    private val profileManager: ProfileManager,
    filtersManager: PostFilterSource,
    private val appUpdateUseCase: AppUpdateUseCase,
    private val locationManager : LocationManager
) : CommunitiesContract.Presenter() {

    var user: User? = null
    var location : Location? = null
    private val locationNameLiveData: MutableLiveData<String> = locationFacade.searchText
    private val locationLiveData: MutableLiveData<Location> = locationFacade.selectedLocation
    private var selectedTab = "Nearby"

    /**
     * A non-null name goes to view.showError. With no name, the saved location is used if a
     * location is already known; otherwise the view is told "Choose Location".
     */
    private val locationNameObserver = object : Observer<String> {
        override fun onChanged(name: String?) {
            if (name != null) {
                view.showError(name)
            } else if (location != null) {
                useSavedLocation()
            } else {
                view.showError("Choose Location")
            }
        }
    }

    /**
     * "pref_16" holds [longitude, latitude]. If it is missing or not exactly two values, swipe is
     * enabled and no location is selected.
     */
    private fun useSavedLocation() {
        // Use last saved location
        val savedLocation = preferenceHelper.getDoubleList(
            "pref_16")

        // The size check keeps get(0) and get(1) in range. With no usable saved value, only swipe
        // is enabled and nothing is requested.
        if (savedLocation == null || savedLocation.size != 2) {
            view.setSwipeEnabled(true)
        } else {
            val location =
                Location(savedLocation.get(0), savedLocation.get(1))
            locationFacade.selectLocation(location)
            loadLocationName(location)
            registerDevice(location)
        }
    }

    private val locationObserver = object : Observer<Location?> {
        override fun onChanged(v: Location?) {
            Log.e("ALEX", "locationChangeObserver = "+v?.latitude+"-"+v?.longitude+"  -- "
                    + location?.latitude + "-" + location?.longitude)
            // Location equality decides whether anything happens, so a repeated equal location is
            // ignored. A location without coordinates falls back to the saved one.
            if (v != null && location != v) {
                // Check if location has valid coordinates
                if (v.hasCoordinates()) {
                    location = v

                    // Save Location
                    preferenceHelper.putDoubleList(
                        "pref_16",
                        v.coordinates
                    )
                    loadLocationName(v)
                    registerDevice(v)
                    // From here on, requestLocation(false) takes the saved-location path.
                    GlobalDataHolder.initialized = true
                } else useSavedLocation()
            }
        }
    }

    /**
     * The showLoading here is paired with hideLoadingDialog in HomeTabsCallback.onError. Pending
     * CommunityService requests are cancelled before the tabs are requested.
     */
    override fun loadHomeTabs() {
        view.showLoading()
        communityManager.cancelRequests()
        communityManager.getHomeTabs( HomeTabsCallback())
    }

    /**
     * Example: with initialized true and no forcing, the "pref_16" coordinates are reused.
     * Otherwise fine-location permission is requested, and a refusal also falls back to the saved
     * location.
     */
    fun requestLocation(shouldForceLocationUpdate: Boolean) {
        if (GlobalDataHolder.initialized && !shouldForceLocationUpdate
        ) {
            useSavedLocation()
        } else {
            requestPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                object : PermissionCallback {
                    @SuppressLint("MissingPermission")
                    override fun onPermissionResult(permission: String, granted: Boolean) {
                        if (granted) {
                            // The view is cast to Activity, so this presenter needs an Activity as
                            // its view.
                            locationFacade.observeLocation(view as Activity, lifecycleOwner)

                            view.setSwipeEnabled(false)
                            view.hideLoadingDialog()
                        } else {
                            useSavedLocation()
                        }
                    }
                })
        }
    }

    override fun onDestroyed() {
        locationNameLiveData.removeObservers(lifecycleOwner)
        locationLiveData.removeObservers(lifecycleOwner)
        communityManager.cancelRequests()
    }

    /**
     * The two location observers are registered before any location request is made.
     */
    override fun onCreated() {
        locationNameLiveData.observe(lifecycleOwner, locationNameObserver)
        locationLiveData.observe(lifecycleOwner, locationObserver)

        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object :  Observer<User> {
            override fun onChanged(u: User?) {
                user = u
            }
        })

        // Load Last Location
        val prefLocation = preferenceHelper.getDoubleList(
            "pref_16"
        )
        // Only a null check guards the saved value here; when present it becomes location, so the
        // name observer's useSavedLocation fallback applies from the start.
        if (prefLocation != null) {
            location =
                Location(prefLocation.get(0), prefLocation.get(1))

            loadLocationName(location!!)

            // A logged-in view always asks for a fresh location. Otherwise requestLocation(false)
            // reuses the saved one only if initialized was already true, since initialized is set
            // only after this call; for example, on a first run with saved coordinates and no
            // login, permission is still requested.
            if(view.isLoggedIn()){
                requestLocation(true)
            } else {
                requestLocation(false)
            }
            GlobalDataHolder.initialized = true
        } else {
            requestLocation(true)
        }

        loadHomeTabs()

        // Observers bound to lifecycleOwner are removed by LiveData when the owner is destroyed.
        notificationManager.getNotificationsByType(0)
            .observe(lifecycleOwner, CommunitiesObserver<Any>(this))

        appUpdateUseCase.checkForUpdate(VersionCallback())

    }

    override fun dismissLogoShowcase() {
        preferenceHelper.putBoolean("home_page_logo_showcase_shown", true)
    }

    override fun onPolicyAccepted() {
        preferenceHelper.putBoolean("pref_21", true)
    }

    /**
     * The coordinates are shown at once, and the name follows asynchronously: the address area or,
     * when that is null, its formatted address, passed to view.showError. A null address shows
     * nothing, and errors are only printed.
     */
    private fun loadLocationName(location: Location) {
        view.updateLocation(location)

        locationManager.getLocationName(location, object : Subscriber<Any>() {
            override fun onNext(o: Any?) {
                val address = o as Address?
                if (address != null) {
                    var currentLocationName = address.area
                    if (currentLocationName == null) {
                        currentLocationName = address.formattedAddress
                    }
                    view.showError(currentLocationName)
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onCompleted() {}
        })
    }

    private fun registerDevice(currentLocation: Location) {
        // Only a success listener is attached, so if the token lookup fails nothing is sent to
        // ProfileManager.
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId
            .addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                override fun onSuccess(result: InstanceIdResult) {
                    val newToken = result.token

                    // The given location and the new token are sent together with the literal
                    // string "144".
                    profileManager.updateLastLocationAndToken(
                        currentLocation, newToken,
                        144.toString(), LocationUpdateCallback()
                    )
                }
            })
    }

    val responsesBySection = HashMap<CommunitySection, CommunitySearchResponse>()

    override fun attachView(newHomeView: NewHomeView) {
        super.attachView(newHomeView)

        // The view's dismissDialog is called only while the showcase flag is still false;
        // dismissLogoShowcase sets it to true.
        if (!preferenceHelper.getBoolean(
                "home_page_logo_showcase_shown", false)) {
            newHomeView.dismissDialog()
        }
    }

    /**
     * Tabs whose subtitle is "3" get three new lists, built by matching each community's category
     * to the tab title: pendingCommunity fills featured, joinedCommunity fills popular and
     * managedCommunity fills recent. Example: a "Sports" tab with pending communities in Sports
     * and Music ends with only the Sports one as featured. Other tabs keep their lists as
     * received.
     */
    inner class HomeTabsCallback : SingleSubscriber<HomeTabsResponse>() {
        override fun onSuccess(response: HomeTabsResponse) {

            for (section in response.tabs) {
                if (section.subtitle == "3") {
                    // The list is replaced even when no community matches, so such a tab ends with
                    // empty, non-null lists.
                    section.featuredCommunities = ArrayList()
                    var communities: MutableList<Community> =
                        ArrayList<Community>()
                    for (c in response.pendingCommunity) {
                        if (c.category == section.title) {
                            communities.add(c)
                        }
                    }
                    if (!communities.isEmpty()) {
                        section.featuredCommunities.addAll(communities)
                    }
                    section.popularCommunities = ArrayList()
                    communities = ArrayList()
                    for (c in response.joinedCommunity) {
                        if (c.category == section.title) {
                            communities.add(c)
                        }
                    }
                    if (!communities.isEmpty()) {
                        section.popularCommunities.addAll(communities)
                    }
                    section.recentCommunities = ArrayList()
                    communities = ArrayList()
                    for (c in response.managedCommunity) {
                        if (c.category == section.title) {
                            communities.add(c)
                        }
                    }
                    if (!communities.isEmpty()) {
                        section.recentCommunities.addAll(communities)
                    }
                }
            }

            // Save home tabs
            GlobalDataHolder.getInstance().communityDataHolder.homeTabs = response
            // The whole response is stored in GlobalDataHolder before the view gets it.
            view.showTabs(response)

            // The location name is reloaded after the tabs arrive if a location is already known.
            location?.let { loadLocationName(it) }
        }

        /**
         * An error adds no tabs; the loading shown in loadHomeTabs ends.
         */
        override fun onError(e: Throwable) {
            view.hideLoadingDialog()
        }
    }

    /** The backend's latest version, once VersionCallback has it; the view stores it as the update to offer. */
    var latestVersion: Version? = null

    inner class VersionCallback  : SingleSubscriber<Version>() {
        override fun onSuccess(version: Version) {
            // versionCode must be non-null, or the !! throws. Only a code above 144 is kept: 145
            // stores the version and calls refreshFeed, while 144 does nothing.
            if (version.versionCode!! > 144) {
                latestVersion = version
                view.refreshFeed()
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }
}
