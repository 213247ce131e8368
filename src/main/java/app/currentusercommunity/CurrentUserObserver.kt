package app.currentusercommunity

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfilePresenterImpl

/** Shows the signed-in user's own profile and loads their home tabs whenever the stored user changes. */
class CurrentUserObserver(private val presenter: UserProfilePresenterImpl) : Observer<User?> {
    override fun onChanged(value: User?) {
        if (value != null) {
            presenter.showUser(value)
            presenter.communityManager.getHomeTabs(presenter.HomeTabsObserver())
        }
    }
}
