package shared.app.core.features.help.view

import g0.a0_2
import mobi.dalmetix.app.features_v3.help.presentation.HelpPresenterImpl

/** The account is deleted on the server: every session ends and the login screen opens. */
class HelpAccountDeleteCallback(private val presenter: HelpPresenterImpl) : a0_2<Map<String, String>>() {

    override fun a(value: Map<String, String>) {
        presenter.view.logout()
        presenter.view.openSocialLogin()
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
    }
}
