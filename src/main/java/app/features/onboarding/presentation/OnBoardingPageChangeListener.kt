/*
 * Reacts to each ViewPager page selection by calling OnBoardingActivity's static hideBackText or
 * showBackText with the activity it was given. It keeps no state of its own.
 */
package app.features.onboarding.presentation

import androidx.viewpager.widget.ViewPager
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity

/**
 * Shows the back text on every page but the first.
 */
class OnBoardingPageChangeListener(val activity: OnBoardingActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            OnBoardingActivity.hideBackText(activity)
        } else {
            OnBoardingActivity.showBackText(activity)
        }
    }
}
