package shared.app.core.features.help.view

import rx.SingleSubscriber
import mobi.dalmetix.app.features_v3.help.presentation.HelpPresenterImpl

/** The account is deleted on the server: every session ends and the login screen opens. */
class HelpAccountDeleteCallback(private val presenter: HelpPresenterImpl) : SingleSubscriber<Map<String, String>>() {

    override fun onSuccess(value: Map<String, String>) {
        presenter.view.logout()
        presenter.view.openSocialLogin()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
