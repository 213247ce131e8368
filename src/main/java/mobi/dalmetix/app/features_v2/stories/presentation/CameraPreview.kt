/*
 * A SurfaceView that implements SurfaceHolder.Callback but does not register itself with a holder.
 * surfaceCreated lets a NullPointerException escape to its caller. surfaceChanged throws and
 * catches two in turn and only prints their stack traces, so it returns normally. surfaceDestroyed
 * does nothing.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import android.view.SurfaceHolder
import android.view.SurfaceView

// No camera is held here, so setting up the preview always fails.
class CameraPreview protected constructor() :
    SurfaceView(null),
    SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        throw NullPointerException()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        try {
            throw NullPointerException()
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                throw NullPointerException()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
