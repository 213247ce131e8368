package app.community.tab

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter

/** Fetches the user's avatars for the tab once the current user is known. */
class UserObserver(private val presenter: CommunityTabPresenter) : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            presenter.user = user
            presenter.fetchAvatars(user)
        }
    }
}
