/*
 * Drives the edit-avatar screen. On creation it requests the avatar, the user profile and a tag
 * list, and each observer's onNext fills the view. Tags come either from avatar categories or from
 * a community's members, and both paths store them in communityMembers before calling setTags.
 * Picked images go through onPermissionResult to MediaService, and the results come back to
 * onAttached or onMedia. Uploads and the media observers use the avatar's firstName and avatarId,
 * so the avatar must be loaded first. AvatarUpdateCallback follows an update with a pending attach
 * or a profile-pic save, then closes the screen on completion.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar

import android.util.Log
import app.analytics.AnalyticsTracker
import app.avatar.usecase.AvatarUpdateUseCase
import app.avatar.usecase.GetAvatarCategoriesUseCase
import app.avatar.usecase.GetMyAvatarUseCase
import app.avatar.usecase.GetMyProfileUseCase
import app.avatar.usecase.UserProfile
import app.community.CommunityService
import app.shared.core.features.utils.ContactFormatter
import app.location.LocationManager
import app.media.service.MediaService
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Media
import reactive.ActionObserver
import reactive.ResultCallback

/**
 * The presenter passes itself as the AttachCallback and MediaCallback to mediaManager, so results
 * from uploadMedia and AvatarUpdateCallback arrive in onAttached and onMedia.
 */
