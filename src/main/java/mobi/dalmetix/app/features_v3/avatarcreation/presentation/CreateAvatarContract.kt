/*
 * Declares the presenter contract the avatar form uses: a BasePresenter over AvatarCreationView
 * that loads avatar options and creates avatars from a CommunityListView request.
 */
package mobi.dalmetix.app.features_v3.avatarcreation.presentation

import d.a.a.i.avatar.presenter.AvatarCreationView
import d.a.a.i.avatar.presenter.CommunityListView
import mobi.dalmetix.app.core.base.BasePresenter

abstract class CreateAvatarContract : Object() {

    abstract class Presenter : BasePresenter<AvatarCreationView>() {
        abstract fun loadAvatarOptions()

        abstract fun createAvatar(request: CommunityListView)
    }

}
