/*
 * Switches the active profile as one Single. It deletes the current profile and runs
 * CreateInstallDirCallable. It then obtains a value from InstallIdSingle and passes it to
 * ProfileSwitchStep along with the chosen profile and mode. The resulting profile is logged into
 * chat and set as the analytics user. execute stores profile and mode before delegating, because
 * buildUseCase reads both lateinit fields.
 */
package app.profile

import app.analytics.AnalyticsTracker
import app.chat.ChatManager
import app.util.FileUtil
import app.media.service.MediaService
import app.mobile.core.main.util.prefs.PreferenceHelper
import core.usecase.SingleUseCase
import rx.Completable
import rx.Single
import java.util.concurrent.ThreadPoolExecutor
import mobi.dalmetix.app.domain.models.Profile

class ProfileSwitchTask(executor: ThreadPoolExecutor, val profileRepository: ProfileRepository,
                        mediaManager : MediaService,
                        val preferenceHelper: PreferenceHelper,
                        private val applozicAdapter: ChatManager,
                        val fileUtil: FileUtil,
                        private val analytics: AnalyticsTracker) : SingleUseCase<Profile>(executor) {
    private lateinit var profile : Profile
    private lateinit var mode : String

    fun execute(profile: Profile, mode: String, singleSubscriber: rx.SingleSubscriber<Profile>) {
        this.profile = profile
        this.mode = mode
        super.execute(singleSubscriber)
    }

    /**
     * Each stage begins only after the previous one completes, so an error anywhere skips the
     * later stages and both success hooks.
     */
    override fun buildUseCase() : Single<Profile> {
        return profileRepository.deleteCurrentProfile()
                .andThen (Completable.fromCallable(CreateInstallDirCallable(this)))
                .andThen(Single.fromCallable(InstallIdSingle(this))
                        .flatMap(ProfileSwitchStep(this, profile, mode)))
                .doOnSuccess(::loginToChat)
                .doOnSuccess(::setAnalyticsUserId)
    }


    private fun loginToChat(p : Profile) {
        applozicAdapter.loginAndRegister(p.id,p.secret)
    }

    private fun setAnalyticsUserId(p : Profile) {
        // Throws if the switched profile has no id.
        analytics.setUserId(p.id!!)
    }
}
