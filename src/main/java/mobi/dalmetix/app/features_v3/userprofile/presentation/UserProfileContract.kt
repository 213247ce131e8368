/*
 * Declares the abstract presenter type, bound to UserProfileView, that the activity injects.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation

import mobi.dalmetix.app.core.base.BasePresenter

class UserProfileContract {
    abstract class Presenter: BasePresenter<UserProfileView>()
}
