package app.features.onboarding.presentation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity

/**
 * When the progress bar of the onboarding pages runs out, onboarding is finished as if the user
 * had gone through it. A cancelled progress (back to the first page, or finished) does nothing.
 */
class OnBoardingProgressListener(val activity: OnBoardingActivity) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            activity.navigatePage(0)
        }
    }
}
