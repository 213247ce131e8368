/*
 * Wraps a plain callback as an Animator listener that runs it from onAnimationEnd and leaves the
 * other three events empty.
 */
package mobi.dalmetix.app.features.onboarding.presentation

import android.animation.Animator

class AnimationEndListener(val callback: () -> Unit) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animator: Animator) {}

  override fun onAnimationEnd(animator: Animator) {
    callback()
  }

  override fun onAnimationCancel(animator: Animator) {}

  override fun onAnimationStart(animator: Animator) {}
}
