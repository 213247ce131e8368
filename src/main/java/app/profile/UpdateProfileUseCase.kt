/*
 * Saves an edited profile, then detaches or uploads avatar media and emits the profile given to
 * prepare. prepare must run first because buildUseCase reads the lateinit profile and the optional
 * new media.
 */
package app.profile

import app.media.service.MediaService
import core.usecase.SingleUseCase
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile
import org.json.JSONObject
import retrofit2.HttpException
import rx.Single
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor

class UpdateProfileUseCase constructor(
    executor: ThreadPoolExecutor,
    private val profileRepository: ProfileRepository,
    private val mediaManager: MediaService
) : SingleUseCase<Profile>(executor) {

    private lateinit var profile: Profile
    private var media: Media? = null

    fun prepare(profile: Profile, media: Media?, subscriber: rx.SingleSubscriber<Profile>) {
        this.profile = profile
        this.media = media
        super.subscribe(subscriber)
    }

    override fun buildUseCase(): Single<Profile> {
        return profileRepository.updateProfile(profile)
                .toSingle()
                .flatMap({
                    // A detach happens when new media is given and the current media is not
                    // uploaded, or when there is no new media and the current media is uploaded.
                    // For example, media = null with an uploaded profile.media detaches it.
                    if ((media == null || profile.media == null || profile.media!!.isUploaded)
                            && (media != null || profile.media == null || !profile.media!!.isUploaded))
                        return@flatMap Single.just(
                        null as Media?
                                )
                    else
                                Single.fromCallable { mediaManager.detachMedia(profile.avatarId, listOf(profile.media)); null as Media? }
                    })
                .flatMap({
                    // Only new media that is not yet uploaded is saved.
                    if (media != null && !media!!.isUploaded) {
                        return@flatMap mediaManager.saveMediaWithMode(profile.userId, profile.avatarId, media!!, 0).toSingle()
                    } else {
                        return@flatMap Single.just(
                        null as Media?
                                )
                    }
                })
                .onErrorReturn{ error ->
                    if (error is HttpException) {
                        val response = error.response()
                        val errorBody = response?.errorBody()
                        var errMsg = "Profile update failed."
                        if (response != null && errorBody != null) {
                            val errorJson = JSONObject(errorBody.string())
                            errMsg = errorJson.getString("error_message")
                        }

                        throw IOException(errMsg)
                    } else {
                        throw error
                    }
                }
                .map{ profile }
    }
}
