package core.mobile.app.features.home.ui

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Notification
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v3.home.presentation.CommunitiesPresenterImpl
import rx.Subscriber

/** The user's own circles by the user's rank in each: owner, admin, moderator, member, then the rest. */
object CommunityRankComparator : Comparator<Community> {
    private fun rank(c: Community) = when {
        c.isOwner == true -> 0
        c.isAdmin == true -> 1
        c.isModerator == true -> 2
        c.isMember == true || c.isJoined == true -> 3
        else -> 4
    }

    override fun compare(first: Community, second: Community) = rank(first) - rank(second)
}

/** The user's media list: its first item is the profile picture of the home's menu. */
class MediaListObserver(private val presenter: CommunitiesPresenterImpl) : Observer<List<Media>?> {
    override fun onChanged(value: List<Media>?) {
        presenter.view.loadProfilePic(value?.firstOrNull())
    }
}

/** Notifications of type 0 light the dot on the notifications button; none leave it off. */
class NotificationObserver(private val presenter: CommunitiesPresenterImpl) : Observer<List<Notification>?> {
    override fun onChanged(value: List<Notification>?) {
        if (value.isNullOrEmpty()) presenter.view.hideNotificationDot() else presenter.view.showNotificationDot()
    }
}

/** Waits for the signed-in user, then loads the user's avatars. */
class UserObserver(private val presenter: CommunitiesPresenterImpl) : Observer<User?> {
    override fun onChanged(user: User?) {
        if (user != null) {
            presenter.user = user
            presenter.loadAvatars(user)
        }
    }
}

/** The address of the chosen location becomes the title: its area, else the whole address. */
class LocationCallback(private val presenter: CommunitiesPresenterImpl) : Subscriber<Address>() {
    override fun onNext(address: Address?) {
        val name = address?.area ?: address?.formattedAddress
        if (name != null) presenter.view.setTitle(name)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onCompleted() {}
}
