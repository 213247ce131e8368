package app.ui.signup.social

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Observer
import app.log.Logger
import app.util.AppUtils
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginPresenterImpl

internal class SocialLoginObserver(val presenter: SocialLoginPresenterImpl) : Observer<Any?>{

    /**
     * A null result counts as a failed login.
     */
    override fun onChanged(result: Any?) {
        val profile = result as Profile?
        presenter.profileResult!!.removeObserver(this)
        profile?.let {
            AppUtils.appendAndLog(AppUtils.newBuilder("Google Login Success "), profile.id, Log.ERROR)
            presenter.view.onLoginSuccess(profile)
        }?:run {
            Logger.log("Google Login Fail",  Log.ERROR)
            presenter.view.onLoginFailed()
            // Casts the view to Activity, so the presenter's view must be one.
            presenter.authRepository!!.createSignInClient(presenter.view as Activity).signOut()
        }
    }
}
