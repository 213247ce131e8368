package app.shared.main.features.community.page.about

import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutPresenter
import reactive.ResultCallback

/**
 * Result of looking up the community's contact avatar: the message is sent to that avatar as
 * the community's group message. A failure only ends the progress.
 */
class ContactMessageCallback(private val presenter: AboutPresenter, private val message: String) : ResultCallback<Avatar>() {
    override fun onSuccess(value: Avatar) {
        presenter.view.hideProgress()
        presenter.view.sendMessage(value.userId, value.nickname, presenter.community.name ?: "",
            presenter.community.category ?: "", value.avatarType ?: AvatarType.AVATAR_TYPE_PEOPLE, message)
    }

    override fun onError(error: Throwable) {
        presenter.view.hideProgress()
        error.printStackTrace()
    }
}
