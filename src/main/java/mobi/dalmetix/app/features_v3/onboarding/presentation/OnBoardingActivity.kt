/*
 * Shows the onboarding pages, one fragment per entry in the title array, each paired with the
 * subtitle at the same index. Swiping is blocked, so pages change only through navigatePage: -1
 * goes back, 1 goes forward and 0 finishes with RESULT_OK. Going from page 0 to page 1 fades the
 * logo out, then starts the progress bar animation and the Lottie animation. Going from page 1
 * back to page 0 fades the logo in, then rewinds both. progressAnimator is created once on demand
 * and shared by the companion helpers and cancelProgressAnimation, and onDestroy stops it.
 */
package mobi.dalmetix.app.features_v3.onboarding.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.metrics.MetricsRepository
import app.features.onboarding.presentation.OnBoardingPageChangeListener
import app.features.onboarding.presentation.OnBoardingPageFragment
import app.features.onboarding.presentation.OnBoardingProgressListener
import app.features.onboarding.presentation.adapter.OnBoardingPagerAdapter
import app.analytics.AnalyticsTracker
import butterknife.ButterKnife
import com.airbnb.lottie.LottieAnimationView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import javax.inject.Inject
import dagger.android.AndroidInjection

class  OnBoardingActivity : DaggerBaseActivity() {
     @Inject lateinit var metricsManager: MetricsRepository
     @Inject lateinit var analytics: AnalyticsTracker
     lateinit var titleTextArray: Array<String>
     lateinit var subTitleTextArray: Array<String>
     var progressAnimator: ObjectAnimator? = null
     lateinit var pagerAdapter: OnBoardingPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so metricsManager and analytics are set before they are used at
        // the end of this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding2)
        ButterKnife.bind(this)
        titleTextArray = resources.getStringArray(R.array.array_onboarding_title_text)
        subTitleTextArray = resources.getStringArray(R.array.array_onboarding_sub_title_text)
        val fragmentList = mutableListOf<Fragment>()
        val stringArr = titleTextArray
        var i=0
        // The page count follows the title array. subTitleTextArray needs at least as many
        // entries, or indexing it throws. For example, three titles give three pages.
        val len = stringArr.size
        while (i < len) {
            (stringArr[i] to subTitleTextArray[i]).let {
                fragmentList.add(OnBoardingPageFragment().apply {
                    arguments = Bundle().apply {
                        putString("title_text", it.first)
                        putString("sub_title_text", it.second)
                    }
                })
            }
            i++
        }
        pagerAdapter = OnBoardingPagerAdapter(this, supportFragmentManager, fragmentList)
        find<ViewPager>(R.id.view_pager_onboarding).adapter = pagerAdapter
        find<ViewPager>(R.id.view_pager_onboarding).addOnPageChangeListener(OnBoardingPageChangeListener(this))
        // pages are changed only through the navigation controls
        findViewById<View>(R.id.view_pager_onboarding).setOnTouchListener { _, _ -> true }
        metricsManager.sendDonationMetric("onboard")
        analytics.trackTutorialBegin()
    }

    override fun onDestroy() {
        // Listeners are removed before cancel, because cancel reports cancel and end events to
        // them on an activity that is being destroyed.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }
     /**
      * Any value other than -1, 0 or 1 does nothing.
      */
     fun navigatePage(navigateValue: Int) {
        when (navigateValue) {
            -1 -> {
                // The logo fades in over 500 ms, and only when the fade ends are the Lottie and
                // progress animations rewound.
                if (find<ViewPager>(R.id.view_pager_onboarding).currentItem == 1) {
                    fadeLogo(find(R.id.image_view_app_logo), 0) {
                        resetLottieAnimation()
                        cancelProgressAnimation()
                    }
                }
                // The page changes at once, before the fade finishes. ViewPager clamps the index
                // to its pages, so going back from page 0 stays on page 0.
                find<ViewPager>(R.id.view_pager_onboarding).currentItem = find<ViewPager>(R.id.view_pager_onboarding).currentItem - 1
            }
            0 -> {
                // start opened this activity with startActivityForResult, so the caller receives
                // RESULT_OK under its requestCode.
                setResult(Activity.RESULT_OK)
                analytics.trackTutorialComplete()
                resetLottieAnimation()
                cancelProgressAnimation()
                finish()
            }
            1 -> {
                // Only the step from page 0 to page 1 starts the progress bar and Lottie, and they
                // start after the logo has faded out.
                if (find<ViewPager>(R.id.view_pager_onboarding).currentItem == 0) {
                    fadeLogo(find(R.id.image_view_app_logo), 1) {
                        startProgressAnimation(this)
                        find<LottieAnimationView>(R.id.lottie_animation).playAnimation()
                    }
                }
                find<ViewPager>(R.id.view_pager_onboarding).currentItem = find<ViewPager>(R.id.view_pager_onboarding).currentItem + 1
            }
        }
    }



    /**
     * animType 0 fades in (alpha 0 to 1), 1 fades out (alpha 1 to 0), and any other value throws
     * IllegalArgumentException before anything starts.
     */
    fun fadeLogo(imageView: ImageView, animType: Int, onEnd: () -> Unit) {

            val animator: ObjectAnimator = when (animType) {
                0 -> {
                    ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)
                }
                1 -> {
                    ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f)
                }
                else -> {
                    throw IllegalArgumentException("Invalid animType $animType")
                }
            }
            animator.duration = 500L
            animator.interpolator = LinearInterpolator()
            animator.start()
            // The listener is added just after start but still gets the end event, which arrives
            // on a later frame. Cancelling the fade also reports an end, so onEnd runs then too.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    onEnd.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

            })


    }

    /**
     * Does nothing if the progress animation was never created. Otherwise it stops it and empties
     * the bar, and keeps the animator so startProgressAnimation can reuse it.
     */
    fun cancelProgressAnimation() {
        progressAnimator?.let {progressAnimator ->
            progressAnimator.cancel()
            find<ProgressBar>(R.id.progress_bar_on_boarding).progress = 0
        }

    }

    fun resetLottieAnimation() {
        val lottie = find<LottieAnimationView>(R.id.lottie_animation)
        // Progress goes back to the first frame before stopping, so the view is left showing the
        // start of the animation.
        lottie.setProgress(0f)
        // stop the running animation
        lottie.cancelAnimation()

    }

    /**
     * The caller's expected type decides T, so a mismatched view type only fails where the result
     * is used.
     */
    private fun <T : View> find(id: Int): T = findViewById(id)

    companion object {
        // dataNeedToUpload is carried as the intent's data URI.
        fun start(activity: Activity, requestCode: Int, dataNeedToUpload: Uri?) {
            val intent = Intent()
                .setClass(activity, OnBoardingActivity::class.java)
                .setData(dataNeedToUpload)
            activity.startActivityForResult(intent, requestCode)
        }

        fun showBackText(listener: OnBoardingActivity) {
            listener.find<TextView>(R.id.text_view_back).visibility = View.VISIBLE
        }

        fun hideBackText(listener: OnBoardingActivity) {
            listener.find<TextView>(R.id.text_view_back).visibility = View.GONE
        }

        // The animator is built once per activity and reused: later calls restart it from 0. It
        // moves the bar's progress from 0 to 200 over 12.5 s, which is 16 units per second.
        fun startProgressAnimation(listener: OnBoardingActivity) {
            if (listener.progressAnimator == null) {
                listener.progressAnimator = ObjectAnimator.ofInt(listener.find<ProgressBar>(R.id.progress_bar_on_boarding),
                    "progress",
                    0,
                    200).apply {
                    duration = 12500L
                    interpolator = LinearInterpolator()
                    addListener(OnBoardingProgressListener(listener))
                }
            }
            listener.progressAnimator!!.start()
        }

        fun resetLottie(listener: OnBoardingActivity) = listener.resetLottieAnimation()
       }
}
