package mobi.dalmetix.app.features_v2.cause.presentation.create

import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.user.repository.UserRepository
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Category
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.User

/**
 * Presenter for creating a cause in a community. The screen's bindings build the cause from the
 * form; this presenter keeps the picked categories, picture and address, and sends the cause.
 */
class CreateCausePresenterImpl constructor(
    val causeManager: CauseRepository,
    val dbAccessManager: UserRepository,
    val communityManager: CommunityService
) : CreateCauseContract.Presenter() {

    var currentUser: User? = null
    var community: Community? = null
    /** The cause waiting for the OTP check of its phone number. */
    var pendingCause: Cause? = null
    var media: Media? = null
    /** 0 while the category sheet is open, 1 while the type (legal name) sheet is open. */
    var pickerMode: Int = 0
    var causeTitle: String = ""
    var tags: List<String> = emptyList()
    var categories: List<String> = emptyList()
    var numberType: String? = null

    override fun onCreated() {
        dbAccessManager.fetchUser(object : SingleSubscriber<User>() {
            override fun onSuccess(user: User?) {
                currentUser = user
                // The user's own number is the default contact of a new cause.
                user?.phone?.let { view.setDescription(it.countryCode.orEmpty() + it.number) }
            }

            override fun onError(error: Throwable?) {
                error?.printStackTrace()
            }
        })
        if (view.causeTitle.isNotEmpty()) communityManager.getCommunity(view.causeTitle, null, false, object : SingleSubscriber<Community>() {
            override fun onSuccess(result: Community?) {
                community = result
            }

            override fun onError(error: Throwable?) {
                error?.printStackTrace()
            }
        })
    }

    override fun onDestroyed() {
        causeManager.clear()
        communityManager.cancelRequests()
    }

    override fun onImageCropped(path: String) {
        val picture = Media(path, "image/*", path)
        media = picture
        view.showMedia(picture)
    }

    fun onAddressSelected(address: Address) {
        view.setAddress(address)
    }

    /**
     * The OTP dialog chose how the code reaches the number; the OTP screen then checks it and
     * answers with request code 200.
     */
    fun onContactTypeChosen(otpMedium: String) {
        numberType = otpMedium
        view.openOtpScreen(otpMedium)
    }

    /**
     * Picker mode 0 takes the first primary category as the title and the secondary ones as tags;
     * mode 1 takes the primary names as the cause's types.
     */
    fun onCategoriesSelected(primaryCategories: List<Category>, secondaryCategories: List<Category>) {
        if (pickerMode == 0) {
            causeTitle = if (primaryCategories.isNotEmpty()) primaryCategories[0].name else ""
            tags = secondaryCategories.map { it.name }
            if (causeTitle.isEmpty()) {
                view.showPickedImage(ErrorCode.AVATAR_PRIMARY_CATEGORY_SELECT)
                return
            }
            view.setCategories((listOf(causeTitle) + tags).joinToString(","))
        } else {
            categories = primaryCategories.map { it.name }
            view.showPermissionRationale(categories.joinToString(","))
        }
        view.showLoading()
    }

    /**
     * Sends the cause: the progress shows and the finish button is off until the answer comes.
     */
    fun createCause(cause: Cause) {
        pendingCause = cause
        view.pickImage()
        view.showValidationError()
        causeManager.createCause(cause, media, CreateCauseCallback())
    }

    inner class CreateCauseCallback : SingleSubscriber<Cause>() {
        override fun onSuccess(cause: Cause?) {
            pendingCause = null
            // A cause made for a community (loaded in onCreated) joins it before its page opens.
            val joined = community
            if (cause != null && joined != null) communityManager.joinCommunityByAvatar(
                joined.id ?: view.causeTitle, cause.causeId, cause.location, AvatarType.AVATAR_TYPE_CAUSE, JoinCallback(cause), null
            ) else showCreated(cause)
        }

        override fun onError(error: Throwable?) {
            error?.printStackTrace()
            view.showSuccess()
            view.showNoInternet()
            view.showPickedImage(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    inner class JoinCallback(val cause: Cause) : SingleSubscriber<Map<String, String>>() {
        override fun onSuccess(result: Map<String, String>?) = showCreated(cause)

        override fun onError(error: Throwable?) {
            error?.printStackTrace()
            showCreated(cause)
        }
    }

    private fun showCreated(cause: Cause?) {
        view.showSuccess()
        view.showNoInternet()
        view.showPickedVideo(SuccessCode.CAUSE_CREATE_SUCCESS)
        view.hideLoading()
        if (cause != null) view.showCause(cause)
        view.close()
    }
}
