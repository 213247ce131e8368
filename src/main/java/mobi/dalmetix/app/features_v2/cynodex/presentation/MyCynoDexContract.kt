package mobi.dalmetix.app.features_v2.cynodex.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import app.info.window.CynoDexMediaView

interface MyCynoDexContract {

    /**
     * Presenter is bound to CynoDexMediaView, which MyCynoDexFragment implements.
     */
    abstract class Presenter : BasePresenter<CynoDexMediaView>()

}
