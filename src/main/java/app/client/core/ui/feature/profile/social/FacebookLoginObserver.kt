package app.client.core.ui.feature.profile.social

import android.util.Log
import androidx.lifecycle.Observer
import app.log.Logger
import com.facebook.login.LoginManager
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginPresenterImpl

/**
 * Takes the Facebook profile once: with a profile the profile editor opens, without one the login
 * error shows and the Facebook session is closed (the Google twin is SocialLoginObserver).
 */
internal class FacebookLoginObserver(val presenter: SocialLoginPresenterImpl) : Observer<Profile?> {

    override fun onChanged(profile: Profile?) {
        presenter.facebookProfileData!!.removeObserver(this)
        if (profile != null) {
            Logger.log("Facebook Login Success " + profile.social?.id, Log.ERROR)
            presenter.view.openProfileEditor(profile)
        } else {
            Logger.log("Facebook Login Fail", Log.ERROR)
            presenter.view.showLoginError()
            LoginManager.getInstance().logOut()
        }
    }
}
