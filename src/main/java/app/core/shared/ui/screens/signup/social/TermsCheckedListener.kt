package app.core.shared.ui.screens.signup.social

import android.widget.CompoundButton
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInPresenterImpl

/**
 * Agreeing to the terms on the log-in page goes on with the entered number: when it is valid, the
 * presenter keeps a profile holding only that phone and the OTP dialog asks how to send the code.
 */
class TermsCheckedListener(private val fragment: UserLogInFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked || !fragment.validationManager.validate()) return
        val presenter = fragment.presenter as UserLogInPresenterImpl
        presenter.profile = Profile("").also { it.phone = Phone("primary", fragment.dialCode, fragment.phoneNumber.toLong()) }
        fragment.showOtpDialog()
    }
}
