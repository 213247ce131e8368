package app.core.main.ui.feedback

/** Told how far a sliding panel has moved, from 0 (closed) to 1 (fully open). */
interface SlideListener {
    fun onSlide(v: Float)
}
