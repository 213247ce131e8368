/*
 * Login screen offering Facebook, Google or a phone number. SocialLoginActivity_ViewBinding routes
 * clicks to the @OnClick methods. The social handlers create a FacebookLogin or SignInHelper and
 * store it and its LiveData on the presenter, cast to SocialLoginPresenterImpl. They observe that
 * LiveData with the presenter's lifecycle owner. onActivityResult later finds the stored helper
 * there, so a handler must have run before a result can be routed. The phone path opens an overlay
 * with IntlPhoneInput, where Next validates the number and hands it on. The presenter's callbacks
 * open UserProfileParentActivity and forward the launch intent's data uri.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Transformations
import app.analytics.AnalyticsTracker
import app.ui.dialog.SimpleAlertDialog
import app.client.core.ui.feature.profile.social.FacebookLoginObserver
import app.ui.signup.social.SocialLoginObserver
import app.ui.signup.social.SocialLoginView
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import butterknife.ButterKnife
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject
import android.widget.ScrollView
import android.widget.TextView
import net.rimoto.intlphoneinput.IntlPhoneInput
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features.otp.presentation.OtpDialogFragment
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentActivity

class SocialLoginActivity : PermissionsBaseActivity(), SocialLoginView,
    OtpDialogFragment.ContactTypeListener {

    /**
     * openPrivacyPolicy opens it in a browser, and the terms-and-conditions click reaches that
     * method through the presenter's view.
     */
    private val privacyUrl = "http://www.app.example/privacy.html"

    /**
     * Reads the extra written by start(), and gives null when the screen was opened without it.
     */
    override fun getReLoginMessage(): String? {
        return intent.getStringExtra("re_login_message")
    }

    override fun onContactTypeChosen(otpMedium: String) {
        presenter.selectLoginMethod(otpMedium)
    }

    /**
     * Every phone is reported as the "mobile" method, because onNextButtonClick has already put
     * the phone on the presenter's profile.
     */
    override fun onPhoneSelected(phone: Phone) {
        presenter.selectLoginMethod("mobile")
    }

    override fun showReLoginDialog(reLoginReason: String, reLoginMessage: String) {
        SimpleAlertDialog.show(supportFragmentManager, reLoginReason, reLoginMessage, NoOpDialogListener())
    }

    override fun getReLoginReason(): String? = intent.getStringExtra("re_login_reason")

    override fun showLoginError() {
        Toast.makeText(this, getString(R.string.error_social_login), Toast.LENGTH_LONG).show()
    }

    /**
     * Only these three strings reveal a tooltip, and null or any other value changes nothing.
     */
    override fun showLoginTooltip(loginMethod: String?) {
        when (loginMethod) {
            "facebook" ->
                findViewById<View>(R.id.text_view_fb_login_tooltip).visibility = View.VISIBLE
            "google" ->
                findViewById<View>(R.id.text_view_google_login_tooltip).visibility = View.VISIBLE
            "phone" ->
                findViewById<View>(R.id.text_view_mobile_login_tooltip).visibility = View.VISIBLE
        }

    }

    override fun openPrivacyPolicy() {
        val intent = Intent()
            .apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(privacyUrl)
            }
        startActivity(intent)
    }

    /**
     * Both routes forward intent.data; the OTP route passes its medium and the editor route passes
     * null.
     */
    override fun onOtpProfileReady(otpMedium: String, profile: Profile) {
        UserProfileParentActivity.start(this, profile, otpMedium, intent.data)
    }

    override fun openProfileEditor(profile: Profile) {
        UserProfileParentActivity.start(this, profile, null, intent.data)
    }

    @Inject
    lateinit var presenter: SocialLoginContract.Presenter

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun getPresenter(): BasePresenter<*> = presenter

    /**
     * The layout is set before ButterKnife binds because binding looks views up in it, and the
     * presenter is attached only once the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_social_login)
        ButterKnife.bind(this)
        presenter.attachView(this)

        findViewById<LottieAnimationView>(R.id.lottie_animation).playAnimation()


        // Pressing done on the keyboard refreshes the mobile button label and reveals Next, like
        // dismissing the panel.
        findViewById<IntlPhoneInput>(R.id.phone_input).setOnKeyboardDone { _, _ -> updatePhoneDisplay() }
        analytics.trackLoginSignupScreen()
    }

    override fun disableNextButton() {
        findViewById<TextView>(R.id.text_view_next_button).isEnabled = false
    }

    override fun enableNextButton() {
        findViewById<TextView>(R.id.text_view_next_button).isEnabled = true
    }

    @OnClick(R.id.text_view_google_login)

    fun onGoogleLoginButtonClick() {
        handleGoogleLogin()
    }

    @OnClick(R.id.text_view_facebook_login)

    fun onFacebookLoginButtonClick() {
        handleFacebookLogin()
    }

    @OnClick(R.id.text_view_next_button)

    fun onNextButtonClick() {
        // isValidPhone needs a national number longer than nine characters, so ten digits pass and
        // nine do not.
        if (isValidPhone) {
            // The country code gets a "+" prefix, so 44 becomes "+44"; the national number goes in
            // as the input reports it.
            val phone = Phone(
                "primary",
                StringBuilder().append("+").append(findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber.countryCode).toString(),
                findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber.nationalNumber
            )
            // The injected presenter must be a SocialLoginPresenterImpl or the cast throws, and
            // this path sets its profile directly and calls the view back itself.
            val impl = presenter as SocialLoginPresenterImpl
            impl.view.disableNextButton()
            impl.profile = Profile("").also { it.phone = phone }
            // onPhoneSelected ends in selectLoginMethod("mobile") before the button is re-enabled.
            impl.view.onPhoneSelected(phone)
            impl.view.enableNextButton()
        } else {
            Toast.makeText(this,
                getString(R.string.err_validate_avatar_number),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    @OnClick(R.id.text_view_mobile_number_login)

    fun onContinueWithMobileClick() {
        // Shows the panel, raises the keyboard and focuses the input, which updatePhoneDisplay
        // reads later.
        findViewById<View>(R.id.layout_phone_input).visibility = View.VISIBLE
        toggleKeyboard(true)
        findViewById<IntlPhoneInput>(R.id.phone_input).requestFocus()
    }

    @OnClick(R.id.layout_phone_input)

    fun onPhoneInputBackgroundClick()
    {
        // The entered number goes into the label before the panel is hidden.
        updatePhoneDisplay()
        toggleKeyboard(false)
        findViewById<View>(R.id.layout_phone_input).visibility = View.GONE
    }

    @OnClick(R.id.text_view_terms_and_conditions)

    fun onTermsAndConditionsClick() {
        (presenter as SocialLoginPresenterImpl).view.openPrivacyPolicy()
    }

    /**
     * While the panel is visible onKeyDown already consumes back and updates the label, so this
     * branch only hides the keyboard and panel.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.layout_phone_input).visibility == View.GONE) {
            super.onBackPressed()
        } else {
            toggleKeyboard(false)
            findViewById<View>(R.id.layout_phone_input).visibility = View.GONE
        }
    }

    /**
     * Back with the panel visible is consumed here. Other keys, and back with the panel hidden, go
     * to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<View>(R.id.layout_phone_input).visibility == View.VISIBLE) {
            updatePhoneDisplay()
            toggleKeyboard(false)
            findViewById<View>(R.id.layout_phone_input).visibility = View.GONE
            return true
        }

        return super.onKeyDown(keyCode, event)
    }


    /**
     * Results go to whichever helper handleGoogleLogin or handleFacebookLogin last stored on the
     * presenter; with none stored, only super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val impl = presenter as SocialLoginPresenterImpl
        val googleSignIn = impl.googleSignIn
        // 9001 is the Google sign-in request; every other result goes to Facebook
        if (requestCode == 9001 && googleSignIn != null) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // In this file signInLiveData is assigned only when a fresh sign-in request is
                // started. The last-signed-in path leaves it null.
                if (googleSignIn.signInLiveData != null) {
                    // The Profile built from the account reaches the SocialLoginObserver
                    // registered in handleGoogleLogin.
                    googleSignIn.signInLiveData!!.value = googleSignIn.toProfile(account)
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                // A failed sign-in emits null to that observer.
                googleSignIn.signInLiveData?.value = null
            }
        } else {
            val facebookLogin = impl.facebookLogin
            if (facebookLogin != null) {
                facebookLogin.callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each click replaces the FacebookLogin held by the presenter, so results go only to the
     * newest one.
     */
    private fun handleFacebookLogin() {
        val impl = presenter as SocialLoginPresenterImpl
        val facebookLogin = FacebookLogin()
        impl.facebookLogin = facebookLogin
        val activity = impl.view as Activity
        val token = AccessToken.getCurrentAccessToken()
        // Without a usable token, log in first and load the profile afterwards
        val profileData = if (!(token != null && !token.isExpired)) {
            // switchMap creates a fresh ProfileLiveData each time the login LiveData emits, so the
            // profile loads only after login.
            Transformations.switchMap(facebookLogin.LoginLiveData(activity)) { facebookLogin.ProfileLiveData() }
        } else {
            facebookLogin.ProfileLiveData()
        }
        impl.facebookProfileData = profileData
        // FacebookLoginObserver gets the presenter and lives as long as its lifecycle owner.
        profileData.observe(impl.lifecycleOwner, FacebookLoginObserver(impl))
    }

    private fun handleGoogleLogin() {
        val impl = presenter as SocialLoginPresenterImpl
        val googleSignIn = SignInHelper()
        impl.googleSignIn = googleSignIn
        val activity = impl.view as Activity
        // Without a signed-in account the result arrives later in onActivityResult
        val profileData = if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
            // Kept on the helper so onActivityResult can post the account into the same LiveData
            // observed below.
            googleSignIn.SignInIntentLiveData(activity).also { googleSignIn.signInLiveData = it }
        } else {
            googleSignIn.ProfileLiveData(activity)
        }
        impl.googleProfileData = profileData
        profileData.observe(impl.lifecycleOwner, SocialLoginObserver(impl))
    }

    /**
     * The national number is taken after clearCountryCode, so the country code never counts toward
     * the ten characters needed.
     */
    private val isValidPhone: Boolean
        get() = findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber != null && (findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber.clearCountryCode().nationalNumber.toString().length > 9)

    /**
     * With a number, the label takes the mobile_number_format text with code and national number,
     * Next appears and the scroll moves to its bottom; without one, the default label returns.
     */
    private fun updatePhoneDisplay()
    {
        if (findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber != null) {
            findViewById<TextView>(R.id.text_view_mobile_number_login).text = getString(
                R.string.mobile_number_format,
                findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber.countryCode,
                findViewById<IntlPhoneInput>(R.id.phone_input).phoneNumber.clearCountryCode().nationalNumber
            )
            findViewById<TextView>(R.id.text_view_next_button).visibility = View.VISIBLE
            findViewById<ScrollView>(R.id.scroll_view_social_login).smoothScrollTo(0, findViewById<TextView>(R.id.text_view_next_button).bottom)
        } else {
            findViewById<TextView>(R.id.text_view_mobile_number_login).text =
                getString(R.string.mobile_number_button_login_text)
        }

    }

    /**
     * toggleSoftInput flips the keyboard's current state, and hiding uses the phone input's window
     * token.
     */
    private fun toggleKeyboard(enable: Boolean) {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        if (enable)
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        else
            imm.hideSoftInputFromWindow(findViewById<IntlPhoneInput>(R.id.phone_input).windowToken, 0)
    }

    companion object {
        /** The navigator other screens open this screen through. */
        val navigator get() = this

        /**
         * Every argument but context is optional, and a null reason or message makes the matching
         * getter return null.
         */
        fun start(
            context: Context,
            uri: Uri? = null,
            reLoginReason: String? = null,
            reLoginMessage: String? = null
        ) {
            val intent = Intent(context, SocialLoginActivity::class.java)
            intent.putExtra("re_login_reason", reLoginReason)
            intent.putExtra("re_login_message", reLoginMessage)
            // Opens as the only activity of a fresh task
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // onOtpProfileReady and openProfileEditor later forward this uri to
            // UserProfileParentActivity.
            intent.data = uri
            context.startActivity(intent)
        }
    }

}
