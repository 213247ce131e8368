package app.feedback.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Starts the fade-in of a search field: the field is shown and fully opaque when the animation
 * ends.
 */
class ShowSearchListener(private val searchView: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        searchView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        searchView.alpha = 1f
    }
}
