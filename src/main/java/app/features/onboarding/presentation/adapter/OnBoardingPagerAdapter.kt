/*
 * Serves a fixed list of fragments to a ViewPager by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package app.features.onboarding.presentation.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the onboarding pager (OnBoardingActivity), one fragment per page.
 */
class OnBoardingPagerAdapter(val context: Context, fragmentManager: FragmentManager, val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    /**
     * position must be below fragments.size, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment = fragments[position]
}
