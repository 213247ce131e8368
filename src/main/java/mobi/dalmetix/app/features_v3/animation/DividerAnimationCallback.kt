package mobi.dalmetix.app.features_v3.animation

/** Hears each step of a list's expand or collapse animation; value is the fraction done, 0 to 1. */
interface DividerAnimationCallback {
    fun onAnimationUpdate(value: Float)
}
