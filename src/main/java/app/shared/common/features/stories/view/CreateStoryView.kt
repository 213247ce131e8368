package app.shared.common.features.stories.view

import java.io.File

/**
 * The in-app camera screen as its presenter and binding see it: camera, preview, capture and crop.
 */
interface CreateStoryView {
    fun openCamera(cameraId: Int)

    fun capturePhoto()

    fun cropSavedImage(file: File)

    fun onImageCropped(croppedImageFilePath: String)

    fun startCameraPreview()

    fun stopCameraPreview()

    fun releaseCameraPreview()

    fun toggleFlash()

    fun close()
}
