/*
 * Presenter for the cause edit screen. onCreated reads causeId from the view, loads the cause and
 * pushes its fields into the view, fetches the user to observe the cause's media lists under keys
 * 0 and 1, and looks up the owning community. loadCause uploads a cropped image into slot 0 or 1
 * depending on imageType and reports the outcome through the view. After a cause update,
 * UpdateCallback either saves the cause's uploaded media first and finishes in onMedia, or
 * finishes at once. causeId and imageType are lateinit, so onCreated must run and imageType must
 * be assigned before loadCause.
 */
package mobi.dalmetix.app.features_v2.cause.presentation.edit

import android.util.Log

import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.media.service.MediaService
import app.user.repository.UserRepository
import app.shared.core.features.utils.ContactFormatter
import app.analytics.AnalyticsTracker
import app.log.Logger
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.User


class EditCausePresenterImpl constructor(
    val causeManager: CauseRepository,
    val dbAccessManager: UserRepository,
    val mediaManager: MediaService,
    val communityManager: CommunityService,
    val analytics: AnalyticsTracker
) : EditCauseContract.Presenter(), MediaService.AttachCallback, MediaService.MediaCallback {

    var currentUser: User? = null
    var cause: Cause? = null
    /**
     * Taken from view.categoryName in onCreated. It keys the uploads and both media observers, so
     * reading it before onCreated throws.
     */
    lateinit var causeId: String
    var community: Community? = null
    /**
     * Must be assigned before loadCause, which branches on it to pick upload slot 0 or 1.
     */
    lateinit var imageType: ImageType
    var selectedImagePath: String? = null
    /**
     * Filled by CauseLoadCallback: categories from subCategories, tags from secondaryCategories
     * and causeTitle from category.
     */
    var categories: List<String> = emptyList()
    var causeTitle: String = ""
    var tags: List<String> = emptyList()
    var causeKind: Int = -1
    /** How the OTP reaches the cause's number, chosen in the OTP dialog. */
    var numberType: String? = null

    override fun onAttached(media: Media?, index: Int) {
        // index is the error code MediaRepository's AttachCallbackAdapter passes: 0 with the
        // attached media, 1 with none. Every other code shows the failure message.
        if (index == 0) {
            Logger.log("Media attach status $index/${media!!.thumbnailUrl}", Log.ERROR)
            view.showEditSuccess()
            view.showEditPickedVideo(SuccessCode.MEDIA_UPLOAD_SUCCESS)
        } else {
            view.showEditSuccess()
            view.showEditPickedImage(ErrorCode.MEDIA_UPLOAD_FAILED)
        }
    }


    override fun loadCause(croppedImageFilePath: String) {
        val media = Media(croppedImageFilePath, "image/*", croppedImageFilePath)
        // A profile picture goes to index 0 and an album picture to index 1; the same indices key
        // the media observers set up in onCreated.
        when (imageType) {
            ImageType.IMAGE_TYPE_PROFILE_PIC -> uploadMedia(media, 0)
            ImageType.IMAGE_TYPE_ALBUM_PIC -> uploadMedia(media, 1)
        }
    }

    private fun uploadMedia(media: Media, index: Int) {
        // On success this shows MEDIA_UPLOAD_SUCCESS and on any error MEDIA_UPLOAD_FAILED, calling
        // showEditSuccess first in both cases.
        mediaManager.attachEntityMediaAsync(Entity.CAUSE, causeId, media, index, object : ResultCallback<Media>() {
            override fun onSuccess(result: Media?) {
                val attachedMedia = result as Media?
                view.showEditSuccess()
                view.showEditPickedVideo(SuccessCode.MEDIA_UPLOAD_SUCCESS)
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
                view.showEditSuccess()
                view.showEditPickedImage(ErrorCode.MEDIA_UPLOAD_FAILED)
            }
        })
    }

    override fun onCreated() {

        // Here the view's categoryName holds the cause id, and it must be non-null or this throws.
        causeId = view.categoryName!!
        causeManager.getCause(causeId, null, false, CauseLoadCallback())

        dbAccessManager.fetchUser(object : ResultCallback<User>() {
            override fun onSuccess(result: User?) {
                val user = result as User?
                if (user != null) {
                    currentUser = user
                    // Both observers are bound to lifecycleOwner, so they receive updates only for
                    // that owner's lifecycle.
                    mediaManager.observeMediaListByKey(user.userId, causeId, 0)
                        .observe(lifecycleOwner, MediaObserver(0, this@EditCausePresenterImpl))
                    mediaManager.observeMediaListByKey(currentUser!!.userId, causeId, 1)
                        .observe(lifecycleOwner, MediaObserver(1, this@EditCausePresenterImpl))
                }
            }

            override fun onError(err: Throwable?) {

            }
        })
        // The view supplies the id of the community this cause belongs to
        if (view.causeId != null) {
            communityManager.getCommunity(view.causeId!!, null, false, object : ResultCallback<Community>() {
                override fun onSuccess(result: Community?) {
                    val community = result as Community?


                    if (community != null) {
                        // A null community keeps any earlier value, and errors are only printed.
                        this@EditCausePresenterImpl.community = community
                    }


                }

                override fun onError(err: Throwable?) {
                    if (err != null) {
                        err.printStackTrace()
                    }

                }
            })

        }

    }

    override fun onDestroyed() {
        causeManager.clear()
    }

    /**
     * Maps categories to their names in order; an empty list gives an empty list.
     */
    fun categoryNames(list: List<Category>): List<String> {
        val names = mutableListOf<String>()
        for (category in list)
            names.add(category.name)
        return names
    }

    enum class ImageType {
        IMAGE_TYPE_PROFILE_PIC, IMAGE_TYPE_ALBUM_PIC
    }

    inner class UpdateCallback : ResultCallback<Cause>() {
        /**
         * An update failure reports UNKNOWN_NETWORK_ERROR and leaves the screen open.
         */
        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showEditPickedImage(ErrorCode.UNKNOWN_NETWORK_ERROR)

        }

        override fun onSuccess(result: Cause?) {
            val cause = result as Cause?
            // Save the uploaded cause media first when the view holds no media of its own
            if (view.media == null && cause!!.media != null && cause.media!!.isUploaded) {
                // This presenter is passed as the media callback, so completion lands in onMedia,
                // which closes the screen.
                mediaManager.saveMediaWithCallback(
                    cause.userId,
                    cause.causeId,
                    cause.media,
                    this@EditCausePresenterImpl
                )

            } else {
                view.showEditPickedVideo(SuccessCode.CAUSE_EDIT_SUCCESS)
                view.showEditSuccess()
                view.close()
            }

        }


    }

    /**
     * Finishes the edit exactly like the no-media branch of UpdateCallback.
     */
    override fun onMedia(media: Media?, reqId: Int) {
        view.showEditPickedVideo(SuccessCode.CAUSE_EDIT_SUCCESS)
        view.showEditSuccess()
        view.close()
    }

    inner class CauseLoadCallback : ResultCallback<Cause>() {
        /**
         * A null cause leaves state and view untouched; each !! below throws if that field is
         * missing.
         */
        override fun onSuccess(result: Cause?) {
            val cause = result as Cause?

            if (cause != null) {
                this@EditCausePresenterImpl.cause = cause

                causeTitle = cause.category!!
                tags = cause.secondaryCategories!!
                categories = cause.subCategories!!
                // Title and tags are shown as one comma-joined string. Category "Health" with tags
                // [Kids, Food] gives "Health,Kids,Food", and no tags gives "Health,".
                view.showErrorMessage(StringBuilder(causeTitle)
                    .append(tags.joinToString(separator = ",", prefix = ","))
                    .toString()
                )
                view.setDescriptionText(categories.joinToString(","))
                val addr = Address().apply {
                    formattedAddress = ContactFormatter.formatAddress(cause.contactInfo!!)
                    val location = cause.location!!
                    longitude = location.longitude
                    latitude = location.latitude
                }
                view.setEditAddress(addr)
                view.setImageUrl(cause.name!!)
                view.setPhoneNumber(cause.legalName)
                // Uses the first phone of type primary, so a cause without one throws here.
                view.setEditCauseTitle(cause.findPhonesByType("primary")[0].number.toString())
                // setCategory is called only when description is non-null.
                cause.description?.apply(view::setCategory)
                view.showCauseMedia(cause)
                view.showCauseDetails(cause)
                view.showCause(cause)


            }
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showEditPickedImage(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }


    }

}
