/*
 * Runs the phone login screen: it reads the number from the phone input, asks which OTP medium to
 * use, starts OTPScreenActivity and, on a verified result, has the presenter submit the phone
 * profile. Several callbacks cast the injected presenter to UserLogInPresenterImpl and use its
 * view and profile directly. That presenter's profile must therefore be set before a medium is
 * chosen or a result comes back. The progress bar is shown when a medium is chosen and hidden by
 * the presenter's submit or by a failed result.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.validation.form.FormValidator
import app.core.shared.ui.screens.signup.social.TermsCheckedListener
import app.core.shared.ui.screens.signup.social.UserLogInView
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity
import net.rimoto.intlphoneinput.IntlPhoneInput
import dagger.android.support.AndroidSupportInjection

class UserLogInFragment : Fragment(), UserLogInView, OtpDialogFragment.ContactTypeListener {
    @Inject
    lateinit var presenter: UserLogInContract.Presenter

    @Inject
    lateinit var validationManager: FormValidator

    /**
     * Returns only the national part of the parsed number, without the country code. The !! throws
     * if the input holds no parsed number.
     */
    override val phoneNumber: String
        get() {
            val phone: IntlPhoneInput = requireView().findViewById(R.id.phone_input)
            return phone.phoneNumber!!.nationalNumber.toString()

        }

    /**
     * Builds a plus sign followed by the parsed country code, so country code 44 gives "+44".
     */
    override val dialCode: String
        get() = StringBuilder().append("+").append(
                requireView().findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber!!.countryCode
        ).toString()

    /**
     * Stores the chosen medium on the presenter's profile, then opens the OTP screen. The number
     * sent is the profile's stored phone, not the text in the input.
     */
    override fun onContactTypeChosen(otpMedium: String) {
        val presenterImpl: UserLogInPresenterImpl = presenter as UserLogInPresenterImpl
        presenterImpl.view.showProgress()
        val profile = presenterImpl.profile!!
        profile.otpMedium = otpMedium
        presenterImpl.view.openOtpScreen(profile.phone!!.number.toString(), otpMedium)
    }

    /**
     * The request code routes the verification result back to onActivityResult in this fragment.
     */
    override fun openOtpScreen(phoneNumber: String, otpMedium: String) {
        OTPScreenActivity.startFromFragment(activity!!, this, phoneNumber, otpMedium, REQUEST_OTP_VERIFY)
    }

    override fun ensureActivity() {
        if (activity == null) return
    }

    override fun hideProgress() {
        val progressBar: ProgressBar = requireView().findViewById(R.id.progress_bar_loading)
        progressBar.visibility = View.GONE
    }

    override fun openTerms() {
        val intent: Intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.setData(Uri.parse(getString(R.string.terms_and_conditions_browser_url)))
        startActivity(intent)
    }

    /**
     * The dialog is built from the current national number, so it needs a parsed number in the
     * input. The listener routes the user's choice back to onContactTypeChosen.
     */
    override fun showOtpDialog() {
        val oTPDialog = OtpDialogFragment.newInstance(phoneNumber)
        oTPDialog.listener = this
        oTPDialog.show(childFragmentManager, "otp_view")
    }

    /**
     * Only results for REQUEST_OTP_VERIFY are handled. RESULT_OK submits the profile; any other
     * code, such as a cancel, only hides the progress bar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_OTP_VERIFY) {
            val presenterImpl: UserLogInPresenterImpl = presenter as UserLogInPresenterImpl
            val verified: Boolean = resultCode == Activity.RESULT_OK
            if (verified) {
                // The profile must already be set, because this !! throws before the submit.
                presenterImpl.profile!!
                presenterImpl.submitPhoneProfile()
            } else {
                presenterImpl.view.hideProgress()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    //////////////////////////////Lifecycle////////////////////////////////
    ///////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter and validationManager fields are injected here, before any later lifecycle
        // step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.content_user_sign_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The terms listener and the phone validation rule are set before attachView, so the views
        // are ready when the presenter starts using them.
        ButterKnife.bind(this, view)
        requireView().findViewById<AppCompatCheckBox>(R.id.check_box_terms_and_conditions).setOnCheckedChangeListener(TermsCheckedListener(this))
        validationManager.addPhoneRule(requireView().findViewById<IntlPhoneInput>(R.id.phone_input), R.string.err_validate_avatar_number)
        presenter.attachView(this)
    }

    override fun onLoginSuccess(profile: Profile) {
        Toast.makeText(getActivity(), "Login Success", Toast.LENGTH_LONG).show();
    }

    override fun onLoginFailure(error: Throwable) {
        Toast.makeText(getActivity(), "Login Fail", Toast.LENGTH_LONG).show();
    }

    override fun showProgress() {
        val progressBar: ProgressBar = requireView().findViewById(R.id.progress_bar_loading)
        progressBar.visibility = View.VISIBLE
    }

    companion object {
        private const val REQUEST_OTP_VERIFY = 200
    }

}