class EditAvatarPresenterImpl(
        private val getMyAvatarUseCase: GetMyAvatarUseCase,
        val updateMyAvatarUseCase: AvatarUpdateUseCase,
        private val getAvailableAvatarCategoryUseCase: GetAvatarCategoriesUseCase,
        private var mediaManager: MediaService,
        private val getMyProfileUseCase: GetMyProfileUseCase,
        private val communityManager: CommunityService,
        locationManager: LocationManager,
        val analytics: AnalyticsTracker
) : EditAvatarContract.Presenter(),
        MediaService.AttachCallback,
        MediaService.MediaCallback {

    /**
     * Each constant maps to the integer slot given to MediaService: profile pic is 0 and album pic
     * is 1. These are the same indices the two observeMediaListByKey calls in AvatarLoadCallback
     * use.
     */
    enum class ImageType {
        IMAGE_TYPE_PROFILE_PIC,
        IMAGE_TYPE_ALBUM_PIC
    }

    /** The OTP medium picked for the avatar's primary phone. */
    var numberType: String? = null
    private var pendingMedia: Media? = null
    private var pendingFilePath: String? = null
    /**
     * Must be set before onPermissionResult runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageType: ImageType
    /**
     * Set by ProfileCallback; stays null until the profile arrives.
     */
    internal var profile: UserProfile? = null
    /**
     * Assigned only in AvatarLoadCallback.onNext. uploadMedia reads it, so an upload before the
     * avatar loads throws.
     */
    lateinit var avatar: Avatar
    /**
     * The tag list last passed to view.setTags, built either from category names or from a
     * community member list.
     */
    internal var communityMembers: Array<String>? = null

    override fun onAttached(media: Media?, status: Int) {
        // Status 0 counts as success and any other value as failure. On success, media must be
        // non-null, because its thumbnailUrl is logged through !!.
        if (status == 0) {
            val s = "Media attach status $status/${media!!.thumbnailUrl}"
            Log.i(javaClass.simpleName, s)
            view.hideLoading()
            view.hideKeyboard()
            view.showMessage(SuccessCode.MEDIA_UPLOAD_SUCCESS)
        } else {
            view.hideLoading()
            view.hideKeyboard()
            view.showError(ErrorCode.MEDIA_UPLOAD_FAILED)
        }
    }

    /**
     * Uses the same status rule as onAttached. A success here reports the saved media.
     */
    override fun onMedia(media: Media?, status: Int) {
        if (status == 0) {
            view.hideLoading()
            view.hideKeyboard()
            view.showMessage(SuccessCode.MEDIA_UPLOAD_SUCCESS)
        } else {
            view.hideLoading()
            view.hideKeyboard()
            view.showError(ErrorCode.MEDIA_UPLOAD_FAILED)
        }
    }

    override fun onPermissionResult(croppedImageFilePath: String) {
        // Wraps the cropped file path in an image Media with an empty first field; imageType then
        // picks slot 0 or 1.
        val media = Media("", "image/*", croppedImageFilePath)
        when (imageType) {
            ImageType.IMAGE_TYPE_PROFILE_PIC -> uploadMedia(media, 0)
            ImageType.IMAGE_TYPE_ALBUM_PIC -> uploadMedia(media, 1)
        }
    }

    private fun uploadMedia(media: Media, type: Int) {
        // Uploads are keyed by the avatar's firstName and avatarId, the same key the media
        // observers in AvatarLoadCallback use.
        mediaManager.attachMediaWithCallback(avatar.firstName,
                avatar.avatarId,
                media, type, this)
    }

    /**
     * The avatar is loaded only when the view has an imageUrl. The profile is always requested;
     * the categories are the community's (view.name), or with no community those of the card's type.
     */
    override fun onCreated() {
        view.imageUrl?.let {
            getMyAvatarUseCase.execute(it, AvatarLoadCallback())
        }

        getMyProfileUseCase.execute(ProfileCallback())
        val communityId = view.name
        if (communityId == null) {
            getAvailableAvatarCategoryUseCase.execute(view.avatarType.value, CategoriesCallback())
        } else {
            communityManager.getCommunity(communityId, null, false, CommunityCallback())
        }
    }

    override fun onDestroyed() {
        updateMyAvatarUseCase.cancel()
        getAvailableAvatarCategoryUseCase.unsubscribe()
    }

    private inner class CategoriesCallback : ActionObserver<List<Category>>() {
        override fun onNext(categories: List<Category>) {
            // Categories with a null name are dropped. For example, names ["Food", null, "Art"]
            // become ["Food", "Art"].
            communityMembers = categories.mapNotNull { it.name }.toTypedArray()
            view.setTags(communityMembers!!)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }

    private inner class ProfileCallback : ActionObserver<UserProfile>() {
        override fun onNext(profile: UserProfile) {
            // Only stores the profile; errors and completion are ignored.
            this@EditAvatarPresenterImpl.profile = profile

        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {

        }
    }

    private inner class AvatarLoadCallback : ActionObserver<Avatar>() {

        override fun onNext(avatar: Avatar?) {
            // A null avatar throws here. This assignment is what makes uploadMedia usable.
            this@EditAvatarPresenterImpl.avatar = avatar!!
            view.showAvatar(avatar)
            val address = Address()
            // The address combines the formatted contact info with the avatar location's
            // coordinates.
            address.formattedAddress = ContactFormatter.formatAddress(avatar.contactInfo)
            address.longitude = avatar.location.longitude
            address.latitude = avatar.location.latitude
            view.setAddress(address)
            // Needs at least one "primary" phone, since index 0 is read. Country code and number
            // are joined with no separator: "+1" and "234" give "+1234".
            val phones = avatar.getPhonesByType("primary")
            view.setImage("${phones[0].countryCode}${phones[0].number}")
            // Observes slot 0 (profile pic) with an IndexedObserver of index 0, bound to
            // lifecycleOwner; the next call does the same for slot 1.
            mediaManager
                    .observeMediaListByKey(
                            avatar.firstName,
                            avatar.avatarId,
                            0)
                    .observe(
                            lifecycleOwner,
                            IndexedObserver(0, this@EditAvatarPresenterImpl))
            mediaManager
                    .observeMediaListByKey(
                            avatar.firstName,
                            avatar.avatarId,
                            1)
                    .observe(
                            lifecycleOwner,
                            IndexedObserver(1, this@EditAvatarPresenterImpl))
            // Only business avatars are also passed to saveAvatar and setAvatar.
            if (avatar.avatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
                view.saveAvatar(avatar)
                view.setAvatar(avatar)
            }
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
        }

        override fun onComplete() {

        }
    }

    /**
     * Handles the outcome of an avatar update. It may start one more media call before the screen
     * closes.
     */
    inner class AvatarUpdateCallback : ActionObserver<Avatar>() {

        override fun onNext(avatar: Avatar?) {
            val media = pendingMedia
            val view = view
            // Pending media with no uploadedUrl is attached to the updated avatar in slot 0, and
            // its result goes to onAttached.
            if (media != null && media.uploadedUrl == null) {
                mediaManager.attachMediaWithCallback(avatar!!.firstName,
                            avatar.avatarId,
                            media,
                            0,
                            this@EditAvatarPresenterImpl)
            } else if (view.selectedMedia == null) {
                // Reached only when the view has no selected media. An already uploaded profile
                // pic is saved again, and the result goes to onMedia.
                if (avatar!!.profilePic != null && avatar.profilePic.isUploaded) {
                    mediaManager.saveMediaWithCallback(
                            avatar.firstName,
                            avatar.avatarId,
                            avatar.profilePic,
                            this@EditAvatarPresenterImpl)
                }
            }
        }

        override fun onComplete() {
            val view = view
            val m = pendingMedia
            // Returns early while the pending media is still unuploaded, leaving loading shown and
            // the screen open; onAttached later hides loading.
            if (m != null && m.uploadedUrl == null) {
                return
            }
            view.hideLoading()
            view.showMessage(SuccessCode.AVATAR_UPDATE_SUCCESSFUL)
            view.close()
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            val view = view
            // Any update error hides loading and the keyboard and shows AVATAR_UPDATE_FAILED; the
            // screen stays open.
            view.hideLoading()
            view.hideKeyboard()
            view.showError(ErrorCode.AVATAR_UPDATE_FAILED)
        }
    }

    private inner class CommunityCallback : ResultCallback<Community>() {

        override fun onSuccess(community: Community?) {
            // A null community is ignored and leaves the tags unchanged.
            if (community != null) {
                when (view.avatarType) {
                    // Business avatars read the "business" member list and every other type reads
                    // "people". A missing key leaves communityMembers null, and the !! on setTags
                    // then throws.
                    AvatarType.AVATAR_TYPE_BUSINESS -> communityMembers =
                            community.membersByType!!["business"]?.toTypedArray()
                    else -> communityMembers =
                            community.membersByType!!["people"]?.toTypedArray()
                }
                view.setTags(communityMembers!!)
            }
        }

        override fun onError(e: Throwable?) {
            e!!.printStackTrace()
        }
    }
}
