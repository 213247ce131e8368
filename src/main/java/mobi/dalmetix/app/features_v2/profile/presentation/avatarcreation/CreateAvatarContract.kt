/*
 * Declares avatar creation's abstract presenter, a BasePresenter typed to CreateAvatarView.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation

import app.avatar.ui.CreateAvatarView
import mobi.dalmetix.app.core.base.BasePresenter

abstract class CreateAvatarContract {

    abstract class Presenter: BasePresenter<CreateAvatarView>(){
    }
}
