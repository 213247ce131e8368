package app.client.main.features.splash.presentation

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashPresenterImpl

/**
 * Routes the splash screen on the stored user: no user and onboarding not done ("pref_4") opens
 * onboarding, whose result comes back to the splash screen; no user after onboarding opens social
 * login; a user without a user id is logged out first; a signed-in user whose avatars are synced
 * ("pref_11") goes home unless a deep link takes over, otherwise to profile setup.
 */
class SplashObserver(val presenter: SplashPresenterImpl) : Observer<User?> {

    override fun onChanged(value: User?) {
        val view = presenter.view
        val preferenceHelper = presenter.preferenceHelper
        if (value == null) {
            if (!preferenceHelper.getBoolean("pref_4", false)) {
                view.openOnboarding(false, true)
                return
            }
            view.openSocialLogin()
        } else if (value.userId.isNullOrEmpty()) {
            view.logout()
            view.openSocialLogin()
        } else if (preferenceHelper.getBoolean("pref_11", false)) {
            if (!view.hasDeepLink()) {
                view.openHome()
            }
        } else {
            view.openProfileSetup()
        }
        view.close()
    }
}
