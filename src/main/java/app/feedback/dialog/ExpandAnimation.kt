package app.feedback.dialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows a view from zero height to targetHeight, reporting the progress on the way; at the end
 * the view wraps its content again.
 */
class ExpandAnimation(private val listener: AnimationProgressListener, private val view: View,
                      private val targetHeight: Int) : Animation() {

    init {
        view.visibility = View.VISIBLE
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = if (interpolatedTime >= 1f) {
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        listener.onProgress(interpolatedTime)
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
