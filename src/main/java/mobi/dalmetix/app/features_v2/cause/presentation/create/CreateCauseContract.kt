package mobi.dalmetix.app.features_v2.cause.presentation.create

import app.causes.create.CreateCauseView
import mobi.dalmetix.app.core.base.BasePresenter

/**
 * Groups the presenter contract for creating a cause.
 */
interface CreateCauseContract {

    abstract class Presenter : BasePresenter<CreateCauseView>() {
        /**
         * Takes the file of the cropped picture as the cause's picture.
         */
        abstract fun onImageCropped(path: String)
    }
}
