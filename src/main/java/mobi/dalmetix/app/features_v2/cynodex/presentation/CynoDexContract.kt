package mobi.dalmetix.app.features_v2.cynodex.presentation

import mobi.dalmetix.app.core.base.BasePresenter
import app.info.window.CynoDexView

interface CynoDexContract {

    /**
     * Presenter contract for CynoDexView, kept separate from the media-view contract.
     */
    abstract class Presenter : BasePresenter<CynoDexView>()
}
