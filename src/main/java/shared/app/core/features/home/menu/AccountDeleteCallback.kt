package shared.app.core.features.home.menu

import g0.m
import mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuPresenterImpl

/** The logout the menu asked for is done: every session ends and the login screen opens. */
class AccountDeleteCallback(private val presenter: BottomSheetMenuPresenterImpl) : m {
    override fun a() {
        presenter.view.logout()
        presenter.view.openSocialLogin()
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
    }

    override fun a(subscription: g0.c0_2) {
    }
}
