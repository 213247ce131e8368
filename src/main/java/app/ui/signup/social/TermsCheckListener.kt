package app.ui.signup.social

import android.widget.CompoundButton
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpPresenterImpl

/**
 * Agreeing to the terms on the sign-up page goes on with the form: when the name and number are
 * valid, the presenter keeps the new profile (name and phone) and the OTP dialog asks how to send
 * the code.
 */
class TermsCheckListener(private val fragment: UserSignUpFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (!isChecked || !fragment.validationManager.validate()) return
        val presenter = fragment.presenter as UserSignUpPresenterImpl
        presenter.profile = Profile(fragment.name).also {
            it.phone = Phone("primary", fragment.phoneNumberWithCode, fragment.fullPhoneNumber.toLong())
        }
        fragment.showOtpDialog()
    }
}
