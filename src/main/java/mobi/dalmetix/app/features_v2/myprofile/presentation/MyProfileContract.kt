package mobi.dalmetix.app.features_v2.myprofile.presentation

import app.shared.core.ui.profile.view.MyProfileView
import mobi.dalmetix.app.core.base.BasePresenter

/**
 * Contract for the profile screen presenter, bound to a MyProfileView.
 */
abstract class MyProfileContract {
    abstract class Presenter: BasePresenter<MyProfileView>() {
        /**
         * Removes the current user from the community id the view supplies.
         */
        abstract fun leaveCommunity()
    }
}
