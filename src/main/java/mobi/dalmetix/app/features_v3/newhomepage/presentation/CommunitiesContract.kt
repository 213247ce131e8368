package mobi.dalmetix.app.features_v3.newhomepage.presentation

import app.ui.home.presentation.NewHomeView
import mobi.dalmetix.app.core.base.BasePresenter

class CommunitiesContract {

    /**
     * Presenter contract for the home screen, bound to NewHomeView.
     */
    abstract class Presenter : BasePresenter<NewHomeView>() {
        abstract fun loadHomeTabs()

        abstract fun dismissLogoShowcase()

        /** The user accepted the post policy: the policy dialog is not shown again. */
        abstract fun onPolicyAccepted()
    }

}
