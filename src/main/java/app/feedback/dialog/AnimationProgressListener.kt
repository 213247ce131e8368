package app.feedback.dialog

/**
 * Told how far an expand or collapse animation has run, from 0 to 1.
 */
interface AnimationProgressListener {
    fun onProgress(progress: Float)
}
