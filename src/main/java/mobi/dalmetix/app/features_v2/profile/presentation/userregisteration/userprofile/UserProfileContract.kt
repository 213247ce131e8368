/*
 * Declares the presenter base type for the profile setup screen, binding BasePresenter to
 * UserProfileView.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.modules.account.ui.signup.otp.UserProfileView

class UserProfileContract {

    abstract class Presenter : BasePresenter<UserProfileView>()

}
