/*
 * Logs the user out on the server with a reason, then wipes local data but keeps how the user had
 * signed in. The session id is fetched first and passed to the repository logout. Only after that
 * succeeds are the profile read, the database, preferences and folder cleared, and two preferences
 * rewritten.
 */
package app.profile

import app.util.FileUtil
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.usecase.BaseUseCase
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase
import rx.Completable
import rx.Single
import java.util.concurrent.ThreadPoolExecutor

class LogoutUseCase constructor(
    executor: ThreadPoolExecutor,
    private val profileRepository: ProfileRepository,
    val preferenceHelper: PreferenceHelper,
    private val fileUtil: FileUtil
) : BaseUseCase(executor) {

    /**
     * Holds the social platform or "phone"; it keeps its earlier value if the profile has neither.
     */
    private var socialId: String = ""
    lateinit var reason: String

    fun logout(reason: String, subscriber: rx.CompletableSubscriber) {
        // reason is lateinit and read in buildUseCase, so it must be set before subscribing.
        this.reason = reason
        super.subscribe(subscriber)
    }

    override fun buildUseCase(): Completable {
        return Single.fromCallable(SessionIdCallable(this))
                .flatMap { sid -> profileRepository.logout(sid, reason) }
                .doOnSuccess {
                    val profile = profileRepository.profile
                    if (profile != null) {
                        if (profile.socialMedia != null)
                            socialId = profile.socialMedia!!.platform!!
                        else if (profile.phone != null)
                            socialId = "phone"
                    }
                }
                .doOnSuccess {
                    AppDatabase.instance?.clearAllTables()
                    preferenceHelper.clear()
                    fileUtil.deleteFolder("iah")
                }
                .doOnSuccess {
                    // Written after the clear so these values survive it; socialId was captured in
                    // the first step.
                    preferenceHelper.putBoolean("pref_4", true)
                    preferenceHelper.putString("pref_19", socialId)
                }
                .doOnError(ErrorLogger)
                .toCompletable()
    }
}
