/*
 * Drives story photo capture with the android.hardware.Camera API. The presenter's onCreated calls
 * openCamera, which opens the camera, applies focus and flash settings and adds a
 * CameraPreviewHolder whose surface callbacks start and stop the preview. capturePhoto decodes the
 * JPEG, turns it upright from its EXIF orientation, writes it under external storage and passes it
 * to cropSavedImage, which frees the camera and starts the cropper on a MediaStore URI.
 * onActivityResult then deletes the uncropped file. The camera, preview view and flash flag are
 * shared fields, and setting the camera to null turns later camera calls into no-ops.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import app.log.AppLog

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.exifinterface.media.ExifInterface

import butterknife.ButterKnife

import app.ViewIds
import app.util.FileUtil
import app.image.crop.ImageCropper
import app.path.UriPathResolver
import app.shared.common.features.stories.view.CreateStoryView

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity

/**
 * The presenter is cast to CreateStoryPresenterImpl throughout, so the injected presenter must be
 * that class or each cast throws ClassCastException.
 */
class CreateStoryActivity : DaggerBaseActivity(), CreateStoryView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_creation)

        ButterKnife.bind(this)
        // The view is attached after the layout is set and bound, because later calls look up the
        // preview frame and the flash icon by id.
        presenter.attachView(this)
    }

    override fun onPause() {
        // The camera is released while paused and reopened on resume.
        presenter as CreateStoryPresenterImpl
        // The flag is set only when a camera was open, so resuming after a pause without a camera
        // opens nothing.
        if (camera != null) {
            releaseCameraPreview()
            cameraReleasedOnPause = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (cameraReleasedOnPause) {
            cameraReleasedOnPause = false
            // The camera is reopened on the presenter's cameraId, which starts at 1, while
            // toggleFlash always opens camera 0.
            openCamera((presenter as CreateStoryPresenterImpl).cameraId)
        }
    }

    override fun openCamera(cameraId: Int) {
        try {
            // When Camera.open throws, camera is left null and every step below is skipped through
            // the safe calls and the null check.
            camera = Camera.open(cameraId)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLog.log("CameraException $Unit", Log.ERROR)
            Toast.makeText(this, getString(R.string.camera_unavailable), Toast.LENGTH_LONG).show()
            camera = null
        }
        // The parameters are read, changed and written back as one object; with no camera every
        // one of these calls is skipped.
        val cameraParameter = camera?.parameters
        cameraParameter?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        // flashEnabled is nullable, so comparing with true treats null as off.
        if (flashEnabled == true) {
            cameraParameter?.flashMode = Camera.Parameters.FLASH_MODE_ON
        } else {
            cameraParameter?.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }
        camera?.parameters = cameraParameter
        if (camera != null) {
            // A new holder is created on each open; releaseCameraPreview removes the previous one
            // from the frame, and its surface callbacks start the preview once the surface exists.
            cameraPreview = CameraPreviewHolder(this)
            findViewById<FrameLayout>(ViewIds.camera_preview).addView(cameraPreview)
        }
    }

    /**
     * Does nothing without an open camera.
     */
    override fun capturePhoto() {
        // Shutter and raw callbacks are null, so only the JPEG callback runs, and data holds the
        // JPEG bytes.
        camera?.takePicture(
            null,
            null,
            object : Camera.PictureCallback {
                override fun onPictureTaken(data: ByteArray, camera: Camera?) {

                    Toast.makeText(this@CreateStoryActivity, "Picture Captured", Toast.LENGTH_SHORT)
                        .show()
                    try {
                        var realImage = BitmapFactory.decodeByteArray(data, 0, data.size)
                        // The same bytes are read a second time to get the EXIF tags, which the
                        // decoded bitmap does not carry.
                        val inputStream: InputStream = ByteArrayInputStream(data)
                        val exif = ExifInterface(inputStream)
                        AppLog.log(
                            "EXIF value " + exif.getAttribute(ExifInterface.TAG_ORIENTATION),
                            Log.ERROR
                        )
                        // EXIF orientation 6 needs 90 degrees, 8 needs 270 and 3 needs 180; "0"
                        // also gets 90. A null or other value leaves the bitmap as it is. For
                        // example, a 4000x3000 capture tagged 6 becomes 3000x4000.
                        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION) == "6") {
                            realImage = rotateBitmap(realImage, 90)
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION) == "8") {
                            realImage = rotateBitmap(realImage, 270)
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION) == "3") {
                            realImage = rotateBitmap(realImage, 180)
                        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION) == "0") {
                            realImage = rotateBitmap(realImage, 90)
                        }
                        val file = File(
                            Environment.getExternalStorageDirectory()
                                .absolutePath + "/iah/"
                        )
                        // The result of mkdirs is ignored; if the folder cannot be made,
                        // FileOutputStream throws FileNotFoundException, which is logged below.
                        file.mkdirs()
                        val photoFile  = File(file, "IMG_" + System.currentTimeMillis() + ".jpg")
                        val fos =
                            FileOutputStream(photoFile)
                        realImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.close()

                        (presenter as CreateStoryPresenterImpl).photoFile = photoFile
                        (presenter as CreateStoryPresenterImpl).view.cropSavedImage(photoFile)
                    } catch (e: FileNotFoundException) {
                        // Only file errors are caught here; after one, nothing is cropped and the
                        // camera stays open.
                        AppLog.log("File not found: " + e.message, Log.ERROR)
                    } catch (e: IOException) {
                        AppLog.log("Error accessing file: " + e.message, Log.ERROR)
                    }
                }
            })
    }

    /**
     * Only a successful result is handled. The uncropped capture is deleted once the cropped path
     * is obtained; a failure is printed and shown as an error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, and the uncropped file stays on disk.
        if (resultCode == RESULT_OK) {
            try {
                // If this call throws, the delete and onImageCropped are skipped and only the
                // toast is shown.
                val imagePath =
                    imageCropper.onCropResult(requestCode, resultCode, data)

                (presenter as CreateStoryPresenterImpl).photoFile?.delete()
                (presenter as CreateStoryPresenterImpl).view.onImageCropped(imagePath)
            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(this, R.string.default_error_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Here handling a cropped image only frees the camera; the path is not used.
     */
    override fun onImageCropped(croppedImageFilePath: String) {
        releaseCameraPreview()
    }

    /**
     * Called from crop start, crop result, flash toggle and presenter destroy. The camera is
     * released and the field is set to null.
     */
    override fun releaseCameraPreview() {
        val preview = findViewById<FrameLayout>(ViewIds.camera_preview)
        // cameraPreview is lateinit and set only when a camera opens, so the check avoids
        // UninitializedPropertyAccessException when none has opened.
        if (::cameraPreview.isInitialized) preview.removeView(cameraPreview)
        camera?.release()
        camera = null
    }

    override fun startCameraPreview() {
        if (camera != null) {
            try {
                // cameraPreview is assigned in the same openCamera call that leaves camera
                // non-null. The display is set before startPreview, and the preview is always
                // turned 90 degrees whatever the device rotation.
                camera!!.setPreviewDisplay(cameraPreview.holder)
                camera!!.setDisplayOrientation(90)
                camera!!.startPreview()
            } catch (e: IOException) {
                // An IOException from setPreviewDisplay is only printed, and the preview is then
                // not started.
                e.printStackTrace()
            }
        }
    }

    override fun stopCameraPreview() {
        camera?.stopPreview()
    }

    /**
     * Returns a new bitmap with the width and height swapped for 90 or 270 degrees, with filtering
     * on; the input bitmap is not changed.
     */
    fun rotateBitmap(bitmap: Bitmap, angle: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        matrix.setRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * A null flag goes to the else branch and becomes false. Each branch flips the icon and the
     * flag, then reopens camera 0 so that openCamera applies the new flash mode.
     */
    override fun toggleFlash() {
        if (flashEnabled == false) {
            findViewById<ImageView>(ViewIds.image_view_flash).isActivated = true
            flashEnabled = true
            releaseCameraPreview()
            openCamera(0)
        } else {
            findViewById<ImageView>(ViewIds.image_view_flash).isActivated = false
            flashEnabled = false
            releaseCameraPreview()
            openCamera(0)
        }
    }

    override fun close() {
        // Calls the superclass back-press handling directly.
        super.onBackPressed()
    }

    /**
     * The cropper takes a content URI. An existing MediaStore row for this path is reused, else
     * one is inserted. If the file is also missing, nothing is cropped.
     */
    override fun cropSavedImage(file : File) {
        // Because the camera becomes null, onPause does not set its flag, so coming back from the
        // cropper does not reopen the camera.
        releaseCameraPreview()
        var contentUri : Uri? = null

        val imagePathResolver = fileUtil  as UriPathResolver
        val path = file.getAbsolutePath()
        val filePath = path
        // Looks up an existing MediaStore image whose DATA column equals the absolute path.
        val cursor: Cursor? = this.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            cursor.close()
            // The row id is appended to the images URI, so id 42 gives the collection URI followed
            // by /42.
            contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ""+id
            )
        } else if (file.exists()) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            // insert can return null, in which case no crop is started.
            contentUri = this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        cursor?.close()
        // Without a URI nothing happens, and the camera stays released.
        contentUri?.let { imageCropper.startCropFromUri(this, it) }
    }

    /**
     * Non-null only between a successful open and the next release.
     */
    private var camera: Camera? = null
    /**
     * Set by onPause and cleared by onResume, so one pause leads to at most one reopen.
     */
    private var cameraReleasedOnPause = false
    private lateinit var cameraPreview: CameraPreviewHolder
    /**
     * Read by openCamera to choose the flash mode, and flipped only by toggleFlash.
     */
    private var flashEnabled: Boolean? = false

    @Inject
    lateinit var presenter: CreateStoryContract.Presenter

    @Inject
    lateinit var imageCropper: ImageCropper

    /**
     * Cast to UriPathResolver in cropSavedImage, so the injected object must implement that type.
     */
    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * An inner class, so its callbacks reach the presenter, which routes each call back through
     * the presenter's view.
     */
    inner class CameraPreviewHolder(context: Context) : SurfaceView(context),
        SurfaceHolder.Callback {
        init {
            // Install a SurfaceHolder.Callback so we get notified when the
            // underlying surface is created and destroyed.
            holder?.addCallback(this)
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            // Restart the preview on the changed surface.
            (presenter as CreateStoryPresenterImpl).view.stopCameraPreview()
            (presenter as CreateStoryPresenterImpl).view.startCameraPreview()
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            // The surface has been created, now tell the camera where to draw the preview.
            (presenter as CreateStoryPresenterImpl).view.startCameraPreview()
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            (presenter as CreateStoryPresenterImpl).view.stopCameraPreview()
        }
    }
}
