package mobi.dalmetix.app.features_v3.home.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.Version
import app.user.repository.UserRepository
import app.media.service.MediaService
import app.profile.ProfileManager
import shared.app.core.features.home.menu.MediaListObserver
import app.common.modules.ui.update.usecase.AppUpdateUseCase

/**
 * Feeds the bottom-sheet menu. It watches the current user to show the name and keep one
 * media-list observation for that user, and it runs a single app-update check. All observers are
 * tied to lifecycleOwner, and onDestroyed releases the profile manager and disposes the update
 * check.
 */
class BottomSheetMenuPresenterImpl (
        val dbAccessManager: UserRepository,
        val mediaManager: MediaService,
        val profileManager: ProfileManager,
        val appUpdateUseCase: AppUpdateUseCase
) : BottomSheetMenuContract.Presenter() {

    /**
     * Holds the last user emitted, including null.
     */
    var user: User? = null

    /**
     * The media source currently observed, kept so it can be detached when the user changes.
     */
    private var mediaListSource: LiveData<*>? = null

    override fun onCreated() {

        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                val user = o as User?
                this@BottomSheetMenuPresenterImpl.user = user
                if (user != null) {
                    view.showProfileName(user.firstName) // the name; username holds the wire updated_at (UserMapper)
                    // Detaching the previous source first means only one media list is ever
                    // observed, even after repeated user emissions. A null user leaves the old
                    // source attached.
                    mediaListSource?.removeObservers(lifecycleOwner)
                    val source = mediaManager.observeMediaListByKey(
                            user.userId,
                            user.language,
                            0)
                    mediaListSource = source
                    source.observe(lifecycleOwner, MediaListObserver(this@BottomSheetMenuPresenterImpl))
                }
            }
        })

        appUpdateUseCase.checkForUpdate(VersionObserver())
    }

    override fun onDestroyed() {
        profileManager.release()
        appUpdateUseCase.dispose()
    }

    inner class VersionObserver : ResultCallback<Version>() {
        override fun onSuccess(version: Version) {

            // Only a version code above 144 shows the entry: 145 shows it, while 144 does not. A
            // null versionCode throws here.
            if (version.versionCode!! > 144) {
                view.showAppUpdateMenu()
            }

        }

        /**
         * A failed check is only logged, and the menu stays without the update entry.
         */
        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }
}
