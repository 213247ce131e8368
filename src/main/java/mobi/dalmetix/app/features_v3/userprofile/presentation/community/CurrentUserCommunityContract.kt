/*
 * Declares the presenter base for the current-user community screen, binding BasePresenter to
 * CurrentUserCommunityView.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation.community

import app.currentusercommunity.ui.CurrentUserCommunityView
import mobi.dalmetix.app.core.base.BasePresenter

class CurrentUserCommunityContract {

    abstract class Presenter() : BasePresenter<CurrentUserCommunityView>() {

    }
}
