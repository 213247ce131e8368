/*
 * Acts as a one-shot observer of the Google login result. On its first value it unregisters
 * itself, then opens the profile editor for a profile. For null it shows a login error and signs
 * the Google client out.
 */
package app.ui.signup.social

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Observer
import app.log.Logger
import app.util.AppUtils
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginPresenterImpl

internal class SocialLoginObserver(val presenter: SocialLoginPresenterImpl) : Observer<Any?>{

    override fun onChanged(result: Any?) {
        // A non-null value that is not a Profile throws here.
        val profile = result as Profile?
        presenter.googleProfileData!!.removeObserver(this)
        profile?.let {
            AppUtils.appendAndLog(AppUtils.newBuilder("Google Login Success "), profile.id, Log.ERROR)
            presenter.view.openProfileEditor(profile)
        }?:run {
            Logger.log("Google Login Fail",  Log.ERROR)
            presenter.view.showLoginError()
            // The cast requires the presenter's view to be an Activity.
            presenter.googleSignIn!!.createSignInClient(presenter.view as Activity).signOut()
        }
    }
}
