package mobi.dalmetix.app.features_v3.profile.presentation

import app.telrilia.AvatarsScreen
import mobi.dalmetix.app.core.base.BasePresenter

interface TelriLiaContract {

    /**
     * Bound to AvatarsScreen. The activity expects the concrete TelriLiaPresenterImpl at runtime.
     */
    abstract class Presenter : BasePresenter<AvatarsScreen>()
}
