/*
 * Ties SocialLoginView to a presenter that accepts a login method by name, such as "mobile".
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import app.ui.signup.social.SocialLoginView
import mobi.dalmetix.app.core.base.BasePresenter

abstract class SocialLoginContract {

    abstract class Presenter : BasePresenter<SocialLoginView>() {
        abstract fun selectLoginMethod(loginMethod: String)
    }
}
