package app.feedback.dialog

import android.view.View

/**
 * Asks the view for a new layout pass, posted shortly after an expand animation starts.
 */
class DelayedLayoutRunnable(private val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
