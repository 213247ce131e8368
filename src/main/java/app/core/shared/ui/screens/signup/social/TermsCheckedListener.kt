package app.core.shared.ui.screens.signup.social

import android.view.View
import android.widget.CompoundButton
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment

/** Logging in is possible only while the terms are agreed to: the check box enables the log-in button. */
class TermsCheckedListener(private val fragment: UserLogInFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.requireView().findViewById<View>(R.id.text_view_log_in).isEnabled = isChecked
    }
}
