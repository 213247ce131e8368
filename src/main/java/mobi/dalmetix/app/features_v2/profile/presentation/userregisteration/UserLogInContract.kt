/*
 * Declares the login screen's abstract presenter, typed to UserLogInView through BasePresenter and
 * adding no members.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import app.core.shared.ui.screens.signup.social.UserLogInView
import mobi.dalmetix.app.core.base.BasePresenter

class UserLogInContract {

    abstract class Presenter() : BasePresenter<UserLogInView>() {

    }
}
