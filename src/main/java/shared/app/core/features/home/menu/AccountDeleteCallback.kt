package shared.app.core.features.home.menu

import rx.CompletableSubscriber
import mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuPresenterImpl

/** The logout the menu asked for is done: every session ends and the login screen opens. */
class AccountDeleteCallback(private val presenter: BottomSheetMenuPresenterImpl) : CompletableSubscriber {
    override fun onCompleted() {
        presenter.view.logout()
        presenter.view.openSocialLogin()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }

    override fun onSubscribe(subscription: rx.Subscription) {
    }
}
