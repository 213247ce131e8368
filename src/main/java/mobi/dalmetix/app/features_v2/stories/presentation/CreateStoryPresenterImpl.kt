/*
 * Keeps the chosen camera id and the captured file, opening the view's camera on create and
 * releasing it on destroy.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import java.io.File

internal class CreateStoryPresenterImpl () :
    CreateStoryContract.Presenter() {
    var photoFile: File? = null
    var cameraId = 1

    override fun onCreated() {
        view.openCamera(cameraId)
    }

    override fun onDestroyed() {
        view.releaseCameraPreview()
    }
}
