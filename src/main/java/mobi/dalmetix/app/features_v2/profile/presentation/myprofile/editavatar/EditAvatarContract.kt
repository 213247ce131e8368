/*
 * Declares the avatar-editing presenter contract: a BasePresenter over EditAvatarView that must
 * handle permission results.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar

import app.profile.editavatar.ui.EditAvatarView
import mobi.dalmetix.app.core.base.BasePresenter

class EditAvatarContract {
    abstract class Presenter : BasePresenter<EditAvatarView>() {
        abstract fun onPermissionResult(requestedPermission: String)

    }
}
