package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration

import androidx.lifecycle.LiveData
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.login.facebook.FacebookLogin
import app.signin.SignInHelper
import mobi.dalmetix.app.domain.models.Profile

class SocialLoginPresenterImpl(private val preferenceHelper: PreferenceHelper) : SocialLoginContract.Presenter() {
    private var loginHelper: FacebookLogin? = null
    private var authRepository: SignInHelper? = null
    private var profileData: LiveData<Profile>? = null
    private var profileResult: LiveData<Profile>? = null
    var currentProfile: Profile? = null

    /**
     * Does nothing while currentProfile is null, so the OTP screen is never started without a
     * profile.
     */
    override fun selectLoginMethod(otpMedium: String) {
        if (currentProfile != null) {
            view.startOtp(otpMedium, currentProfile!!)
        }
    }

    override fun onCreated() {
        val socialId: String? = view.socialId
        val socialToken: String? = view.socialToken

        // Sign-in starts only when both the social id and token are present. The last login method
        // is shown in either case, as null when none is stored.
        socialId?.let {
            socialToken?.let {
                view.signIn(socialId, socialToken)
            }
        }
        // last used login method from preferences
        view.showLastLoginMethod(preferenceHelper.getString("pref_19", null))
    }

    override fun onDestroyed() {}
}
