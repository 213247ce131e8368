/*
 * Holds the sign-up state: the install id fetched on creation, the profile being built, and the
 * media from the last crop. A cropped file path becomes a Media object shown by the view.
 * createProfile sends the profile and media to ProfileManager and reports the outcome back to the
 * view.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.util.Log

import app.profile.ProfileManager
import app.profile.ProfileCreator as CreateMyProfileUseCase
import reactive.ResultCallback
import app.log.Logger
import app.media.service.MediaService
import app.metrics.MetricsRepository

import javax.inject.Inject

import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile

class UserSignUpPresenterImpl @Inject constructor(
    createMyProfileUseCase: CreateMyProfileUseCase,
    mediaManager: MediaService,
    private val metricsManager: MetricsRepository,
    private val profileManager: ProfileManager
) :
    UserSignUpContract.Presenter() {
    private var profileId: String? = null
    var profile: Profile? = null
    private var media: Media? = null

    override fun onImageCropped(croppedImageFilePath: String) {
        // The media is only a local file with a generic image type; it has no upload URL yet.
        val media = Media("", "image/*", croppedImageFilePath)
        this.media = media
        Logger.log("Media is :" + media.uploadedUrl, Log.ERROR)
        view.showMedia(media)
    }

    override fun onCreated() {
        metricsManager.fetchInstallId(object : MetricsRepository.InstallIdCallback {
            override fun onInstallId(profileId: String) {
                // The id arrives asynchronously, so profileId stays null until this callback runs.
                this@UserSignUpPresenterImpl.profileId = profileId
            }
        })
    }

    override fun onDestroyed() {
        metricsManager.sendInitProfileMetric()
    }

    /** The medium the OTP dialog picked is kept on the profile being created. */
    override fun selectLoginMethod(sourceString: String) {
        profile?.otpMedium = sourceString
    }

    fun createProfile() {
        val profile = this.profile
        // With no profile, nothing happens: no loading spinner and no callback.
        if (profile != null) {
            view.showLoading()
            // Neither result callback re-enables the button, so the form can only be submitted
            // once.
            view.disableSignUpButton()
            profileManager.createMyProfile(profile, media, object : ResultCallback<Profile>() {
                override fun onSuccess(profile: Profile) {
                    view.hideLoading()
                    view.showProfileCreatedSuccess()
                }

                override fun onError(error: Throwable) {
                    error.printStackTrace()
                    view.hideLoading()
                    view.showProfileCreateError()
                }
            })
        }
    }
}
