/*
 * Declares the stories presenter as a BasePresenter over StoriesView that must implement
 * selectCamera, which takes a camera id.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import app.shared.common.features.stories.view.StoriesView

import mobi.dalmetix.app.core.base.BasePresenter

abstract class StoriesContract {
    abstract class Presenter : BasePresenter<StoriesView>() {
        abstract fun selectCamera(cameraId: Int)
    }
}
