/*
 * When the animation it listens to ends, it swaps the add badge to the edit icon. It then scales
 * the profile picture back to 1 on both axes over 300 ms with deceleration. When the X-scale
 * animation finishes, the shadow image is made visible. Its start, cancel and repeat callbacks do
 * nothing.
 */
package app.ui.signup.social

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.ViewIds
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment

class ProfilePicAnimatorListener  (private val fragment: UserSignUpFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.requireView().findViewById<ImageView>(ViewIds.image_view_profile_pic_add)
            .setImageResource(R.drawable.ic_edit_profile_pic_icon)
        // Only the end value 1 is given, so each animator starts from the view's current scale.
        val reverseScaleY =
            ObjectAnimator.ofFloat(fragment.requireView().findViewById<CircleImageView>(ViewIds.image_view_profile_pic),
                "scaleY",
                1f)
        val reverseScaleX =
            ObjectAnimator.ofFloat(fragment.requireView().findViewById<CircleImageView>(ViewIds.image_view_profile_pic),
                "scaleX",
                1f)
        reverseScaleY.interpolator = DecelerateInterpolator()
        reverseScaleX.interpolator = DecelerateInterpolator()
        reverseScaleY.duration = 300
        reverseScaleX.duration = 300
        reverseScaleY.start()
        reverseScaleX.start()
        // The listener is attached after start(), but it still gets onAnimationEnd because the end
        // comes 300 ms later. Only the X animator is watched, since both animators share the same
        // duration.
        reverseScaleX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // requireView throws if the fragment's view has been destroyed by the time the
                // animation ends.
                fragment.requireView().findViewById<CircleImageView>(ViewIds.image_view_shadow)
                    .visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
