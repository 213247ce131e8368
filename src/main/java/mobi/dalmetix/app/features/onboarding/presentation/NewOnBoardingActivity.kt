/*
 * Runs the onboarding screen. On creation it fills a progress bar over 13 seconds, plays a Lottie
 * intro, and reports the start of onboarding to metrics and analytics. When the intro ends, it
 * shows the first footer text, enables the reload icon and the get-started text, and starts the
 * footer sequence. showFooterText alternates two TextViews by index parity: it loads the next text
 * into one view and fades out the other, then hands off to OnboardingStepAction. The texts array
 * must be loaded in onCreate before any footer call.
 */
package mobi.dalmetix.app.features.onboarding.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.metrics.MetricsRepository
import app.analytics.AnalyticsTracker
import app.onboarding.ui.OnboardingStepAction
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity

class NewOnBoardingActivity : DaggerBaseActivity() {
  @Inject lateinit var metricsManager: MetricsRepository
  @Inject lateinit var analytics: AnalyticsTracker

  /**
   * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var texts: Array<String>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_new_onboarding)
    ButterKnife.bind(this)
    texts = resources.getStringArray(R.array.onboarding_footer_texts)
    // The bar's progress goes from 0 to 300 linearly over 13000 ms, which is about 23 units per
    // second.
    ObjectAnimator.ofInt(
        findViewById<ProgressBar>(R.id.progress_bar_get_started),
        "progress",
        0,
        300)
      .apply {
        duration = 13000
        interpolator = LinearInterpolator()
        start()
      }
    playLottieIntro()
    metricsManager.sendDonationMetric("onboard")
    analytics.trackTutorialBegin()
  }

  fun playLottieIntro() {
    // Clearing the listeners first means that calling this more than once does not stack end
    // listeners and start the footer sequence twice.
    findViewById<LottieAnimationView>(R.id.lottie_animation).removeAllAnimatorListeners()
    findViewById<LottieAnimationView>(R.id.lottie_animation).playAnimation()
    findViewById<LottieAnimationView>(R.id.lottie_animation).addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationRepeat(animation: Animator?) {
      }

      override fun onAnimationEnd(animation: Animator?) {
        findViewById<TextView>(R.id.text_view_footer_text_even).alpha = 1f
        // The first text goes straight into the even view at full opacity, so showFooterText(1)
        // has a visible view to fade out.
        findViewById<TextView>(R.id.text_view_footer_text_even).text = texts[0]
        showFooterText(1)
        findViewById<ImageView>(R.id.image_view_reload).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_view_get_started).isEnabled = true
      }

      override fun onAnimationCancel(animation: Animator?) {
      }

      override fun onAnimationStart(animation: Animator?) {
      }
    })
  }


  /**
   * animType 0 animates alpha from 0 to 1 and 1 from 1 to 0, each over one second; any other value
   * throws. The callback runs when the fade ends, through AnimationEndListener.
   */
  fun fadeText(
      textView: TextView,
      animType: Int, // 0 - fadein, 1 - fadeout
      callback: () -> Unit,
  ) {
    (when (animType) {
      0 -> ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
      1 -> ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
      else -> throw IllegalArgumentException("Invalid animType $animType")
    })
      .apply {
        duration = 1000 // one second
        interpolator = LinearInterpolator()
        start()
      }.addListener(AnimationEndListener(callback))
  }

  companion object {
    @JvmStatic
    fun NewOnBoardingActivity.showFooterText(i: Int) {
      if (i < texts.size) {
        val textViewCurr =
            findViewById<TextView>(
              when {
                i % 2 == 0 -> R.id.text_view_footer_text_even
                else -> R.id.text_view_footer_text_odd
              },
          )

        val textViewPrev =
            findViewById<TextView>(
                when {
                  // The previous view is found by comparing with the even view, so it is always
                  // the other one of the pair.
                  textViewCurr == findViewById<TextView>(R.id.text_view_footer_text_even) ->
                      R.id.text_view_footer_text_odd
                  else -> R.id.text_view_footer_text_even
                },
            )
        // The current view is hidden and given its text before the previous view fades, so the new
        // text never shows over the old one.
        textViewCurr.alpha = 0f
        textViewCurr.text = texts[i]
        fadeText(textViewPrev, 1) { OnboardingStepAction(this, textViewCurr, i).invoke() }
      }
    }
  }
}
