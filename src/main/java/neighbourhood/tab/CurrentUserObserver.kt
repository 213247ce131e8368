package neighbourhood.tab

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter

/** Fetches the user's avatars once the current user is known. */
class CurrentUserObserver(private val presenter: NeighbourhoodPresenter) : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            presenter.fetchAvatars(user)
        }
    }
}
