package app.core.shared.ui.screens.signup.social

import android.content.Intent
import androidx.fragment.app.Fragment
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.home.presentation.HomeActivity
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInPresenterImpl
import reactive.ResultCallback

/**
 * The profile the server returned for the phone log-in is stored: the page reports the log-in and,
 * as after signing up, the screen closes onto the home when it was opened to lead there.
 */
class ProfileSaveCallback(private val presenter: UserLogInPresenterImpl) : ResultCallback<Profile>() {

    override fun onSuccess(value: Profile) {
        presenter.view.onLoginSuccess(value)
        val activity = (presenter.view as Fragment).requireActivity()
        if (activity.intent.getBooleanExtra("launch_home_on_success", false)) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
        activity.finish()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.onLoginFailure(error)
    }
}
