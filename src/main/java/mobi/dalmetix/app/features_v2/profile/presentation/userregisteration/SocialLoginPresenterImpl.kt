package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import androidx.lifecycle.LiveData
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import mobi.dalmetix.app.domain.models.Profile

class SocialLoginPresenterImpl(private val preferenceHelper: PreferenceHelper) : SocialLoginContract.Presenter() {
    var facebookLogin: FacebookLogin? = null
    var googleSignIn: SignInHelper? = null
    var facebookProfileData: LiveData<out Profile?>? = null
    var googleProfileData: LiveData<out Profile?>? = null
    var profile: Profile? = null

    /**
     * Does nothing while currentProfile is null, so the OTP screen is never started without a
     * profile.
     */
    override fun selectLoginMethod(otpMedium: String) {
        if (profile != null) {
            view.onOtpProfileReady(otpMedium, profile!!)
        }
    }

    override fun onCreated() {
        val reLoginReason: String? = view.getReLoginReason()
        val reLoginMessage: String? = view.getReLoginMessage()

        // The re-login dialog shows only when both the reason and the message are present. The last
        // login method is shown in either case, as null when none is stored.
        reLoginReason?.let {
            reLoginMessage?.let {
                view.showReLoginDialog(reLoginReason, reLoginMessage)
            }
        }
        // last used login method from preferences
        view.showLoginTooltip(preferenceHelper.getString("pref_19", null))
    }

    override fun onDestroyed() {}
}
