package app.feedback.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the fade-out of a search field: once the animation is over the field is taken out of the
 * layout.
 */
class HideSearchListener(private val searchView: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        searchView.visibility = View.GONE
    }
}
