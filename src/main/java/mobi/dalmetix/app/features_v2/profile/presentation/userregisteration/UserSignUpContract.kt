/*
 * Declares the sign-up presenter, typed to UserSignUpView, which must handle a login-method
 * selection and a cropped image path.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import app.ui.signup.social.UserSignUpView
import mobi.dalmetix.app.core.base.BasePresenter

class UserSignUpContract {

    abstract class Presenter() : BasePresenter<UserSignUpView>() {
        abstract fun selectLoginMethod(sourceString: String)

        abstract fun onImageCropped(croppedImageFilePath: String)
    }
}
