/*
 * View extensions that animate a view's height between 0 and its content height over 300 ms. On
 * each frame they set the layout params and request a layout, then pass the animation fraction to
 * a DividerAnimationCallback.
 */
package mobi.dalmetix.app.extensions

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import mobi.dalmetix.app.features_v3.animation.DividerAnimationCallback

private const val EXPAND_DURATION_MS = 300L

/** Shows the view, growing its height from 0 to its wrapped height; the callback hears each step. */
fun View.expand(callback: DividerAnimationCallback) {
    // Measures at the parent's exact width (0 if the parent is not a View) with unbounded height,
    // so measuredHeight is the height the content wants at that width.
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val target = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = EXPAND_DURATION_MS
    animator.addUpdateListener {
        val fraction = it.animatedValue as Float
        // On the last frame the height becomes WRAP_CONTENT instead of a fixed number, so the view
        // can still resize later; for example, a target of 200 at fraction 0.5 gives 100.
        layoutParams.height = if (fraction >= 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * fraction).toInt()
        requestLayout()
        callback.onAnimationUpdate(fraction)
    }
    animator.start()
}

/** Shrinks the view's height to 0 and then hides it (GONE); the callback hears each step. */
fun View.collapse(callback: DividerAnimationCallback) {
    // Starts from the last measured height, so a view that was never measured collapses from 0.
    val start = measuredHeight
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = EXPAND_DURATION_MS
    animator.addUpdateListener {
        val fraction = it.animatedValue as Float
        if (fraction >= 1f) {
            visibility = View.GONE
            // Once the view is hidden, its height goes back to WRAP_CONTENT, so setting it VISIBLE
            // again shows its full height and not a stale fixed value.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            layoutParams.height = (start * (1f - fraction)).toInt()
        }
        requestLayout()
        callback.onAnimationUpdate(fraction)
    }
    animator.start()
}
