/*
 * Presenter for the avatar selection dialog: on creation it reads the current user from the
 * repository, keeps it and passes it to the attached view.
 */
package mobi.dalmetix.app.features_v2.avatarselection.presenter

import app.user.repository.UserRepository
import app.media.service.MediaService

import mobi.dalmetix.app.domain.models.User

class SelectAvatarDialogPresenterImpl(
    val dbAccessManager: UserRepository,
    mediaManager: MediaService
) : SelectAvatarDialogContract.Presenter() {

    var currentUser: User? = null

    override fun onCreated() {
        currentUser = dbAccessManager.getCurrentUser()
        view.showUser(currentUser)
    }


    override fun onDestroyed() {}
}
