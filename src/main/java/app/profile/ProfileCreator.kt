/*
 * Creates or saves a user profile, builds a default avatar for it, registers it for chat,
 * optionally attaches media, and emits the saved profile. prepare stores the profile and media,
 * then subscribes, which runs buildUseCase. A profile with a userId is updated; otherwise the
 * phone number is looked up and a new profile is created. The later steps all work from the avatar
 * returned by the avatar repository. The class is also its own media attach callback.
 */
package app.profile

import android.util.Log

import app.media.service.MediaService
import core.usecase.SingleUseCase
import app.util.AppUtils
import app.chat.ChatManager
import app.data.cloud.AvatarRepository
import mobi.dalmetix.app.domain.models.Availability
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Permissions
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile
import retrofit2.HttpException
import rx.Single
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.concurrent.ThreadPoolExecutor

class ProfileCreator constructor(
    executor: ThreadPoolExecutor,
    private val mediaManager: MediaService,
    val profileRepository: ProfileRepository,
    private val avatarRepository: AvatarRepository,
    private val applozicAdapter: ChatManager
) : SingleUseCase<Profile>(executor), MediaService.AttachCallback {

    /**
     * Set by prepare and replaced by the server copy in createAndLinkProfileAvatar; that copy is
     * what subscribers receive.
     */
    private lateinit var profile: Profile
    private var media: Media? = null

    fun prepare(profile: Profile, media: Media?, subscriber: rx.SingleSubscriber<Profile>) {
        this.profile = profile
        this.media = media
        super.subscribe(subscriber)
    }

    /**
     * A 404 on the phone lookup is the only outcome that lets creation go ahead. A profile signed in
     * through /v1/login (phone or social) is already on the server: it is saved, then completed
     * the same way.
     */
    override fun buildUseCase(): Single<Profile> {
        // For example, a profile with userId set goes through updateProfile, while one with a null
        // userId takes the lookup-and-create path.
        val saved = if (profile.userId != null) profileRepository.updateProfile(profile).toSingle() else createdProfile()
        return saved
                .flatMap({ this.createAndLinkProfileAvatar(it!!) })
                .doOnSuccess { this.registerProfileForChat(it!!) }
                .doOnSuccess { this.attachMedia(it!!) }
                .map({ profile -> this.profile })
    }

    private fun createdProfile(): Single<Profile> {
        // Requires profile.phone and its countryCode to be non-null, or the !! throws while the
        // chain is built.
        return profileRepository.deleteCurrentProfile()
                .andThen(profileRepository.fetchProfile(profile.phone!!.countryCode!!, profile.phone!!.number))
                .onErrorResumeNext({ error ->
                    // A 404 means no profile exists yet for this phone number
                    if (error is HttpException && (error as HttpException).code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        return@onErrorResumeNext Single.just(null)
                    } else {
                        // Any other error becomes the profile itself, so the map below reports it
                        // as "User already exists" instead of the original error.
                        return@onErrorResumeNext Single.just(profile)
                    }
                })
                .map({ profile ->
                    if (profile != null)
                        throw IllegalArgumentException("User already exists")
                    this.profile
                })
                .flatMap({ this.createProfile(it!!) })
    }

    private fun createProfile(profile: Profile): Single<Profile> {
        return profileRepository.createProfile(profile)
                .toSingle()
                .retry(3)
    }

    private fun createAndLinkProfileAvatar(profile: Profile): Single<Avatar> {
        this.profile = profile
        val avatar = Avatar()
        // firstName carries the profile's userId; chat registration and media attach read it back
        // from here.
        avatar.firstName = profile.userId
        avatar.nickname = profile.nickname
        avatar.gender = ""
        // A social profile has no phone.
        profile.phone?.let { avatar.addPhone(Phone().apply { type = "primary"; countryCode = it.countryCode
                number = it.number; verified = profile.phoneVerified }) }
        val latitude = 0.0
        val longitude = 0.0

        if (avatar.getLocation() === null) {
            // A location is created if missing, and the coordinates below are always written to
            // it.
            avatar.setLocation(Location())
        }
        avatar.getLocation().setLongitude(longitude)
        avatar.getLocation().setLatitude(latitude)

        // Every permission is granted except notifications.
        val permissions = Permissions()
        permissions.setLocation(true)
        permissions.setMicrophone(true)
        permissions.setContacts(true)
        permissions.setCamera(true)
        permissions.setNotifications(false)
        avatar.setPermissions(permissions)

        // Seven entries, Monday to Sunday, each 09:00 am to 09:00 pm and disabled.
        val availableItems = ArrayList<Availability>()
        var availability = Availability()
        availability.day = "Monday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Tuesday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Wednesday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Thursday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Friday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Saturday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        availability = Availability()
        availability.day = "Sunday"
        availability.openTime = "09:00 am"
        availability.closeTime = "09:00 pm"
        availability.enabled = false
        availableItems.add(availability)
        avatar.setAvailabilities(availableItems)

        // ProfileAvatarLinker runs with the saved profile once the repository returns the new
        // avatar.
        return avatarRepository.add(avatar)
                .toSingle()
                .doOnSuccess(ProfileAvatarLinker(profile, this))
    }

    private fun registerProfileForChat(avatar: Avatar) {
        applozicAdapter.loginAndRegister(avatar.firstName, avatar.nickname)
    }

    private fun attachMedia(avatar: Avatar) {
        // Copied to a local so the null check smart-casts; with no media, no attach starts.
        val media = this.media
        if (media != null)
            mediaManager.attachMediaWithCallback(avatar.firstName, avatar.avatarId,
                    media, 0, this)
    }

    override fun onAttached(media: Media?, status: Int) {
        // Only logs the attach status at error level.
        AppUtils.logValue("Media attach status ", status, Log.ERROR)
    }
}
