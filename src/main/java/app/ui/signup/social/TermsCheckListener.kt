package app.ui.signup.social

import android.view.View
import android.widget.CompoundButton
import mobi.dalmetix.app.R
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment

/** Signing up is possible only while the terms are agreed to: the check box enables the sign-up button. */
class TermsCheckListener(private val fragment: UserSignUpFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.requireView().findViewById<View>(R.id.text_view_sign_up).isEnabled = isChecked
    }
}
