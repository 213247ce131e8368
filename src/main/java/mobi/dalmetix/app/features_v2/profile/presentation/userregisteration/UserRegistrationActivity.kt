/*
 * Hosts a ViewPager of registration pages, using RegistrationPagerAdapter, with a
 * PagerSlidingTabStrip bound to it. It recolors the tab titles as pages are selected and moves and
 * fades two highlight views while the user scrolls. The mTabsLinearLayout field is set in onCreate
 * and read again in onPageSelected.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.shared.ui.screens.signup.social.pager.RegistrationPagerAdapter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.astuetz.PagerSlidingTabStrip
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity

class UserRegistrationActivity : DaggerBaseActivity(), ViewPager.OnPageChangeListener {
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: PagerSlidingTabStrip

    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    private lateinit var mTabsLinearLayout: LinearLayout

    @OnClick(R.id.image_view_back_button)
    fun onBackArrowClick() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_registration)
        ButterKnife.bind(this)
        val adapter = RegistrationPagerAdapter(this@UserRegistrationActivity, supportFragmentManager)
        viewPager.setAdapter(adapter)
        tabLayout.setViewPager(viewPager)
        viewPager.addOnPageChangeListener(this)
        // Takes the strip's first child as the row of tabs. Each tab is cast to TextView, so any
        // other kind of tab view throws a ClassCastException.
        mTabsLinearLayout = tabLayout.getChildAt(0) as LinearLayout
        val totalTabsCount = mTabsLinearLayout.childCount
        // Sets the starting colors: tab 0 gets the selected color and every other tab gets the
        // unselected one.
        for (i in 0 until totalTabsCount) {
            val tabTextView: TextView = mTabsLinearLayout.getChildAt(i) as TextView
            if (i == 0) {
                tabTextView.setTextColor(resources.getColor(R.color.black_2_0))
            } else {
                tabTextView.setTextColor(resources.getColor(R.color.unselected_tab))
            }
        }
    }

    /**
     * Position 0 covers the scroll from page 0 toward page 1, with positionOffset going from 0 to
     * 1. At an offset of 0.25, both highlights shift by -25 and both alphas are 0.5 (1 - 0.5 and 2
     * × 0.25).
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (position) {
            0 -> {
                val btnSignUpHighlight = findViewById<View>(R.id.view_sign_up_tab_highlight)
                btnSignUpHighlight.visibility = View.VISIBLE
                (findViewById<View>(R.id.view_sign_up_tab_highlight))
                        .translationX = -1 * 100 * positionOffset
                (findViewById<View>(R.id.view_sign_up_tab_highlight)).alpha = 1 - 2 * positionOffset
                (findViewById<View>(R.id.view_log_in_tab_highlight))
                        .translationX = -1 * 100 * positionOffset
                (findViewById<View>(R.id.view_log_in_tab_highlight)).alpha = 2 * positionOffset
            }
            // Once position 1 is reported, the sign-up highlight is hidden and the log-in one is
            // shown. The translation left from the position 0 branch is not reset here.
            1 -> {
                val btnSignUp = findViewById<View>(R.id.view_sign_up_tab_highlight)
                btnSignUp.visibility = View.INVISIBLE
                val btnLogIn = findViewById<View>(R.id.view_log_in_tab_highlight)
                btnLogIn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Gives the selected color to the tab at the new position and the unselected color to all the
     * others.
     */
    override fun onPageSelected(position: Int) {
        for (i in 0 until mTabsLinearLayout.getChildCount()) {
            val tabTextView: TextView = mTabsLinearLayout.getChildAt(i) as TextView
            if (i == position) {
                tabTextView.setTextColor(resources.getColor(R.color.black_2_0))
            } else {
                tabTextView.setTextColor(resources.getColor(R.color.unselected_tab))
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
