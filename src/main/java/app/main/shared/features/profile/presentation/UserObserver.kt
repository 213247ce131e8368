package app.main.shared.features.profile.presentation

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfilePresenterImpl

/**
 * The signed-in user's own profile: each stored change of the user refills the header, and the circles load into the
 * list that showing the user sets up (as they do for another user's profile).
 */
class UserObserver(private val presenter: MyProfilePresenterImpl) : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            presenter.showUser(user)
            presenter.loadCommunities()
        }
    }
}
