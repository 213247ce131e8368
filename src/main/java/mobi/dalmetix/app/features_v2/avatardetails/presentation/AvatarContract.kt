/*
 * Defines the avatar details Presenter as an abstract BasePresenter over AvatarDetailsView, adding
 * no members.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation

import app.avatar.details.AvatarDetailsView

import mobi.dalmetix.app.core.base.BasePresenter

interface AvatarContract {

    abstract class Presenter: BasePresenter<AvatarDetailsView>(){

    }
}
