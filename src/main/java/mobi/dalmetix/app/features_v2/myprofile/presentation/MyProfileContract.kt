package mobi.dalmetix.app.features_v2.myprofile.presentation

import app.main.shared.features.profile.presentation.ProfileView
import mobi.dalmetix.app.core.base.BasePresenter

/**
 * Contract for the profile screen presenter, bound to a ProfileView.
 */
abstract class MyProfileContract {
    abstract class Presenter: BasePresenter<ProfileView>() {
        /**
         * Removes the current user from the community id the view supplies.
         */
        abstract fun leaveCommunity()
    }
}
