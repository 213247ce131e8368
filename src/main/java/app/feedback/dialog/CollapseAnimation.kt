package app.feedback.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks a view from startHeight to nothing, reporting the progress on the way; at the end the
 * view is gone.
 */
class CollapseAnimation(private val listener: AnimationProgressListener, private val view: View,
                        private val startHeight: Int) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime >= 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
        listener.onProgress(interpolatedTime)
    }

    override fun willChangeBounds(): Boolean = true
}
