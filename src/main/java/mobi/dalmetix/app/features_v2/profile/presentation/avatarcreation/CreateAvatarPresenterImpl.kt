/*
 * Runs the avatar-creation screen. When the view supplies no avatar title, it loads the user's
 * profile and follows location updates for a new card; when it does, it loads that existing
 * avatar. It then fills the member list from the view's selection, from a community's groups, or
 * from the available categories. Each async result lands in an inner observer that writes the
 * presenter's shared fields (profile, avatar, community, members) and pushes data to the view. A
 * finished creation either closes the screen at once or first joins the community, and onDestroyed
 * cancels the creation, category, community and location work.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import android.util.Log
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.analytics.AnalyticsTracker
import app.community.CommunityService
import app.location.LocationManager
import app.avatar.usecase.AvatarCreationUseCase
import app.avatar.usecase.AvatarUpdateUseCase
import app.avatar.usecase.GetAvatarCategoriesUseCase
import app.avatar.usecase.GetMyAvatarUseCase
import app.avatar.usecase.GetMyProfileUseCase
import app.avatar.usecase.UserProfile
import reactive.ActionObserver
import reactive.ResultCallback
import app.log.Logger
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Phone

class CreateAvatarPresenterImpl constructor(
    val avatarCreationUseCase: AvatarCreationUseCase,
    private val getAvailableAvatarCategoryUseCase: GetAvatarCategoriesUseCase,
    private val getMyProfileUseCase: GetMyProfileUseCase,
    private val getMyAvatarUseCase: GetMyAvatarUseCase,
    updateMyAvatarUseCase: AvatarUpdateUseCase,
    private val locationManager: LocationManager,
    private val communityManager: CommunityService,
    val analytics: AnalyticsTracker
) : CreateAvatarContract.Presenter() {

    /**
     * Set by ProfileLoadObserver; stays null until the profile stream emits.
     */
    internal var profile: UserProfile? = null
    var media: Media? = null
    /** The OTP medium the user picked for the avatar's primary phone. */
    var numberType: String? = null
    /**
     * Assigned only in AvatarCreationObserver.onNext, and showCreated reads it, so showCreated
     * must run only after a successful creation.
     */
    lateinit var avatar: Avatar
    /**
     * Kept only so onDestroyed can unsubscribe it; it stays null when an existing avatar is loaded
     * instead.
     */
    private var addressObserver: AddressObserver? = null
    var community: Community? = null
    private var title: String? = null
    /**
     * Names passed to showPhotos, filled once by the first source that yields something: the
     * view's selection, then the community's groups, then the tab's categories.
     */
    internal var members: Array<String>? = null

    /**
     * A null avatar title means a new card, so the profile and the live address are loaded;
     * otherwise the named avatar is fetched.
     */
    override fun onCreated() {
        val avatarTitle = view.getAvatarTitle()
        if (avatarTitle == null) {
            getMyProfileUseCase.execute(ProfileLoadObserver())
            addressObserver = AddressObserver()
            locationManager.subscribe(addressObserver!!)
        } else {
            getMyAvatarUseCase.execute(avatarTitle, MyAvatarObserver())
        }

        // A selection from the view wins; the category and community observers only fill members
        // while it is null or empty.
        if (view.getSelectedItems() != null) {
            members = view.getSelectedItems()
            view.showPhotos(members!!)
        }

        // With no id, no community is fetched: members stay as chosen, or are the categories a card of this tab can take.
        val communityId = view.getAvatarId()
        if (communityId == null) {
            if (members == null) getAvailableAvatarCategoryUseCase.execute(view.getCurrentTab().avatarType, CategoriesObserver())
            return
        }
        // The community is fetched even when members are already set, because CommunityObserver
        // also stores the community itself.
        communityManager.getCommunity(communityId, null, false, CommunityObserver())
    }

    override fun onDestroyed() {
        avatarCreationUseCase.cancel()
        getAvailableAvatarCategoryUseCase.unsubscribe()
        communityManager.cancelRequests()
        // The safe call covers the edit path, where no address observer was created.
        addressObserver?.let { it.unsubscribe() }
    }

    inner class ProfileLoadObserver : ActionObserver<UserProfile>() {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showErrorToast(ErrorCode.DEFAULT)
            view.showError()
        }

        override fun onNext(userProfile: UserProfile) {
            profile = userProfile
            // Country code and number are joined with no separator; a profile with no phone leaves the field empty.
            userProfile.phoneNumber?.let { view.showTitle(userProfile.countryCode.orEmpty() + it) }
            // The hint and subtitle are shown only when the view provides an avatar name.
            view.getAvatarName()?.let {
                val brand = userProfile.brand
                view.showHint(brand!!)
                view.showSubtitle(it)
            }
        }

        override fun onComplete() {
        }
    }

    inner class AvatarCreationObserver : ActionObserver<Avatar>() {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            Logger.log(e.message, Log.ERROR)
            view.showErrorToast(ErrorCode.AVATAR_CREATION_FAILED)
            view.showError()
            // The finish button is enabled again after a failure, so the user can submit again.
            view.enableFinishButton()
        }

        override fun onNext(item: Avatar) {
            avatar = item
            // A card made outside a community is done once stored; one made for a community joins it first.
            val communityId = view.getAvatarId() ?: return showCreated()
            communityManager.joinCommunityByAvatar(
                communityId, item.avatarId, item.location, item.avatarType, AvatarSaveCallback(), null
            )
        }

        override fun onComplete() {

        }
    }

    inner class MyAvatarObserver : ActionObserver<Avatar?>() {
        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            view.showErrorToast(ErrorCode.DEFAULT)
            view.showError()
        }

        /**
         * The address shown is built from the contact info's first address line plus the
         * coordinates of the avatar's location.
         */
        override fun onNext(avatar: Avatar?) {
            view.showAvatar(avatar)
            val address = Address()
            address.formattedAddress = avatar!!.contactInfo.getAddress1()
            address.longitude = avatar.location.longitude
            address.latitude = avatar.location.latitude
            view.showAddress(address)
            val phone = Phone()
            phone.setCountryCode(avatar.getCountryCode2())
            phone.setNumber(avatar.phoneNumber ?: 0L)
            // The title joins the avatar's country code and number the same way the profile path
            // does, and is skipped when there is no number.
            avatar.phoneNumber?.let { view.showTitle(avatar.getCountryCode2() + it) }
        }

        override fun onComplete() {
        }
    }

    inner class AddressObserver : ActionObserver<Address>() {
        override fun onError(e: Throwable) {
        }

        override fun onNext(address: Address) {
            view.showAddress(address)
        }

        override fun onComplete() {
            // Location updates stop as soon as the address stream completes.
            locationManager.unsubscribe()
        }
    }

    /**
     * Ends the flow: it reports success, stops loading, hands the stored avatar to the view and
     * closes the screen.
     */
    private fun showCreated() {
        view.showSuccessToast(SuccessCode.AVATAR_CREATION_SUCCESSFUL)
        view.hideLoading()
        view.showError()
        view.updateAvatar(avatar)
        view.close()
    }

    inner class CategoriesObserver : ActionObserver<List<Category>>() {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showErrorToast(ErrorCode.DEFAULT)
            view.showError()
        }

        override fun onNext(categories: List<Category>) {
            // Categories only fill an empty list. For example, categories named "A", null and "B"
            // give ["A", "B"], because mapNotNull drops unnamed ones.
            if (members.isNullOrEmpty()) {
                members = categories.mapNotNull { it.name }.toTypedArray()
                view.showPhotos(members!!)
            }
        }

        override fun onComplete() {
        }
    }

    inner class AvatarSaveCallback : ResultCallback<Map<*, *>?>() {
        override fun onSuccess(result: Map<*, *>?) {
            // A null join result does nothing: there is no toast and the screen stays open.
            if (result == null) {
                return
            }
            showCreated()
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showErrorToast(ErrorCode.DEFAULT)
            view.showError()
            view.enableFinishButton()
        }
    }

    inner class CommunityObserver : ResultCallback<Community?>() {
        override fun onSuccess(result: Community?) {
            // A null community leaves both community and members unchanged.
            if (result == null) {
                return
            }
            community = result
            if (members.isNullOrEmpty()) {
                // The tab with ordinal 3 takes the business groups, every other tab the people groups
                members = when (view.getCurrentTab().ordinal) {
                    3 -> result.membersByType!!["business"]?.toTypedArray()
                    else -> result.membersByType!!["people"]?.toTypedArray()
                }
                view.showPhotos(members!!)
            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showErrorToast(ErrorCode.DEFAULT)
            view.showError()
        }
    }

}
