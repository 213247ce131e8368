/*
 * Declares the presenter base type for the avatar selection dialog, bound to an AvatarsView.
 */
package mobi.dalmetix.app.features_v2.avatarselection.presenter

import app.avatars.view.AvatarsView

import mobi.dalmetix.app.core.base.BasePresenter

abstract class SelectAvatarDialogContract {
    abstract class Presenter : BasePresenter<AvatarsView>()
}
