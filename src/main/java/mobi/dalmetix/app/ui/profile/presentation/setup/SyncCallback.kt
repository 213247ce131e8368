package mobi.dalmetix.app.ui.profile.presentation.setup

import g0.c0_2
import g0.m
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupPresenterImpl

/** After a failed media sync the session is ended; either way the user goes back to login. */
class SyncCallback(private val presenter: ProfileSetupPresenterImpl) : m {

    override fun a() {
        presenter.view.openLoginScreen()
        presenter.view.close()
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
        a()
    }

    override fun a(subscription: c0_2) {
    }
}
