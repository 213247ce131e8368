/*
 * Supplies the two pages of the registration pager: position 0 is a new sign-up fragment and every
 * other position a log-in fragment, with matching tab titles.
 */
package app.core.shared.ui.screens.signup.social.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment

/** The two pages of UserRegistrationActivity: sign up first, then log in (their tab titles). */
class RegistrationPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    /**
     * FragmentPagerAdapter calls this only when its fragment manager has no fragment for the
     * position yet; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach resumed.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) UserSignUpFragment() else UserLogInFragment()

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.sign_up_tab_title else R.string.log_in_tab_title)
}
