/*
 * Defines the parent presenter: it is bound to UserProfileParentView and must offer clearProfile,
 * which cancel, resend and back all call.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import app.base.main.features.profile.presentation.registration.userprofile.UserProfileParentView

import mobi.dalmetix.app.core.base.BasePresenter

interface UserProfileParentContract {

    abstract class Presenter: BasePresenter<UserProfileParentView>() {
        abstract fun clearProfile()
    }
}
